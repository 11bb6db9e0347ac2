/*
 * Shows a task filter screen built with Compose inside a fragment whose TasksViewModel is shared
 * with the hosting activity. onCreateView reads the view model's current filter once, stores parts
 * of it in local Compose state, and passes that state and the fragment itself to
 * TaskFilterContent. The rest of the class is helpers: formatting dates and times, opening date
 * and time pickers that report a Calendar through a callback, converting status text between
 * display and constant form, and mapping priority names to color resources.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Hilt generates Hilt_TaskFilterFragment, which injects into this fragment and extends
 * BaseVMFragment.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class TaskFilterFragment :
    Hilt_TaskFilterFragment<FragmentGeneralBinding, TasksViewModel>(),
    ITaskListener {

    /**
     * Scoping the view model to the activity lets this screen read the same filter state as other
     * fragments in that activity.
     */
    override fun provideViewModel(): TasksViewModel {
        return ViewModelProvider(requireActivity())[TasksViewModel::class.java]
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGeneralBinding {
        // Passing false for attachToRoot leaves it to the caller to attach the view to the
        // container.
        return FragmentGeneralBinding.inflate(inflater, container, false)
    }

    /**
     * Returns the date as "dd/MM/yyyy", for example 5 March 2024 as "05/03/2024". A null date, or
     * a formatting exception, gives an empty string.
     */
    private fun formatDate(date: Date?): String {
        return date?.let {
            try {
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                return dateFormat.format(date)
            } catch (e: Exception) {
            }
            // Reached only when format threw, because the successful path returns from the whole
            // function.
            return ""
        } ?: ""
    }

    /**
     * Same rules as formatDate, with a 24-hour "HH:mm" pattern, so 14:05 gives "14:05".
     */
    private fun formatTime(date: Date?): String {
        return date?.let {
            try {
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                return timeFormat.format(date)
            } catch (e: Exception) {
            }
            return ""
        } ?: ""
    }

    /**
     * Opens a DatePickerDialog and calls selectedDate with a Calendar that combines the picked day
     * with a time of day set before the dialog opens.
     */
    private fun showDatePicker(
        activity: AppCompatActivity,
        defaultDate: Calendar?,
        selectedDate: (date: Calendar) -> Unit,
    ) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // date is the same object as calendar, so year, month and day must be read first; they
        // become the dialog's starting values.
        val date = calendar
        date.time = Date()
        val today = Calendar.getInstance()
        // Only the time fields of defaultDate are copied, so the date part stays today until the
        // user picks one.
        if (defaultDate != null) {
            date.set(Calendar.HOUR_OF_DAY, defaultDate.get(Calendar.HOUR_OF_DAY))
            date.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            date.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
            date.set(Calendar.HOUR_OF_DAY, defaultDate.get(Calendar.HOUR_OF_DAY))
            date.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            date.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
        } else {
            date.set(Calendar.HOUR, today.get(Calendar.HOUR))
            date.set(Calendar.MINUTE, today.get(Calendar.MINUTE))
            date.set(Calendar.SECOND, today.get(Calendar.SECOND))
            date.set(Calendar.HOUR_OF_DAY, 0)
            date.set(Calendar.MINUTE, 0)
            date.set(Calendar.SECOND, 0)
        }

        // The dialog always opens on today's date; defaultDate affects only the time kept in the
        // result.
        val datePickerDialog =
            DatePickerDialog(
                activity,
                { _, year, monthOfYear, dayOfMonth ->
                    date.set(Calendar.YEAR, year)
                    // With defaultDate at 14:30:00 and 5 March picked, the result is 5 March
                    // 14:30:00. Milliseconds keep the value from the moment the picker opened.
                    date.set(Calendar.MONTH, monthOfYear)
                    date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // The same Calendar instance is passed every time the user confirms.
                    selectedDate.invoke(date)
                },
                year,
                month,
                day,
            )
        datePickerDialog.show()
    }

    /**
     * Opens a 24-hour TimePickerDialog and calls selectedTime with today's date at the picked hour
     * and minute.
     */
    private fun showTimePicker(
        activity: AppCompatActivity,
        defaultDate: Calendar?,
        selectedTime: (date: Calendar) -> Unit,
    ) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val date = calendar
        date.time = Date()
        val today = Calendar.getInstance()
        // This branch and the one below change only the time fields, so the date part of the
        // result is always today.
        if (defaultDate != null) {
            date.set(Calendar.HOUR, defaultDate.get(Calendar.HOUR))
            date.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            date.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
            date.set(Calendar.HOUR, defaultDate.get(Calendar.HOUR))
            date.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            date.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
        } else {
            date.set(Calendar.HOUR, today.get(Calendar.HOUR))
            date.set(Calendar.MINUTE, today.get(Calendar.MINUTE))
            date.set(Calendar.SECOND, today.get(Calendar.SECOND))
            date.set(Calendar.HOUR, 0)
            date.set(Calendar.MINUTE, 0)
            date.set(Calendar.SECOND, 0)
        }

        // The dialog starts at the current hour and minute. The callback then overwrites hour and
        // minute, so only the seconds from the branch above survive, for example 09:15 picked with
        // a default at 20 seconds gives 09:15:20.
        val timePickerDialog =
            TimePickerDialog(
                activity,
                { _, hourOfDay, minuteOfDay ->
                    date.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    date.set(Calendar.MINUTE, minuteOfDay)
                    selectedTime.invoke(date)
                },
                hour,
                minute,
                true, // Set to `false` for 12-hour format, `true` for 24-hour format
            )
        timePickerDialog.show()
    }

    /**
     * Turns "IN_PROGRESS" into "In progress": the first character is uppercased, the rest
     * lowercased, then underscores become spaces. Null stays null, and an empty string makes
     * first() throw NoSuchElementException.
     */
    fun getCaseReady(status: String?) = status?.let { it.first().uppercaseChar() + it.substring(1).lowercase() }
        ?.replace(
            "_",
            " ",
        )

    /**
     * Reverses getCaseReady: "In progress" becomes "IN_PROGRESS". Null stays null.
     */
    fun revertCaseReady(status: String?) = status?.uppercase()
        ?.replace(
            " ",
            "_",
        )

    /**
     * Compares the string with the DtTaskPriority constant names. For example "HIGH" gives
     * R.color.priority_high, while null, "high" or any other string gives the color argument.
     */
    fun getPriorityColor(priority: String?, color: Int = R.color.default_chip_color): Int {
        var priorityColor: Int = color
        when {
            priority == DtTaskPriority.URGENT.name -> {
                priorityColor = R.color.priority_urgent
            }
            priority == DtTaskPriority.HIGH.name -> {
                priorityColor = R.color.priority_high
            }
            priority == DtTaskPriority.MEDIUM.name -> {
                priorityColor = R.color.priority_medium
            }
            priority == DtTaskPriority.LOW.name -> {
                priorityColor = R.color.priority_low
            }
            else -> {
                priorityColor = color
            }
        }
        return priorityColor
    }

    @SuppressLint("StateFlowValueCalledInComposition", "UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class's return value is not used, because the screen's view is the ComposeView
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                // The loading flags start false each time this composition is created. remember
                // keeps them across recompositions but not across recreation of the view.
                val isLoadingPriority = remember { mutableStateOf(false) }
                val isLoadingUser = remember { mutableStateOf(false) }
                val isLoadingCategory = remember { mutableStateOf(false) }
                // Starts from the view model's selectedCompleted value, or false if any part of
                // the chain is null.
                val tasksFilter =
                    remember {
                        mutableStateOf(
                            viewModel.tasksFilters.value?.value?.selectedCompleted ?: false,
                        )
                    }
                // This flag and the next two are true when the matching filter value is absent,
                // for example a null selectedCategory gives true.
                val categorySelected =
                    remember {
                        mutableStateOf(viewModel.tasksFilters.value?.value?.selectedCategory == null)
                    }
                val prioritySelected =
                    remember {
                        mutableStateOf(viewModel.tasksFilters.value?.value?.selectedPriority == null)
                    }
                val dueDateSelected =
                    remember {
                        mutableStateOf(
                            viewModel.tasksFilters.value?.value?.selectedDueDate == null,
                        )
                    }
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .fillMaxWidth()
                            .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    LorsavexTheme {
                        // Back removes the top entry from the parent FragmentManager's back stack.
                        TaskFilterHeader(onBack = { parentFragmentManager.popBackStack() })
                    }
                    LorsavexTheme {
                        // The state holders are passed by position after the named fragment
                        // argument, so their order must match TaskFilterContent's parameter order.
                        TaskFilterContent(
                            fragment = this@TaskFilterFragment,
                            isLoadingPriority,
                            categorySelected,
                            isLoadingUser,
                            prioritySelected,
                            tasksFilter,
                            isLoadingCategory,
                            dueDateSelected
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * simpleName is nullable in Kotlin, so TAG is declared as String?.
         */
        val TAG: String? = TaskFilterFragment::class.simpleName

        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance() =
            TaskFilterFragment().apply {
                arguments = Bundle()
            }
    }
}
