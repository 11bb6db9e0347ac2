/*
 * Builds the screen for creating a new check-in. It shares the activity-scoped CheckinsViewModel,
 * seeds it with a blank check-in for the user passed in the arguments, and draws the form in a
 * ComposeView that recomposes from the view model's state flow. Helper methods turn dates, times
 * and question type codes into display text, map templates or competencies from the state into
 * CustomItem lists, and open date and time dialogs that report a Calendar through a callback. When
 * createCheckinStatus reaches SUCCESS the fragment pops itself and sets the status back to IDLE;
 * because the view model outlives the fragment, skipping that reset would make the next create
 * screen pop at once.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.type.CheckInGoalAppraiserAnswerType
import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinGoal
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(BaseVMFragment::class)
class CheckinsCreateFragment :
    Hilt_CheckinsCreateFragment<FragmentGeneralBinding, CheckinsViewModel>() {

    /**
     * Becomes true once this instance has pushed its blank check-in into the view model, so a view
     * rebuilt on the same instance without saved state does not overwrite the user's edits.
     */
    private var checkinCreated = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGeneralBinding {
        // Inflated unattached; the container only supplies layout params.
        val binding = FragmentGeneralBinding.inflate(inflater,container,false)
        return binding
    }

    override fun provideViewModel(): CheckinsViewModel {
        // Scoped to the activity, so every fragment of that activity that asks for it gets the
        // same instance, and the selected check-in and statuses outlive this fragment.
        return ViewModelProvider(requireActivity()).get(CheckinsViewModel::class.java)
    }

    companion object {
        /**
         * The user may be null; onCreateView then leaves the employee unset and calls
         * updateEmployee only for a non-null user.
         */
        fun newInstance(user: User?) = CheckinsCreateFragment().apply {
            arguments = Bundle().apply {
                putSerializable("user", user)
            }
        }
    }

    /**
     * A new formatter is built on each call; a null date or a formatting exception gives an empty
     * string.
     */
    fun formatDate(date: Date?): String {
        if (date != null) {
            return try {
                SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(date)
            } catch (ex: Exception) {
                ""
            }
        }
        return ""
    }

    /**
     * Uses a 24-hour clock, so 9:05 PM becomes "21:05"; a null date or a failure gives an empty
     * string.
     */
    fun formatTime(date: Date?): String {
        if (date != null) {
            return try {
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(date)
            } catch (ex: Exception) {
                ""
            }
        }
        return ""
    }

    /**
     * Competency items come from competencyTemplates.competencies with their descriptions, and
     * template items come from checkinsTemplates.templates without one; a null list gives an empty
     * result.
     */
    fun getMainList(isCompetency : Boolean, checkinsStates: CheckinsState) : MutableList<CustomItem>{
        val mainList = mutableListOf<CustomItem>()
        if (isCompetency) {
            checkinsStates.competencyTemplates.competencies?.forEach { itemSelected ->
                mainList.add(
                    CustomItem(
                        id = itemSelected.id,
                        name = itemSelected.title,
                        description = itemSelected.description
                    )
                )
            }
        } else {
            checkinsStates.checkinsTemplates.templates?.forEach { itemSelected ->
                mainList.add(
                    CustomItem(
                        id = itemSelected?.id,
                        name = itemSelected?.name,
                        description = null
                    )
                )
            }
        }
        return mainList
    }

    /**
     * The competency branch needs checkinsSelected, its checkInCoreCompetencies and every
     * competencyTemplate to be non-null, or the !! throws. The template branch always returns
     * exactly one item, whose id and name are null when no template is selected.
     */
    fun getSelectedList(isCompetency : Boolean, checkinsStates: CheckinsState) : MutableList<CustomItem>{
        val selectedList = mutableListOf<CustomItem>()
        if(isCompetency) {
            val mainList = checkinsStates.checkinsSelected?.checkInCoreCompetencies!!.map { it?.competencyTemplate!! }
            mainList.forEach { itemSelected ->
                selectedList.add(
                    CustomItem(
                        id = itemSelected.id,
                        name = itemSelected.title,
                        description = itemSelected.description
                    )
                )
            }
        } else {
            selectedList.add(
                CustomItem(
                    id = checkinsStates.checkinsSelected?.template?.id,
                    name = checkinsStates.checkinsSelected?.template?.name,
                    description = null
                )
            )
        }
        return selectedList
    }

    /**
     * Maps a question type code to a label; a null or unknown code gives "Text", and the literal
     * fallbacks apply when the fragment has no context.
     */
    fun String?.setTypeText()  =
        when (this) {
            "STRING" -> {
                context?.getString(R.string.text) ?: "Text"
            }
            "INT_" -> {
                context?.getString(R.string.number) ?: "Text"
            }
            "RANGE" -> {
                context?.getString(R.string.range_scale) ?: "Rating scale"
            }
            else -> {
                "Text"
            }
        }

    fun showDatePicker(
        activity: AppCompatActivity,
        defaultDate: Calendar?,
        selectedDate : (calendar : Calendar) -> Unit
    ) {
        // The dialog's initial year, month and day come from defaultDate, or from today when
        // defaultDate is null.
        val c = Calendar.getInstance()
        val year = (defaultDate ?: c).get(Calendar.YEAR)
        val month = (defaultDate ?: c).get(Calendar.MONTH)
        val day = (defaultDate ?: c).get(Calendar.DAY_OF_MONTH)
        c.time = Date()
        if (defaultDate != null) {
            // Copies the whole default date and time into c, so the callback's Calendar keeps the
            // time of day chosen earlier and the picker changes only the date.
            c[Calendar.HOUR_OF_DAY] = defaultDate[Calendar.HOUR_OF_DAY]
            c[Calendar.MINUTE] = defaultDate[Calendar.MINUTE]
            c[Calendar.SECOND] = defaultDate[Calendar.SECOND]
            c[Calendar.DAY_OF_MONTH] = defaultDate[Calendar.DAY_OF_MONTH]
            c[Calendar.MONTH] = defaultDate[Calendar.MONTH]
            c[Calendar.YEAR] = defaultDate[Calendar.YEAR]
        } else {
            // With no default, the result is today at midnight until the user picks a day.
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
        }


        // The listener's month is zero-based like Calendar.MONTH, so it is stored unchanged. The
        // same Calendar instance c is passed back on each pick.
        DatePickerDialog(activity, { _, y, m, d ->
            c[Calendar.YEAR] = y
            c[Calendar.MONTH] = m
            c[Calendar.DAY_OF_MONTH] = d

            selectedDate.invoke(c)
        }, year, month, day).show()
    }

    fun showTimePicker(
        activity: AppCompatActivity,
        defaultDate: Calendar?,
        selectedTime : (calendar : Calendar) -> Unit
    ) {
        val c = Calendar.getInstance()
        // The dialog opens at the current hour and minute, read before c is changed, not at
        // defaultDate's time.
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        c.time = Date()
        // c takes the default's date so the callback returns that day combined with the picked
        // hour and minute.
        if (defaultDate != null) {
            c[Calendar.HOUR] = defaultDate[Calendar.HOUR]
            c[Calendar.MINUTE] = defaultDate[Calendar.MINUTE]
            c[Calendar.SECOND] = defaultDate[Calendar.SECOND]
            c[Calendar.DAY_OF_MONTH] = defaultDate[Calendar.DAY_OF_MONTH]
            c[Calendar.MONTH] = defaultDate[Calendar.MONTH]
            c[Calendar.YEAR] = defaultDate[Calendar.YEAR]
        } else {
            c[Calendar.HOUR] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
        }


        // The dialog runs in 24-hour mode; the picked hour goes into HOUR_OF_DAY (0 to 23), which
        // replaces whatever hour was copied into c above.
        TimePickerDialog(activity, {
                _, h, m ->
            c[Calendar.HOUR_OF_DAY] = h
            c[Calendar.MINUTE] = m

            selectedTime.invoke(c)
        }, hour, minute, true).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned ComposeView becomes the fragment's view; the result of the super call is
        // not used.
        super.onCreateView(inflater, container, savedInstanceState)
        // The bundle is kept after reading, so a later onCreateView on this same instance still
        // gets the user.
        val user = arguments?.let {
            it.getSerializable("user") as User?
        }
        val dateValue = Calendar.getInstance()
        // The default appointment is one month ahead, counted from this moment and used as both
        // start and end; in December the year rolls over, so a December date turns into January of
        // the next year.
        dateValue.add(Calendar.MONTH, 1)
        // The three default questions use type "STRING", which setTypeText shows as text. The
        // single default goal starts pending on both the employee and the appraiser side.
        val newCheckin = Checkin(
            null,
            Appointment(
                "", "", dateValue.time, dateValue.time, "", null, false, arrayListOf(), User(), 1,
                AppointmentType("", ""), CommonStructure(), "", false, false, emptyList(), false, "", null
            ),
            null,
            "",
            "",
            "",
            user,
            mutableStateListOf(),
            UserSession.currentUser,
            CheckInStatus.PENDING,
            false,
            mutableListOf(
                CheckinQuestion("", context?.getString(R.string.checkin_question1), null, "STRING"),
                CheckinQuestion("", context?.getString(R.string.checkin_question2), null, "STRING"),
                CheckinQuestion("", context?.getString(R.string.checkin_question3), null, "STRING")
            ),
            mutableListOf(
                CheckinGoal(
                    "",
                    context?.getString(R.string.checkin_goal1),
                    CheckInGoalEmployeeAnswerType.EMPLOYEE_PENDING,
                    CheckInGoalAppraiserAnswerType.APPRAISER_PENDING
                )
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            emptyList(),
            false
        )
        // Seeds the form when nothing is selected, or on a fresh creation (no saved state) that
        // this instance has not seeded yet. After a configuration change with saved state and an
        // existing selection, the user's edits are kept.
        if (viewModel.checkinsState.value.checkinsSelected == null ||
            (savedInstanceState == null && !checkinCreated)
        ) {
            viewModel.setSelectedCheckin(newCheckin)
            user?.let {
                viewModel.updateEmployee(it)
            }
            checkinCreated = true
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed;
        // until then Back pops the fragment instead of running the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            }
        )
        val composeView = ComposeView(requireContext()).apply {
            setContent {

                // Each new state emitted by the view model recomposes this content.
                val state = viewModel.checkinsState.collectAsState()

                // This check runs during composition, so the status is reset at once to keep later
                // recompositions from popping again.
                if (state.value.createCheckinStatus == LoadingStatus.SUCCESS) {
                    parentFragmentManager.popBackStack()
                    viewModel.createFinishProcess(LoadingStatus.IDLE)
                }

                // rememberCoroutineScope returns the same scope across recompositions and cancels
                // it when the ComposeView leaves composition, so work the view model launches on
                // it ends with this screen.
                viewModel.setCoroutineScope(rememberCoroutineScope())

                Scaffold(
                    topBar = {
                        CheckinsThemeContent(this@CheckinsCreateFragment).invoke()
                    },
                    content = { padding ->
                        // Spinner while loading, otherwise the form inside the template /
                        // competency picker sheet (CheckinsPaddedContent).
                        CheckinsPaddedContent(padding, state, this@CheckinsCreateFragment)
                    }
                )
            }
        }
        return composeView
    }
}
