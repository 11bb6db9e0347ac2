/*
 * Hosts the check-in screen as a fragment: it reads the check-in ID and reviewed flag from its
 * arguments, asks the activity-scoped CheckinsViewModel to load that check-in, and returns a
 * Compose view whose content receives the fragment itself. The mutable fields canSave, isReviewed,
 * checkinID and competencyID are shared state that the composables and callbacks such as
 * CheckinsBackCallback read and change. The helper methods find answer IDs, check the appointment
 * date window, and show the save prompt and the activity's error or success boxes.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.core.utils.AlertManager
import com.lorsavex.connect.app.databinding.FragmentCheckinsBinding
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import java.util.Calendar
import java.util.Date

class Checkins : BaseVMFragment<FragmentCheckinsBinding, CheckinsViewModel>() {

    companion object {
        private const val CHECKIN_ID = "checkinID"
        val TAG: String? = Checkins::class.simpleName
        private const val IS_REVIEWED = "isReviewed"
        /**
         * Create instances through this method so that onCreateView finds both arguments; without
         * them checkinID stays "" and isReviewed stays false.
         */
        fun newInstance(checkinID: String, isReviewed: Boolean): Checkins {
            val fragment = Checkins()

            val args = Bundle()
            args.putString(CHECKIN_ID, checkinID)
            args.putBoolean(IS_REVIEWED, isReviewed)

            fragment.arguments = args
            return fragment
        }
    }

    internal var canSave: Boolean = false
    internal var isReviewed: Boolean = false
    internal var checkinID: String = ""
    internal var competencyID: String = ""

    // Exposes the protected view model to the screen's composables and callbacks
    internal val checkinsViewModel: CheckinsViewModel
        get() = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentCheckinsBinding {
        return FragmentCheckinsBinding.inflate(inflater, container, false)
    }

    override fun provideViewModel(): CheckinsViewModel {
        // Scoped to the activity, so every fragment in that activity that asks for
        // CheckinsViewModel gets the same instance and its state.
        return ViewModelProvider(requireActivity())[CheckinsViewModel::class.java]
    }

    /**
     * Returns the ID of the first answer whose scaleValue matches, skipping null entries, or ""
     * when nothing matches; for example, "3" against answers with scale values "1", "3", "3" gives
     * the ID of the second entry.
     */
    internal fun getAnswerId(scaleValue: String, list: List<CCAnswer?>): String {
        for (answer in list) {
            if (answer?.scaleValue == scaleValue) {
                return answer.id
            }
        }
        return ""
    }

    /**
     * Calendar handles month and year rollover, so day 3 of a month gives day 27 or 26 of the
     * month before, and so on.
     */
    internal fun getMinRangeDate(startDate: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        return calendar.time
    }

    /**
     * True only when now is no earlier than seven days before the appointment start and no later
     * than its end; a missing start or end falls back to the current time, which leaves that side
     * of the window open.
     */
    internal fun isInDateRange(checkin: Checkin?): Boolean {
        return checkin != null &&
            !Date().before(getMinRangeDate(checkin.appointment?.start ?: Date())) &&
            !Date().after(checkin.appointment?.end ?: Date())
    }

    /**
     * Cannot be dismissed by tapping outside; Okay shows a spinner and submits through the view
     * model, while Cancel only closes the dialog.
     */
    internal fun showAlert() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.save_your_progress)
        builder
            .setMessage(R.string.unsaved_answers_will_be_lost)
            .setPositiveButton(
                R.string.okay
            ) { _, _ ->
                AlertManager.showSpinner(
                    requireActivity(),
                    getString(R.string.saving_answers), ""
                )
                viewModel.submitCheckin(checkinID, false, requireActivity())
            }.setNeutralButton(R.string.cancel, null)

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Both message helpers cast the host activity, so they throw a ClassCastException if this
     * fragment sits in any activity other than CheckinsActivity.
     */
    internal fun showError(error: String) {
        (requireActivity() as CheckinsActivity).showErrorBox(
            message =  getString(R.string.error),
            submessage =  error
        )
    }

    internal fun showSuccess() {
        (requireActivity() as CheckinsActivity).showSuccessBox(
            message =  getString(R.string.success),
            submessage =  getString(R.string.feedback_submitted)
        )
    }

    @SuppressLint("StateFlowValueCalledInComposition")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base class's view is not used; this method returns its own ComposeView instead.
        super.onCreateView(inflater, container, savedInstanceState)

        arguments?.apply {
            getSerializable(CHECKIN_ID)?.let {
                checkinID = it as String
            }
            getSerializable(IS_REVIEWED)?.let {
                isReviewed = it as Boolean
            }
            // Clearing the arguments means a later onCreateView on the same instance keeps the
            // field values already read.
            clear()
        }

        viewModel.getCheckinByID(checkinID)

        return ComposeView(requireContext()).apply {
            setContent {
                CheckinsScreenContent(
                    this,
                    this@Checkins
                )
            }
        }
    }
}
