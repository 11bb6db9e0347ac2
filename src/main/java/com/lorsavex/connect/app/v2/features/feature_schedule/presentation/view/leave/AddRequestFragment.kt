/*
 * Fragment that shows the add-request screen built in Compose and shares ScheduleViewModel with
 * its host activity. onCreateView starts a request for the "DynamicAppEnum" enum values, then
 * returns a ComposeView that renders AddRequestContent inside LorsavexTheme. AddRequestContent
 * receives both this fragment and that ComposeView. typeBeautifulPrint turns raw type codes into
 * labels for display.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentScheduleBinding
import com.lorsavex.connect.app.network.apollo.commonservices.CommonQueries
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseVMFragment::class)
class AddRequestFragment:
    Hilt_AddRequestFragment<FragmentScheduleBinding,
            ScheduleViewModel>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScheduleBinding =
        FragmentScheduleBinding.inflate(inflater, container, false)

    override fun provideViewModel(): ScheduleViewModel {
        // Scoping the view model to the activity means every screen of that activity that asks for
        // ScheduleViewModel gets this same instance and sees the same state.
        return ViewModelProvider(requireActivity())[ScheduleViewModel::class.java]
    }

    /**
     * For example, "ANNUAL_LEAVE" becomes "annual leave" and then "Annual leave". "DAYOFF" becomes
     * "Dayoff" and "TOIL" becomes "Toil", and those two are swapped for string resources.
     * "DAY_OFF" becomes "Day off", which matches neither check.
     */
    fun typeBeautifulPrint(type:String): String {
        var result = type.lowercase(Locale.ROOT)
            .replace("_"," ")
            .capitalize(Locale.ENGLISH)
        // Known types are shown with their localized labels
        if (result == "Dayoff") {
            result = LorsavexApplication.getContext().getString(
                R.string.roster_day_off_type)
        }
        if (result == "Toil") {
            result = LorsavexApplication.getContext().getString(
                R.string.toil)
        }
        return result
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // This runs each time the view is created, before the Compose content is set.
        CommonQueries().getEnumValues("DynamicAppEnum")

        return ComposeView(requireContext()).apply {
            setContent {
                LorsavexTheme {
                    // The view argument is the ComposeView being built here, not the fragment's
                    // view.
                    AddRequestContent(
                        this@AddRequestFragment,
                        view = this@apply
                    )
                }
            }
        }
    }

}
