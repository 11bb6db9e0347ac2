/*
 * Shows the check-in edit screen as a Compose view and shares the activity-scoped
 * CheckinsViewModel with other screens. On each composition it reads the selected check-in from
 * the collected CheckinsState. It writes a rebuilt copy back through setSelectedCheckin, stores a
 * remembered bottom-sheet state in that state, and lays out a top bar, the sheet and the form.
 * When the view model reports processCompleted, the fragment pops itself off the back stack. The
 * content classes receive this fragment as a parameter, which gives them its public formatting,
 * list-building and picker helpers.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinGoal
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CompetencyTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The generated Hilt_CheckinsEditFragment extends the BaseVMFragment named here, so the binding
 * and view model types come from its generic arguments.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class CheckinsEditFragment : Hilt_CheckinsEditFragment<FragmentGeneralBinding, CheckinsViewModel>() {

    /**
     * attachToParent is false so that the fragment framework, not the inflater, attaches the view
     * to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGeneralBinding {
        return FragmentGeneralBinding.inflate(inflater, container, false)
    }


    /**
     * The provider is scoped to the activity, so any fragment of the same activity that asks for
     * CheckinsViewModel this way gets the same instance and sees the same checkinsSelected.
     */
    override fun provideViewModel() =
        ViewModelProvider(requireActivity()).get(CheckinsViewModel::class.java)

    /**
     * A null date or a formatting failure gives an empty string, so callers can drop the result
     * into text fields without null checks.
     */
    fun formatDate(date: Date?): String {
        if (date == null) {
            return ""
        }
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between calls.
        return try {
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses a 24-hour clock with zero padding, so 9:05 pm renders as "21:05". A null date or an
     * error gives "".
     */
    fun formatTime(date: Date?): String {
        if (date == null) {
            return ""
        }
        return try {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Builds every option the selector can offer. A null template list gives an empty result.
     * Competency items carry id, title and description. Check-in template items carry only id and
     * name, and a null entry still adds an item whose id and name are null.
     */
    fun getMainList(isCompetency: Boolean, checkinsStates: CheckinsState): List<CustomItem> {
        val list: MutableList<CustomItem>
        if (isCompetency) {
            list = ArrayList()
            for (template in checkinsStates.competencyTemplates.competencies ?: emptyList()) {
                list.add(CustomItem(template.id, template.title, template.description))
            }
        } else {
            list = ArrayList()
            for (template in checkinsStates.checkinsTemplates.templates ?: emptyList()) {
                list.add(CustomItem(template?.id, template?.name, null))
            }
        }
        return list
    }

    /**
     * Builds the items already chosen on the selected check-in. The competency branch throws if
     * checkinsSelected, its checkInCoreCompetencies, any entry or any entry's competencyTemplate
     * is null. The other branch always returns exactly one item, whose id and name are null when
     * no template is set.
     */
    fun getSelectedList(isCompetency: Boolean, checkinsStates: CheckinsState): List<CustomItem> {
        val list: MutableList<CustomItem>
        if (isCompetency) {
            list = ArrayList()
            val templates: List<CompetencyTemplate> = checkinsStates.checkinsSelected?.checkInCoreCompetencies!!
                .map { it?.competencyTemplate!! }
            for (template in templates) {
                list.add(CustomItem(template.id, template.title, template.description))
            }
        } else {
            list = ArrayList()
            list.add(
                CustomItem(
                    checkinsStates.checkinsSelected?.template?.id,
                    checkinsStates.checkinsSelected?.template?.name,
                    null
                )
            )
        }
        return list
    }

    // Display label for a question answer type
    fun setTypeText(type: String?): String {
        // When the fragment is detached, context is null and the hard-coded English labels are
        // used. A null or unrecognised type falls to "Text".
        return when (type) {
            "STRING" -> context?.getString(R.string.text) ?: "Text"
            "INT_" -> context?.getString(R.string.number) ?: "Text"
            "RANGE" -> context?.getString(R.string.range_scale) ?: "Rating scale"
            else -> "Text"
        }
    }

    /**
     * The dialog opens on defaultDate's day, or on the current day without it. defaultDate only
     * carries the time of day into the result. Without it, the time is midnight.
     */
    fun showDatePicker(activity: AppCompatActivity, defaultDate: Calendar?, selectedDate: (Calendar) -> Unit) {
        val calendar = Calendar.getInstance()
        // The dialog's initial year, month and day are read before calendar is reset. MONTH is
        // zero-based, which is the form DatePickerDialog expects.
        val year = (defaultDate ?: calendar).get(Calendar.YEAR)
        val month = (defaultDate ?: calendar).get(Calendar.MONTH)
        val day = (defaultDate ?: calendar).get(Calendar.DAY_OF_MONTH)
        calendar.time = Date()
        // The result starts as a copy of defaultDate's date and time of day, so a date picked
        // later keeps that time.
        if (defaultDate != null) {
            calendar.set(Calendar.HOUR_OF_DAY, defaultDate.get(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            calendar.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
            calendar.set(Calendar.DAY_OF_MONTH, defaultDate.get(Calendar.DAY_OF_MONTH))
            calendar.set(Calendar.MONTH, defaultDate.get(Calendar.MONTH))
            calendar.set(Calendar.YEAR, defaultDate.get(Calendar.YEAR))
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
        }
        // The callback changes only year, month and day and passes this same Calendar instance,
        // not a copy. A caller that keeps the reference sees any later selection made through the
        // same dialog.
        DatePickerDialog(activity, { _, selectedYear, selectedMonth, selectedDay ->
            calendar.set(Calendar.YEAR, selectedYear)
            calendar.set(Calendar.MONTH, selectedMonth)
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
            selectedDate(calendar)
        }, year, month, day).show()
    }

    /**
     * The dialog opens at the current hour and minute, read before defaultDate is applied.
     * defaultDate only decides the date and seconds that the result keeps. For example, with
     * defaultDate at 10:30:20 on some day and 14:15 picked, the result is that day at 14:15:20.
     * Without defaultDate, the result is today with seconds 0.
     */
    fun showTimePicker(activity: AppCompatActivity, defaultDate: Calendar?, selectedTime: (Calendar) -> Unit) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        calendar.time = Date()
        if (defaultDate != null) {
            calendar.set(Calendar.HOUR_OF_DAY, defaultDate.get(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            calendar.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
            calendar.set(Calendar.DAY_OF_MONTH, defaultDate.get(Calendar.DAY_OF_MONTH))
            calendar.set(Calendar.MONTH, defaultDate.get(Calendar.MONTH))
            calendar.set(Calendar.YEAR, defaultDate.get(Calendar.YEAR))
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
        }
        // The last argument makes the dialog use the 24-hour format, matching formatTime. Only
        // hour and minute are overwritten on the shared calendar.
        TimePickerDialog(activity, { _, selectedHour, selectedMinute ->
            calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
            calendar.set(Calendar.MINUTE, selectedMinute)
            selectedTime(calendar)
        }, hour, minute, true).show()
    }


    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base call is discarded, and the ComposeView below becomes this
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes this block whenever the view model emits a new
                // CheckinsState.
                val checkinsState = viewModel.checkinsState.collectAsState()
                // This runs during composition. The flag is reset right after the pop so that a
                // later recomposition with the same state does not pop the back stack a second
                // time.
                if(checkinsState.value.processCompleted) {
                    parentFragmentManager.popBackStack()
                    viewModel.updateFinishProcess(false)
                }
                // rememberCoroutineScope returns the same scope across recompositions and cancels
                // it when this content leaves composition. The view model is handed that scope on
                // every pass.
                viewModel.setCoroutineScope(rememberCoroutineScope())
                val checkins = checkinsState.value
                val checkinId = checkins.checkinsSelected?.id
                val appointment: Appointment? = checkinsState.value.checkinsSelected?.appointment
                val description : String? = checkinsState.value.checkinsSelected?.title
                val observations = checkinsState.value.checkinsSelected?.checkInQuestionsDescription
                val otherObservations = checkinsState.value.checkinsSelected?.checkInGoalsDescription
                val appraisalNotesDescription = checkinsState.value.checkinsSelected?.checkInCompetenciesDescription
                val employee: User? = checkinsState.value.checkinsSelected?.employee
                // A null employee list becomes an empty list here, and its null entries are
                // filtered out when the check-in is rebuilt.
                val employeesArray: List<User?>? = checkinsState.value.checkinsSelected?.employeesArray ?: ArrayList()
                val appraiser: User? = checkinsState.value.checkinsSelected?.appraiser
                val status: CheckInStatus? = checkinsState.value.checkinsSelected?.status
                val feedbackSubmitted: Boolean? = checkinsState.value.checkinsSelected?.feedbackSubmitted
                // checkInQuestions, checkInCoreCompetencies and hasCoreCompetencies must all be
                // non-null on the selected check-in, or composing this screen throws. A null
                // checkInGoals counts as no goals.
                val checkInQuestions: List<CheckinQuestion> = checkinsState.value.checkinsSelected?.checkInQuestions!!
                val checkInGoals: List<CheckinGoal?> = checkinsState.value.checkinsSelected?.checkInGoals ?: listOf()
                val employeeGoalsNotes: String? = checkinsState.value.checkinsSelected?.employeeGoalsNotes
                val appraiserGoalsNotes: String? = checkinsState.value.checkinsSelected?.appraiserGoalsNotes
                val appraiserQuestionsNotes: String? = checkinsState.value.checkinsSelected?.appraiserQuestionsNotes
                val appraiserCompetenciesNotes: String? = checkinsState.value.checkinsSelected?.appraiserCompetenciesNotes
                val appraiserNotes: String ? = checkinsState.value.checkinsSelected?.appraiserNotes
                val template: CheckinTemplate? = checkinsState.value.checkinsSelected?.template
                val meetingLink = checkinsState.value.checkinsSelected?.meetingLink
                val checkInCoreCompetencies : List<CheckinCoreCompetency> = checkinsState.value.checkinsSelected?.checkInCoreCompetencies!!
                val hasCoreCompetencies = checkinsState.value.checkinsSelected?.hasCoreCompetencies!!
                // Runs on every composition and writes back a copy of the selected check-in. It
                // differs from the original only in that null users and null goals are dropped and
                // a null goal list becomes empty.
                viewModel.setSelectedCheckin(
                    Checkin(
                        id = checkinId,
                        appointment = appointment,
                        title = description,
                        checkInQuestionsDescription = observations,
                        checkInGoalsDescription = otherObservations,
                        checkInCompetenciesDescription = appraisalNotesDescription,
                        employee = employee,
                        employeesArray = employeesArray?.filterNotNull(),
                        appraiser = appraiser,
                        status = status,
                        feedbackSubmitted = feedbackSubmitted,
                        checkInQuestions = checkInQuestions,
                        checkInGoals = checkInGoals.filterNotNull(),
                        employeeGoalsNotes = employeeGoalsNotes,
                        appraiserGoalsNotes = appraiserGoalsNotes,
                        appraiserQuestionsNotes = appraiserQuestionsNotes,
                        appraiserCompetenciesNotes = appraiserCompetenciesNotes,
                        appraiserNotes = appraiserNotes,
                        template = template,
                        meetingLink = meetingLink,
                        checkInCoreCompetencies = checkInCoreCompetencies,
                        hasCoreCompetencies = hasCoreCompetencies
                    )
                )
                // The template / competency sheet opened from the form (openEditSheet); its state
                // is shared through CheckinsState.bottomSheetState.
                val editSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                // The state is remembered, so the same sheet instance is reassigned on every
                // recomposition rather than a new hidden sheet replacing one that is open.
                checkinsState.value.bottomSheetState = editSheetState
                // The Scaffold's padding is applied to the sheet layout, so both the sheet and the
                // form sit below the top bar.
                Scaffold(
                    topBar = { CheckinsEditThemedContent(this@CheckinsEditFragment)() }
                ) { padding ->
                    ModalBottomSheetLayout(
                        modifier = Modifier.padding(padding),
                        sheetContent = { CheckinsEditBottomSheetContent(this@CheckinsEditFragment, checkinsState)(this) },
                        sheetState = editSheetState,
                        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    ) {
                        // The remembered Int state starts at -1 and survives recompositions. The
                        // same instance is passed to every content object built here.
                        CheckinsEditFragmentContent(
                            this@CheckinsEditFragment,
                            remember { mutableStateOf(-1) },
                            checkinsState
                        ).Content()
                    }
                }
            }
        }
    }


    companion object {

        /**
         * The arguments bundle is always empty. The screen takes all of its data from the shared
         * CheckinsViewModel, so a check-in must be selected there before this fragment is shown.
         */
        fun newInstance(): CheckinsEditFragment {
            val checkinsEditFragment = CheckinsEditFragment()
            val args = Bundle()
            checkinsEditFragment.arguments = args
            return checkinsEditFragment
        }
    }

}
