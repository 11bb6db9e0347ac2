/*
 * Shows a Compose form for scheduling a check-in with each employee in the view model's selected
 * check-in, then submits it. For every entry in checkinsSelected.employeesArray the screen shows
 * the name, a date field, a time field and a meeting-link field. The date and time pickers both
 * write a full start instant through updateScheduleDate, and link edits go through
 * updateScheduleMeetingLink. All edits therefore live in CheckinsViewModel, and the UI only
 * redraws from checkinsState. The Schedule button asks for confirmation before createCheckin runs,
 * and the resulting createCheckinStatus drives a success or error box, with navigation to
 * CheckinsFragment on success.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Hilt entry point whose base is BaseVMFragment, with the binding and view model supplied through
 * the two overrides below.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class CheckinsScheduleFragment :
    Hilt_CheckinsScheduleFragment<FragmentGeneralBinding, CheckinsViewModel>() {

    /**
     * Satisfies the base class. onCreateView returns a ComposeView, so this binding's root is not
     * what the screen displays.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGeneralBinding =
        FragmentGeneralBinding.inflate(inflater, container, false)

    /**
     * Scoped to the host activity, so this fragment reads the same CheckinsViewModel instance as
     * any other fragment of that activity that asks for it this way; checkinsSelected comes from
     * that shared instance. requireActivity throws if the fragment is not attached.
     */
    override fun provideViewModel(): CheckinsViewModel =
        ViewModelProvider(requireActivity())[CheckinsViewModel::class.java]

    /**
     * Null gives an empty string, as does any exception from formatting. A new formatter per call
     * means none is shared between calls. Day 5 of month 3 shows as 05/03 followed by the
     * four-digit year.
     */
    private fun formatDate(date: Date?): String = try {
        date?.let {
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it)
        } ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * 24-hour clock with the same null and exception handling as formatDate; 2:05 in the afternoon
     * shows as 14:05.
     */
    private fun formatTime(date: Date?): String = try {
        date?.let {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(it)
        } ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Replaces whatever is in main_content with a new CheckinsFragment. Because the transaction
     * goes on the back stack unnamed, Back pops it and brings this screen back.
     */
    private fun goToCheckinsFragment() {
        val fragment = CheckinsFragment()
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragmentTransaction!!.replace(R.id.main_content, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Confirmation step before submitting. Only the positive button calls createCheckin; Cancel,
     * Back or an outside tap close the dialog without sending anything.
     */
    private fun showAlert() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.information)
        builder.setMessage(R.string.schedule_content_alert)
        builder.setPositiveButton(R.string.okay) { _, _ ->
            viewModel.createCheckin()
        }
        builder.setNegativeButton(R.string.cancel, null)
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * The picker opens on defaultDate's year, month and day, or on today's when it is null. When
     * defaultDate is given, the hour, minute and second fields are copied from it. The chosen day
     * is written onto that same calendar and passed on, so the callback never receives null.
     */
    private fun showDatePicker(
        activity: AppCompatActivity,
        defaultDate: Calendar?,
        selectedDate: (Calendar?) -> Unit
    ) {
        // Holds the current moment. Its date part is replaced only when the user picks a day in
        // the callback.
        val currentDate = Calendar.getInstance()

        // Read before the reset below. When defaultDate is null these are simply today's values.
        val year = (defaultDate ?: currentDate).get(Calendar.YEAR)
        val month = (defaultDate ?: currentDate).get(Calendar.MONTH)
        val day = (defaultDate ?: currentDate).get(Calendar.DAY_OF_MONTH)

        // Milliseconds keep the current moment's value in both branches, since no branch clears
        // them.
        currentDate.time = Date()

        val newDate = Calendar.getInstance()

        if (defaultDate != null) {
            currentDate.set(Calendar.HOUR_OF_DAY, defaultDate.get(Calendar.HOUR_OF_DAY))
            currentDate.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            currentDate.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
            currentDate.set(Calendar.HOUR_OF_DAY, defaultDate.get(Calendar.HOUR_OF_DAY))
            currentDate.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            currentDate.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
        } else {
            currentDate.set(Calendar.HOUR, newDate.get(Calendar.HOUR))
            currentDate.set(Calendar.MINUTE, newDate.get(Calendar.MINUTE))
            currentDate.set(Calendar.SECOND, newDate.get(Calendar.SECOND))
            // HOUR_OF_DAY, MINUTE and SECOND are set last, so without a default the time becomes
            // 00:00:00 whatever HOUR was set to above.
            currentDate.set(Calendar.HOUR_OF_DAY, 0)
            currentDate.set(Calendar.MINUTE, 0)
            currentDate.set(Calendar.SECOND, 0)
        }

        // The callback reuses currentDate rather than building a new Calendar, so the time
        // prepared above survives. A default of 09:30:15 followed by picking day 20 passes on day
        // 20 at 09:30:15.
        val datePickerDialog =
                DatePickerDialog(
                        activity,
                        { _, year, monthOfYear, dayOfMonth ->
                            currentDate.set(Calendar.YEAR, year)
                            // Calendar.MONTH and the dialog's monthOfYear are both zero-based, so
                            // no offset is applied.
                            currentDate.set(Calendar.MONTH, monthOfYear)
                            currentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            selectedDate(currentDate)
                        },
                        year,
                        month,
                        day
                )
        // show returns at once. The result arrives only through the callback, and if the dialog is
        // dismissed selectedDate is never called, so the stored start stays unchanged.
        datePickerDialog.show()
    }

    private fun showTimePicker(
        activity: AppCompatActivity,
        defaultDate: Calendar?,
        selectedTime: (Calendar?) -> Unit
    ) {
        // hour and minute are taken here, before newCalendar is moved to defaultDate, so the
        // dialog opens at the device's current hour and minute.
        val newCalendar = Calendar.getInstance()
        val hour = newCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = newCalendar.get(Calendar.MINUTE)
        // From here newCalendar carries defaultDate's day and seconds, which the callback keeps.
        newCalendar.time = defaultDate?.time ?: Date()

        val newTime = Calendar.getInstance()

        // With a default, the 12-hour HOUR, MINUTE and SECOND are set to the values newCalendar
        // already holds from defaultDate. Without one, those three fields are zeroed on the
        // current moment.
        if (defaultDate != null) {
            newCalendar.set(Calendar.HOUR, defaultDate.get(Calendar.HOUR))
            newCalendar.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            newCalendar.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
            newCalendar.set(Calendar.HOUR, defaultDate.get(Calendar.HOUR))
            newCalendar.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            newCalendar.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
        } else {
            newCalendar.set(Calendar.HOUR, newTime.get(Calendar.HOUR))
            newCalendar.set(Calendar.MINUTE, newTime.get(Calendar.MINUTE))
            newCalendar.set(Calendar.SECOND, newTime.get(Calendar.SECOND))
            newCalendar.set(Calendar.HOUR, 0)
            newCalendar.set(Calendar.MINUTE, 0)
            newCalendar.set(Calendar.SECOND, 0)
        }

        // Passing true makes the dialog use 24-hour mode. Picking 14:05 on a start of day 20 at
        // 09:30:15 passes on day 20 at 14:05:15.
        val timePickerDialog =
                TimePickerDialog(
                        activity,
                        { _, hour, minute ->
                            // the picker reports a 24-hour value
                            newCalendar.set(Calendar.HOUR_OF_DAY, hour)
                            // Only the hour and minute change. Year, month, day, seconds and
                            // milliseconds stay as prepared above.
                            newCalendar.set(Calendar.MINUTE, minute)
                            selectedTime(newCalendar)
                        },
                        hour,
                        minute,
                        true
                )
        // As with the date picker, a dismissed dialog never calls selectedTime.
        timePickerDialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is dropped. This screen's UI is only the ComposeView built
        // below.
        super.onCreateView(inflater, container, savedInstanceState)

        // The fragment's whole UI; its content is recomposed whenever checkinsState emits.
        val view = ComposeView(requireContext())

        view.setContent {
            // The top bar's back action pops the fragment back stack, leaving without submitting.
            Scaffold(topBar = {
                LorsavexTheme {
                    AlkCenterAlignedTopAppBar(
                        title = stringResource(id = R.string.schedule),
                        onBackClick = { parentFragmentManager.popBackStack() }
                    )
                }
            }) { padding ->
                val state = viewModel.checkinsState.collectAsState()

                // This check runs during composition. Resetting the status right after each branch
                // stops the box and the navigation from repeating on the next recomposition while
                // the status is still SUCCESS or ERROR.
                if (state.value.createCheckinStatus == LoadingStatus.SUCCESS) {
                    (requireActivity() as MainTabActivity).showSuccessBox(
                        message = stringResource(id = R.string.success),
                        submessage = stringResource(id = R.string.checkin_create_success)
                    )
                    // Navigation happens before the reset, so the status is cleared even though
                    // this fragment is being replaced.
                    goToCheckinsFragment()
                    viewModel.resetCreateCheckinStatus()
                } else if (state.value.createCheckinStatus == LoadingStatus.ERROR) {
                    (requireActivity() as MainTabActivity).showErrorBox(
                        message = stringResource(id = R.string.error),
                        submessage = stringResource(id = R.string.checkin_create_error)
                    )
                    // After an error the user stays on the form with their edits still held in the
                    // view model and can press Schedule again.
                    viewModel.resetCreateCheckinStatus()
                }

                // The outer column scrolls, so a long list of employees stays reachable.
                Column(
                    modifier = Modifier.padding(padding).fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Provides the app theme used by the typography and colors below.
                    LorsavexTheme {
                        // While loading, the form is replaced by a centered spinner and none of
                        // the fields can be edited.
                        if (state.value.isLoading) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = colorResource(id = R.color.v3_lorsavex_blue),
                                )
                            }
                        } else {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Fallback start for any employee with no appointment start. It is
                                // rebuilt on every recomposition, so it follows the clock and is
                                // never written to the view model until the user picks a value.
                                val calendar = Calendar.getInstance()
                                // One month ahead of now, with the time of day kept. Calendar.add
                                // clamps the day, so from the 31st it lands on the last day of a
                                // shorter next month.
                                calendar.add(Calendar.MONTH, 1)

                                (state.value.checkinsSelected?.employeesArray
                                    ?: emptyList()).forEachIndexed { index, _ ->

                                    Text(
                                        text = state.value.checkinsSelected?.employeesArray?.get(
                                            index
                                        )?.profile?.fullNameInitialized ?: "",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 20.dp)
                                    )

                                    // Date and time share the row equally through weight(1f) on
                                    // each field.
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Shows the stored start, or the one-month fallback, as a
                                        // date. Tapping opens the date picker seeded with that
                                        // same instant, so the time of day is preserved and only
                                        // the day changes.
                                        FormField(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(start = 20.dp, top = 20.dp, end = 10.dp),
                                            label = stringResource(id = R.string.date),
                                            false,
                                            value = (formatDate(
                                                state.value.checkinsSelected?.employeesArray?.get(
                                                    index
                                                )?.appointment?.start ?: calendar.time
                                            )) as?
                                                    String
                                        ) { value, _ ->
                                            SelectableFormField(
                                                text = value as? String,
                                                label = stringResource(id = R.string.date),
                                                onClick = {
                                                    val startDate = Calendar.getInstance()
                                                    startDate.time = state.value.checkinsSelected?.employeesArray?.get(index)?.appointment?.start ?: calendar.time
                                                    val activity = requireActivity() as AppCompatActivity
                                                    showDatePicker(activity, startDate) { date -> viewModel.updateScheduleDate(index, date?.time ?: Date()) }
                                                },
                                                semanticsLabel = "start_date"
                                            )
                                        }

                                        // Edits the same appointment start as the date field via
                                        // the same updateScheduleDate call. The day comes from the
                                        // stored start or the fallback, while only hour and minute
                                        // come from the picker.
                                        FormField(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(start = 10.dp, top = 20.dp, end = 20.dp),
                                            label = stringResource(id = R.string.time),
                                            false,
                                            value = formatTime(
                                                state.value.checkinsSelected?.employeesArray?.get(
                                                    index
                                                )?.appointment?.start ?: calendar.time
                                            )
                                        ) { value, _ ->
                                            SelectableFormField(
                                                text = value as? String,
                                                label = stringResource(id = R.string.time),
                                                onClick = {
                                                    val startDate = Calendar.getInstance()
                                                    startDate.time = state.value.checkinsSelected?.employeesArray?.get(index)?.appointment?.start ?: calendar.time

                                                    val activity = requireActivity() as AppCompatActivity
                                                    showTimePicker(activity, startDate) { date -> viewModel.updateScheduleDate(index, date?.time ?: Date()) }
                                                },
                                                semanticsLabel = "time"
                                            )
                                        }
                                    }

                                    // A controlled field: the shown text is read back from state,
                                    // so each keystroke must pass through
                                    // updateScheduleMeetingLink before it appears. The
                                    // contentDescription numbers entries from 1, so index 0
                                    // becomes meeting_link_1.
                                    OutlinedTextField(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 20.dp)
                                            .padding(top = 20.dp)
                                            .semantics { contentDescription = "meeting_link_${index + 1}" },
                                        value = state.value.checkinsSelected?.employeesArray?.get(
                                            index
                                        )?.appointment?.meetingLink ?: "",
                                        onValueChange = {
                                            viewModel.updateScheduleMeetingLink(
                                                index,
                                                it
                                            )
                                        },
                                        placeholder = {
                                            Text(text = "Meeting link")
                                        },
                                        keyboardOptions = KeyboardOptions(
                                            capitalization = KeyboardCapitalization.Sentences,
                                            keyboardType = KeyboardType.Text,
                                            imeAction = ImeAction.Next,
                                        ),
                                    )

                                    // Separates one employee's block from the next.
                                    Spacer(modifier = Modifier.height(20.dp))
                                }

                                // Does not submit directly. showAlert calls createCheckin only
                                // after confirmation, and the status handling above reacts to the
                                // outcome.
                                Button(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(20.dp)
                                        .semantics { contentDescription = "schedule" },
                                    onClick = { showAlert() },
                                ) {
                                    // Applies the theme so LorsavexTheme.typography resolves for
                                    // the label.
                                    LorsavexTheme {
                                        Text(
                                            text = stringResource(id = R.string.schedule),
                                            style = LorsavexTheme.typography.bodyBoldMediumRegular,
                                        )
                                    }
                                }

                                // Extra space at the bottom of the scrolling column, after the
                                // Schedule button.
                                Spacer(modifier = Modifier.height(100.dp))
                            }
                        }
                    }
                }
            }
        }

        // Returned in place of the binding's root, so this Compose tree is what the fragment
        // shows.
        return view
    }
}
