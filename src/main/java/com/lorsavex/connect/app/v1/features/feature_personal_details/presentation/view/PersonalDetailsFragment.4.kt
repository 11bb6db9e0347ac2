/*
 * Holds the view references and screen state for a personal details fragment. ButterKnife fills
 * the annotated fields with views looked up by resource id, mostly image views alongside some of
 * the input fields. The remaining properties are Compose snapshot state, so reads of them inside
 * composition are tracked and writes trigger recomposition. A list of strings starts empty.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import butterknife.BindView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.text.Regex

/**
 * Extends AlkBaseFragment, so view inflation and the ButterKnife bind call, which fills the fields
 * below, happen outside this class.
 */
class PersonalDetailsFragment: AlkBaseFragment() {

    @JvmField
    @BindView(R.id.driving_no_status)
    var statusDrivingNum: ImageView? = null

    @JvmField
    @BindView(R.id.driving_expiry_status)
    var statusDrivingExpiry: ImageView? = null

    @JvmField
    @BindView(R.id.eircode_status)
    var statusEircode: ImageView? = null

    /**
     * An editable text input, unlike the image views around it, so its text can be read or set.
     */
    @JvmField
    @BindView(R.id.eircode)
    var eircode: TextInputEditText? = null

    @JvmField
    @BindView(R.id.marital_status_icon)
    var statusMarital: ImageView? = null

    @JvmField
    @BindView(R.id.maiden_name_status)
    var maiden_name_status: ImageView? = null

    @JvmField
    @BindView(R.id.pps_number)
    var ppsNumber: TextInputEditText? = null

    @JvmField
    @BindView(R.id.gender_status)
    var statusGender: ImageView? = null

    @JvmField
    @BindView(R.id.dob_status)
    var statusDob: ImageView? = null

    @JvmField
    @BindView(R.id.passport_expiry_status)
    var statusPassportExpiry: ImageView? = null

    @JvmField
    @BindView(R.id.passport_num_status)
    var statusPassportNum: ImageView? = null

    @JvmField
    @BindView(R.id.birth_place_status)
    var birth_place_status: ImageView? = null


    @JvmField
    @BindView(R.id.gnib_num_status)
    var statusGnibNum: ImageView? = null

    @JvmField
    @BindView(R.id.gnib_issue_status)
    var statusGnibIssue: ImageView? = null

    @JvmField
    @BindView(R.id.gnib_expiry_status)
    var statusGnibExpiry: ImageView? = null

    @JvmField
    @BindView(R.id.pps_no_status)
    var statusPpsNum: ImageView? = null

    @JvmField
    @BindView(R.id.postcode_status)
    var statusPostcode: ImageView? = null

    @JvmField
    @BindView(R.id.stamp_status)
    var statusStamp: ImageView? = null

    @JvmField
    @BindView(R.id.home_phone_status)
    var statusHomePhone: ImageView? = null

    @JvmField
    @BindView(R.id.known_by_status)
    var statusKnownBy: ImageView? = null

    @JvmField
    @BindView(R.id.education_status_icon)
    var statusEducation: ImageView? = null

    @JvmField
    @BindView(R.id.address1_status)
    var statusAddressLine1: ImageView? = null

    @JvmField
    @BindView(R.id.address2_status)
    var statusAddressLine2: ImageView? = null

    @JvmField
    @BindView(R.id.address3_status)
    var statusAddressLine3: ImageView? = null

    @JvmField
    @BindView(R.id.address4_status)
    var statusAddressLine4: ImageView? = null

    @JvmField
    @BindView(R.id.address5_status)
    var statusAddressLine5: ImageView? = null

    @JvmField
    @BindView(R.id.county_status)
    var statusCounty: ImageView? = null

    @JvmField
    @BindView(R.id.country_status)
    var statusCountry: ImageView? = null

    @JvmField
    @BindView(R.id.nationality_status)
    var statusNationality: ImageView? = null

    /**
     * A text field that can show dropdown suggestions; the suggestions come from whatever adapter
     * is attached to it.
     */
    @JvmField
    @BindView(R.id.county)
    var county: AutoCompleteTextView? = null

    /**
     * Plain list rather than snapshot state, so changing it does not trigger recomposition.
     */
    private var counties: ArrayList<String> = arrayListOf()

    /**
     * Starts false; any code may read or write it, and each write notifies Compose observers.
     */
    var isChanged: Boolean by mutableStateOf(false)

    private var selectedCountryId: String? by mutableStateOf(null)

    /**
     * Outside callers can read it, but only this class can assign it. It stays null until
     * assigned.
     */
    var requestChanges: Profile? by mutableStateOf(null)
        private set

    /**
     * Starts true and is private snapshot state, so only this class can flip it.
     */
    private var isFirstTime: Boolean by mutableStateOf(true)

}
