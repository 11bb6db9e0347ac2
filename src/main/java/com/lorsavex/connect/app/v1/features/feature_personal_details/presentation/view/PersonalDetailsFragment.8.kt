package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import butterknife.BindView
import butterknife.ButterKnife
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v1.features.feature_personal_details.data.dataManager.PersonalDetailsDataManager
import java.util.ArrayList

class PersonalDetailsFragment : AlkBaseFragment() {

    /**
     * ButterKnife writes the field directly, so it must be a plain Java field.
     */
    @BindView(R.id.appBar)
    @JvmField
    var appBar: ComposeView? = null

    @BindView(R.id.button_updates)
    @JvmField
    var buttonUpdates: ComposeView? = null

    // ------------ GNIB VISIBILITY ------------
    fun gnibVisibility(value: Boolean?){
        // Null counts as false and hides the section.
        if (value == true){
            gnibDetail?.visibility = View.VISIBLE
        } else {
            gnibDetail?.visibility = View.GONE
        }
        (activity as? PersonalDetailMainActivity)?.hideSpinner()
    }

    @BindView(R.id.gnib_detail)
    @JvmField
    var gnibDetail: LinearLayout? = null

    private var counties: ArrayList<String> = arrayListOf()

    fun initValues(profile: Profile) {
        // requireActivity() would throw once detached, so the call does nothing until the fragment
        // is added.
        if (!isAdded) return
        // This may be called from any thread; the profile edits and posting happen on the UI
        // thread.
        requireActivity().runOnUiThread{

            //STATE SECTION
            if(profile.residencyCountryId !== null){
                //Makes it nullable again
                profile.residencyCountryId = null
            }else{
                // Only runs when no id is set. A set id is cleared instead, so the lookup runs on
                // the next call.
                PersonalDetailsDataManager.countries.forEach{ country: CommonStructure ->
                    if (profile?.residencyCountry === country.name) {
                        refreshCounties()
                        profile.residencyCountryId = country.id
                    }
                }
            }

            //COUNTY SECTION
            if(profile.residencyCountyId !== null){
                //Makes it nullable again
                profile.residencyCountyId = null
            }else {
                // If several counties share the name, the last match's id is kept.
                PersonalDetailsDataManager.counties.forEach{ county: CommonStructure ->
                    if (profile.residencyCounty === county.name) {
                        profile.residencyCountyId = county.id
                    }
                }
            }
            _personRes.postValue(profile.residencyCounty)
            // residencyCountyId always leaves this block null, whichever branch ran above; only
            // the posted county name carries on.
            profile.residencyCountyId = null

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_personal_details, container, false)
        // appBar and buttonUpdates stay null until bound, so binding must come before setContent.
        ButterKnife.bind(this, rootView)
        appBar?.setContent {
            LorsavexTheme {
                AppBarContentMoreOptions(stringResource(R.string.v3_label_personal_information))
            }
        }
        buttonUpdates?.setContent {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AlkButton(
                    text = stringResource(R.string.update_details),
                    isEnabled = isChanged(),
                    onClick = {
                        sendProfileUpdate()
                    }
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(
                            onClick = {
                                toolBarViewModel.clearSearchDialogViewModel()
                                requireActivity().onBackPressed()
                            },
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        color = colorResource(R.color.v3_blue_06),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        return rootView
    }

    fun refreshCounties() {
        // A new list replaces the old one rather than clearing it, so a list already passed to an
        // earlier GetCounties is not changed. The list stays empty when no country is selected.
        counties = arrayListOf()
        if (getSelectedCountryId() != null) {
            PersonalDetailsDataManager.counties.forEach { _county ->
                counties.add(_county.name)
            }
        }
        // LiveData.value must be set on the main thread. When this runs inside initValues'
        // runOnUiThread block, it runs immediately rather than being queued.
        requireActivity().runOnUiThread{
            _county.value = GetCounties(counties)
        }
    }
}
