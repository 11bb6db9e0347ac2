/*
 * Shows a Compose filter screen where the user picks an unscheduled check-in type. The fragment
 * takes its CheckinsViewModel from the activity, collects checkinsState and shows the current type
 * in a field. One remembered flag is shared: the field sets it to open the dropdown, and the
 * dismiss handler and the menu items clear it to close it. Picking an item sends the type to the
 * view model, and its new state flows back into the field. The top bar's back action leaves the
 * screen through the parent fragment manager.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.type.UnscheduledCheckInEnum
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UnscheduledFilterFragment : BaseVMFragment<FragmentGeneralBinding, CheckinsViewModel>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGeneralBinding {
        // attachToRoot is false because the fragment machinery adds the view to the container
        // itself.
        return FragmentGeneralBinding.inflate(inflater,container,false)
    }

    override fun provideViewModel(): CheckinsViewModel {
        // The view model is scoped to the activity, so this fragment gets the same
        // CheckinsViewModel instance as other fragments of that activity, and they can see the
        // filter it sets.
        return ViewModelProvider(
            requireActivity()
        ).get(CheckinsViewModel::class.java)
    }
    /**
     * Formats as day/month/four-digit year in the default locale, so day 5 of month 3 starts
     * "05/03/". A null input or any formatting exception gives an empty string.
     */
    private fun formatDate(date: Date?): String {
        if (date == null) return ""
        return try {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            dateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }
    /**
     * Opens a date picker that starts on today's date. It passes the chosen date to selectedDate,
     * with the time of day taken from defaultDate.
     */
    private fun showDatePicker(
        activity: AppCompatActivity,
        defaultDate: Calendar?,
        selectedDate: (Calendar) -> Unit
    ) {
        // mYear, mMonth and mDay are read here, before any field is changed, and they become the
        // picker's initial date.
        val calendar = Calendar.getInstance()
        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)
        val today = Date()
        calendar.time = today

        val snapshotCalendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR, defaultDate?.get(Calendar.HOUR) ?: snapshotCalendar.get(Calendar.HOUR))
        calendar.set(Calendar.MINUTE, defaultDate?.get(Calendar.MINUTE) ?: snapshotCalendar.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, defaultDate?.get(Calendar.SECOND) ?: snapshotCalendar.get(Calendar.SECOND))

        // Time of day comes from defaultDate, or is reset to zero when there is none
        calendar.set(Calendar.HOUR_OF_DAY, defaultDate?.get(Calendar.HOUR_OF_DAY) ?: 0)
        calendar.set(Calendar.MINUTE, defaultDate?.get(Calendar.MINUTE) ?: 0)
        calendar.set(Calendar.SECOND, defaultDate?.get(Calendar.SECOND) ?: 0)

        // The picker reports month zero-based, as Calendar.MONTH expects, so the value is set
        // unchanged. For example, with defaultDate at 14:30:00 and day 5 of month index 2 chosen,
        // calendar holds that day at 14:30:00.
        val datePickerDialog = DatePickerDialog(
            activity,
            { _, year: Int, month: Int, day: Int ->
                calendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                // selectedDate receives this calendar instance itself, the same object on every
                // pick.
                selectedDate(calendar)
            },
            mYear, mMonth, mDay
        )
        datePickerDialog.show()
    }
    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super is still called, but the view it returns is not used; the ComposeView below
        // becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                // Recomposes whenever checkinsState emits, so the field follows the view model's
                // current type.
                val uiState by viewModel.checkinsState.collectAsState()
                // remember keeps the open flag across recompositions. The field, the menu's
                // expanded value, CloseCheckinTypeMenu and every item share this one MutableState.
                val isCheckinTypeMenuOpen = remember { mutableStateOf(false) }
                val isSecondMenuOpen = remember { mutableStateOf(false) }
                LorsavexTheme {
                    Scaffold(
                        topBar = { UnscheduledFilterTopBar(fragment = this@UnscheduledFilterFragment) }
                    ) { paddingValues ->
                        Column(modifier = Modifier.padding(paddingValues)) {
                            // The Box holds the field and the menu together, so the DropdownMenu
                            // opens anchored to the field. Its "check_in_type" semantics tag comes
                            // from checkInTypeDescription.
                            Box(modifier = Modifier.semantics(properties = ::checkInTypeDescription)) {
                                // When no type is selected, unscheduledType is null, so the field
                                // gets null and shows no text.
                                CheckInTypeField(
                                    value = uiState.unscheduledType?.rawValue(),
                                    isCheckinTypeMenuOpen = isCheckinTypeMenuOpen
                                )
                                // Tapping outside the menu or pressing back calls
                                // CloseCheckinTypeMenu, which clears the shared flag and hides the
                                // menu.
                                DropdownMenu(
                                    expanded = isCheckinTypeMenuOpen.value,
                                    onDismissRequest = CloseCheckinTypeMenu(isCheckinTypeMenuOpen),
                                    modifier = Modifier.semantics(properties = ::checkInTypeMenuDescription)
                                ) {
                                    // Adds one item per enum constant, in declaration order, each
                                    // labelled by its raw value. A click updates the view model's
                                    // filter first and then closes the menu.
                                    UnscheduledCheckInEnum.values().forEach { type ->
                                        DropdownMenuItem(
                                            text = { Text(text = type.rawValue()) },
                                            onClick = {
                                                viewModel.updateUnscheduleTypeFilter(type)
                                                isCheckinTypeMenuOpen.value = false
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle; the screen's state comes from the
         * activity-scoped view model.
         */
        fun newInstance() = UnscheduledFilterFragment().apply {
            arguments = Bundle()
        }
        /**
         * The type is nullable because KClass.simpleName can be null; for this named class it
         * holds the simple class name.
         */
        val TAG: String? = UnscheduledFilterFragment::class.simpleName
    }

}
