/*
 * Builds the holiday-approval screen as Compose content inside a fragment that shares an
 * activity-scoped view model. The view model's state flow drives everything: the top bar, the
 * filter chips row and a modal bottom sheet that holds a month calendar for choosing a request
 * date range. getDaysInMonth turns the selected Calendar list into a grid of CalendarDay cells,
 * checkRange marks the days strictly between the earliest and latest selection, and DayCell draws
 * each cell and reports taps. onCreateView wires back presses, sheet-state syncing and
 * screen-status observation. onResume may reset the filters once and then reloads holidays and
 * departments when the state asks for it.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Hilt generates Hilt_ApprovalHolidaysFragment to extend BaseVMFragment, so injection runs before
 * the base fragment's lifecycle code uses the binding and view model.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class ApprovalHolidaysFragment(
    resetFilters: Boolean = false
) : Hilt_ApprovalHolidaysFragment<FragmentGeneralBinding, ApprovalHolidaysViewModel>() {

    /**
     * Starts from the constructor flag and is cleared in onResume after one refresh, so the reset
     * happens only on the first resume of this instance.
     */
    private var resetFiltersValue = resetFilters

    /**
     * Internal so that other code in the module can read or set it; it starts at zero.
     */
    internal var maxHeight = 0.dp

    /**
     * Passes false for attach-to-parent, so the fragment machinery adds the returned root to the
     * container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGeneralBinding {
        return FragmentGeneralBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Scoped to the host activity, not the fragment, so other fragments of the same activity see
     * the same state and it outlives this fragment's view.
     */
    override fun provideViewModel(): ApprovalHolidaysViewModel {
        return ViewModelProvider(requireActivity())[ApprovalHolidaysViewModel::class.java]
    }

    /**
     * Returns two-digit day, month and year joined by slashes in the default locale, or an empty
     * string for null or on any formatting exception; a new formatter is built on every call.
     */
    fun formatDate(date: Date?): String {
        if (date == null) return ""
        return try {
            val formatter = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Builds a Monday-first month grid: leading cells from the previous month, every day of the
     * requested month, then next-month cells up to 42. A final row made only of next-month days is
     * dropped, so the result holds 35 or 42 cells. The month is 0-based, as in Calendar.
     */
    private fun getDaysInMonth(
        month: Int,
        year: Int,
        daysSelected: List<Calendar>
    ): List<CalendarDay> {
        // Only the day count and the weekday of the 1st are read from this calendar, so its
        // time-of-day fields are left as they are.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, month)
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Converts Calendar's Sunday=1..Saturday=7 into the number of leading cells for a
        // Monday-first week. Monday (2) gives 7 % 7 = 0, Wednesday (4) gives 9 % 7 = 2, and Sunday
        // (1) gives 6, so a month that starts on a Sunday gets six leading cells.
        val firstDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7

        // January (0) looks back to December (11) of the previous year; other months just subtract
        // one.
        val previousMonth = if (month == 0) 11 else month - 1
        val previousMonthYear = if (month == 0) year - 1 else year
        val previousCalendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, previousMonth)
            set(Calendar.YEAR, previousMonthYear)
        }
        // Needed to count the leading cells backwards from the previous month's last day.
        val daysInPreviousMonth = previousCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val days = mutableListOf<CalendarDay>()

        // Current-month cells are active and current, so DayCell lets them take clicks and draws
        // their text in black.
        for (day in 1..daysInMonth) {
            val data = Calendar.getInstance().apply {
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // List.contains relies on Calendar.equals, which needs the same instant and the same
            // calendar settings. That is why the cell is normalised to midnight with zero
            // milliseconds; a selected entry with any other time of day never matches.
            val isSelected = daysSelected.contains(data)

            val dayCalendar = Calendar.getInstance().apply {
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // The range check is passed as the third constructor argument, which is isInRange,
            // while the today flag goes last as isToday.
            val isToday = checkRange(dayCalendar, daysSelected)

            //Logica para marcar el dia actual
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == day &&
                    Calendar.getInstance().get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                    Calendar.getInstance().get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            // Only cells of the displayed month can carry isToday, because the today check
            // compares the month and year of the displayed calendar.
            days.add(CalendarDay(day, isSelected, isToday, true, true, today))

        }

        // Runs zero times when the month starts on a Monday.
        for (day in 1..firstDayOfWeek) {
            // Counts back from the previous month's last day. With two leading cells and a 31-day
            // previous month, day 1 gives 31 - 1 = 30 and day 2 gives 31, so the row reads 30, 31,
            // then the 1st.
            val previousDay = daysInPreviousMonth - (firstDayOfWeek - day)
            val data = Calendar.getInstance().apply {
                set(Calendar.MONTH, previousMonth)
                set(Calendar.YEAR, previousMonthYear)
                set(Calendar.DAY_OF_MONTH, previousDay)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (daysSelected.contains(data)) {
                Log.e("TAG", "Day selected: $previousDay")
            }
            val isSelected = daysSelected.contains(
                Calendar.getInstance().apply {
                    set(Calendar.MONTH, previousMonth)
                    set(Calendar.YEAR, previousMonthYear)
                    set(Calendar.DAY_OF_MONTH, previousDay)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            )
            // Previous-month cells go in at index day - 1, so they run up to the 1st. They are
            // inactive, so DayCell makes them non-clickable and greys their text.
            days.add(
                day - 1,
                CalendarDay(
                    day = previousDay,
                    isSelected = isSelected,
                    isInRange = checkRange(
                        Calendar.getInstance().apply {
                            set(Calendar.MONTH, previousMonth)
                            set(Calendar.YEAR, previousMonthYear)
                            set(Calendar.DAY_OF_MONTH, previousDay)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        },
                        daysSelected
                    ), isActive = false, isCurrentMonth = false
                )
            )
        }
        // Forty-two cells are six full weeks, enough for any month and its leading cells. A 31-day
        // month starting on a Sunday uses 6 + 31 = 37, leaving 5 next-month cells.
        val totalDaysToDisplay = 42
        // For a 30-day month starting on a Wednesday, 2 + 30 = 32 cells are filled, so 10
        // next-month days follow.
        val remainingDays = totalDaysToDisplay - days.size
        // December (11) rolls into January (0) of the next year.
        val nextMonth = if (month == 11) 0 else month + 1
        val nextMonthYear = if (month == 11) year + 1 else year
        for (day in 1..remainingDays) {
            val isSelected = daysSelected.contains(
                Calendar.getInstance().apply {
                    set(Calendar.MONTH, nextMonth)
                    set(Calendar.YEAR, nextMonthYear)
                    set(Calendar.DAY_OF_MONTH, day)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            )
            days.add(
                CalendarDay(
                    day = day,
                    isSelected = isSelected,
                    isInRange = checkRange(
                        Calendar.getInstance().apply {
                            set(Calendar.MONTH, nextMonth)
                            set(Calendar.YEAR, nextMonthYear)
                            set(Calendar.DAY_OF_MONTH, day)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        },
                        daysSelected
                    ), isActive = false, isCurrentMonth = false
                )
            )
        }
        // Si la ultima fila tiene 7 dias que no son del mes actual, se borra
        val lastRowDays = days.takeLast(7)
        // In the 30-day example, the last seven cells are next-month days 4 to 10, so they are
        // removed and the grid ends at 35 cells. In the 37-cell example, the last row still holds
        // two current-month days, so all 42 cells stay.
        if (lastRowDays.filter { !it.isCurrentMonth }.size == 7) {
            days.removeAll(
                lastRowDays
            )
        }
        // Cells are in display order, seven per week, from Monday through Sunday.
        return days
    }

    /**
     * Gives the full month name in the default locale. The day is set to 1 so that a month shorter
     * than today's day of month does not roll over into the next month.
     */
    fun getMonthName(month: Int): String {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, month)
        }
        val dateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * The month and year being shown are remembered per composition and start at the current
     * month. The grid is rebuilt from the state's selectedDays on every recomposition, so a change
     * in the selection or in the shown month redraws the cells.
     */
    @Composable
    fun CalendarView(
        approvalHolidaysState: ApprovalHolidaysState,
        viewModel: ApprovalHolidaysViewModel
    ) {
        // Held as MutableState and passed to calendarViewItems, so a change to either value
        // recomposes this function and recomputes the grid.
        val currentMonth = remember { mutableStateOf(Calendar.getInstance().get(Calendar.MONTH)) }
        val currentYear = remember { mutableStateOf(Calendar.getInstance().get(Calendar.YEAR)) }
        // Monday comes first, matching the offset computed in getDaysInMonth.
        val weekDays = listOf(
            getString(R.string.approval_monday),
            getString(R.string.approval_tuesday),
            getString(R.string.approval_wednesday),
            getString(R.string.approval_thursday),
            getString(R.string.approval_friday),
            getString(R.string.approval_saturday),
            getString(R.string.approval_sunday)
        )
        val days = getDaysInMonth(
            currentMonth.value,
            currentYear.value,
            approvalHolidaysState.selectedDays
        )
        // The fixed 450 dp height bounds the calendar inside the sheet's scrollable column.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(450.dp),
            contentPadding = PaddingValues(vertical = 8.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            calendarViewItems(
                days = days,
                currentMonth = currentMonth,
                currentYear = currentYear,
                weekDays = weekDays,
                approvalHolidaysState = approvalHolidaysState,
                viewModel = viewModel,
                fragment = this@ApprovalHolidaysFragment
            )
        }
    }

    /**
     * A selected cell gets a filled circle, a cell strictly inside the range gets a lighter fill,
     * and today gets a 2 dp ring. The ring and the fill share the same colour, so a selected today
     * cell shows as a plain filled circle.
     */
    @Composable
    fun DayCell(
        day: CalendarDay,
        daySelected: (CalendarDay) -> Unit = {}
    ) {
        val textColor = if (!day.isCurrentMonth) {
            Color.Gray
        } else {
            Color.Black
        }
        val todayColor = if (day.isToday) {
            colorResource(R.color.v3_blue_06)
        } else {
            Color.Transparent
        }
        // Selection wins over the range fill. checkRange excludes the two endpoints, so the ends
        // of a range show as selected and the days between them as in range.
        val backgroundColor = if (day.isSelected) {
            colorResource(R.color.v3_blue_06)
        } else {
            if (day.isInRange) {
                colorResource(R.color.v3_blue_01)
            } else {
                Color.Transparent
            }
        }
        // Selected cells outside the current month keep grey text on the filled circle instead of
        // turning white.
        val finalTextColor = if (day.isSelected && day.isCurrentMonth) {
            Color.White
        } else {
            textColor
        }
        var modifier = Modifier
            .size(26.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .border(
                width = 2.dp,
                color = todayColor,
                shape = CircleShape
            )
        // Only current-month cells take clicks. The click is built from this composition's handler:
        // a remembered lambda here kept the handler of the sheet's first composition.
        if (day.isActive) {
            // The interaction source is remembered only while this branch runs, so it exists only
            // for active cells.
            modifier = modifier.clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = ripple(
                    bounded = true
                ),
                onClick = object : () -> Unit {
                    override fun invoke() = daySelected(day)
                }
            )
        }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "${day.day}",
                modifier = Modifier.align(Alignment.Center),
                color = finalTextColor,
            )
        }
    }

    /**
     * Returns true only for days strictly after the earliest and strictly before the latest entry,
     * compared by instant. With one selected day, or two identical days, nothing is in range, and
     * an empty list also gives false.
     */
    fun checkRange(calendar: Calendar, calendarList: List<Calendar>): Boolean {
        if (calendarList.isEmpty()) {
            return false
        }

        val dataInicio = calendarList.minByOrNull { it.timeInMillis }
        val dataFin = calendarList.maxByOrNull { it.timeInMillis }

        return calendar.after(dataInicio) && calendar.before(dataFin)
    }

    /**
     * The sheet body: a back-arrow title bar, the calendar, and an apply button. The button is
     * enabled by the view model and gets its click handler from applyFiltersClick, which receives
     * closeSheet, so applying filters can also close the sheet.
     */
    @Composable
    fun modalFilterDates(
        approvalHolidaysState: ApprovalHolidaysState,
        viewModel: ApprovalHolidaysViewModel,
        closeSheet: () -> Job?
    ) {
        // Height is held between 70 and 700 dp; the calendar alone takes 450 dp of it.
        Column(
            modifier = Modifier
                .heightIn(min = 70.dp, max = 700.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            modalTopBar(
                stringResource(R.string.approval_request_date),
                closeSheet
            )
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CalendarView(
                    approvalHolidaysState,
                    viewModel
                )
                AlkButton(
                    text = getString(R.string.approval_apply_filters),
                    enabled = viewModel.enableRequestButton(),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.textinputs)
                    ),
                    onClick = applyFiltersClick(
                        approvalHolidaysState,
                        viewModel,
                        closeSheet
                    )
                )
            }
        }
    }

    /**
     * Appends the selected department count in parentheses, so three selections give the label
     * followed by " (3)". With no selection it shows the label alone.
     */
    fun textDepartmentFilter(approvalHolidaysState: ApprovalHolidaysState): String {
        return if (approvalHolidaysState.filterDepartmentSelected.isNotEmpty()) {
            getString(R.string.approval_department) +
                    " (" + approvalHolidaysState.filterDepartmentSelected.size + ")"
        } else {
            getString(R.string.approval_department)
        }
    }

    /**
     * Both dates give "from X to Y" with localised words, and only a start date gives that date
     * alone. When only an end date is set, or neither date is set, the default request-date label
     * is shown.
     */
    fun textRequestFilter(approvalHolidaysState: ApprovalHolidaysState): String {
        return if (approvalHolidaysState.dateFrom != null && approvalHolidaysState.dateTo != null) {
            getString(R.string.approval_request_from) + " " +
                    formatDate(approvalHolidaysState.dateFrom) + " " +
                    getString(R.string.approval_request_to) + " " +
                    formatDate(approvalHolidaysState.dateTo)
        } else if (approvalHolidaysState.dateFrom != null) {
            formatDate(
                approvalHolidaysState.dateFrom
            )
        } else {
            getString(R.string.approval_requested_date)
        }
    }

    /**
     * ScrollableFiltersRow returns a function that is applied to this LazyRow's list scope, so the
     * chips it builds become the row's items.
     */
    @Composable
    fun scrollableFilters(
        coroutineScope: CoroutineScope,
        modalBottomSheetState: ModalBottomSheetState,
        approvalHolidaysState: ApprovalHolidaysState,
        viewModel: ApprovalHolidaysViewModel
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp
            )
        ) {
            ScrollableFiltersRow(
                approvalHolidaysState = approvalHolidaysState,
                fragment = this@ApprovalHolidaysFragment,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                modalBottomSheetState = modalBottomSheetState,
            )(this)
        }
    }

    /**
     * The back arrow runs closeSheet and drops the Job it returns.
     */
    @Composable
    fun modalTopBar(title: String, closeSheet: () -> Job?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.pagetitles))
                .padding(top = 16.dp)
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Keyed on closeSheet, so the click lambda is rebuilt whenever a different closeSheet
            // instance arrives.
            IconButton(
                onClick = remember(closeSheet) { { closeSheet(); Unit } },
                modifier = Modifier.size(18.dp)
            ) {
                ComposableSingletonsApprovalHolidaysFragment.backArrowIcon()
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_xs)))
            Text(
                title,
                color = colorResource(R.color.v3_grey_10),
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            )
        }
    }


    /**
     * The view built by super is not returned; the screen is the ComposeView, and the base call
     * runs only for its side effects.
     */
    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val coroutineScope = rememberCoroutineScope()
            // Starts hidden and skips the half-expanded stop, so the sheet moves straight between
            // hidden and fully expanded.
            val modalBottomSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            val closeSheet = ApprovalHolidaysCloseSheet(coroutineScope, modalBottomSheetState)
            // These two heights start at zero and go to the modal content as its minimum and
            // maximum values.
            val modalHeightState = remember { mutableStateOf(0.dp) }
            val sheetContentHeight = remember { mutableStateOf(0.dp) }
            val approvalHolidaysState = viewModel.approvalHolidays.collectAsState()
            // Registers the back callback once for this composition, tied to the view lifecycle,
            // and removes it when the composition leaves, so a recreated view does not stack
            // callbacks.
            DisposableEffect(Unit) {
                val callback = backPressedCallback(modalBottomSheetState, closeSheet)
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    callback
                )
                onDispose { callback.remove() }
            }
            // Restarts each time the sheet settles into a new value, so fragment-side state
            // follows the sheet's open or closed position.
            LaunchedEffect(modalBottomSheetState.currentValue) {
                syncSheetState(modalBottomSheetState, this@ApprovalHolidaysFragment, approvalHolidaysState)
            }
            // Null when the host is not a MainTabActivity; that null is what observeScreenStatus
            // receives.
            val mainActivity = requireActivity() as? MainTabActivity
            // Re-runs only when screenStatus changes, not on every state emission.
            LaunchedEffect(approvalHolidaysState.value.screenStatus) {
                observeScreenStatus(mainActivity, approvalHolidaysState)
            }
            Scaffold(
                topBar = { ApprovalHolidaysThemedContent(this@ApprovalHolidaysFragment).Content() },
                backgroundColor = colorResource(id = R.color.white),
                content = {
                    ApprovalHolidaysModalContent(
                        modalBottomSheetState = modalBottomSheetState,
                        fragment = this@ApprovalHolidaysFragment,
                        closeSheet = closeSheet,
                        approvalHolidaysState = approvalHolidaysState,
                        dpValueMin = sheetContentHeight,
                        dpValueMax = modalHeightState,
                        coroutineScope = coroutineScope
                    )(it)
                }
            )
        }
        return composeView
    }

    /**
     * The reset flag is consumed before the load check, so a refresh happens first and only once.
     * Holidays and departments are fetched on every resume while the state's loadApprovalHolidays
     * flag is true.
     */
    override fun onResume() {
        super.onResume()
        if (resetFiltersValue) {
            viewModel.refresh()
            resetFiltersValue = false
        }
        if (viewModel.approvalHolidays.value.loadApprovalHolidays) {
            viewModel.getApprovalHolidays()
            viewModel.getDepartments()
        }
    }

    /**
     * One grid cell. isActive controls clickability, isCurrentMonth controls the grey text and the
     * white text on selection, and isInRange means strictly between the earliest and latest
     * selected days.
     */
    data class CalendarDay(
        val day: Int,
        val isSelected: Boolean,
        val isInRange: Boolean,
        val isActive: Boolean,
        val isCurrentMonth: Boolean,
        val isToday: Boolean = false
    )
}
