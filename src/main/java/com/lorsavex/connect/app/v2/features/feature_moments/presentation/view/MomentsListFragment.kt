/*
 * Shows a moments list screen inside a Fragment, with bottom sheets for actions on one moment and
 * a date filter that uses a calendar. onCreateView reads the hotel argument, hosts a ComposeView
 * and observes MomentsViewModel state; error and delete-success flags are shown in MainTabActivity
 * boxes and reset on the view model. One ModalBottomSheetState is shared by the back handler, the
 * sheet-hidden effect, the filter chips and the sheet content, and closeSheet hides it from a
 * remembered coroutine scope. getDaysInMonth builds a Monday-first grid of CalendarDay cells whose
 * selection and range flags come from the state's selectedDays, and DayCell draws each cell.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.helpers.nonScaledSp
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.adapters.IMomentsListener
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.RequestStates
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt entry point: the annotation's argument names Fragment as the base, and the class extends
 * Hilt_MomentsListFragment so the view model and other bindings can be injected. It also
 * implements IMomentsListener and is passed as this@MomentsListFragment to the screen's helper
 * objects.
 */
@AndroidEntryPoint(Fragment::class)
class MomentsListFragment : Hilt_MomentsListFragment(), IMomentsListener {

    /**
     * Hotel id read from the HOTEL argument in onCreateView; it stays null when newInstance was
     * called without one.
     */
    private var hotelID: String? = null
    private var maxHeight: Dp = 0.dp

    /**
     * Fragment-scoped view model from viewModels(): it is created on first access and kept across
     * configuration changes, so momentsState survives the ComposeView being rebuilt.
     */
    internal val viewModel: MomentsViewModel by viewModels()


    /**
     * Builds the whole screen as a ComposeView instead of inflating a layout. The back handler,
     * the hidden-sheet effect, the top bar and the sheet content are all created in one setContent
     * block, so they share the same ModalBottomSheetState and coroutine scope.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @SuppressLint("StateFlowValueCalledInComposition", "UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call's return value is ignored; the view returned is the ComposeView below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Get hotel from args
        arguments?.let {
            // Reads the id that newInstance wrote under the same HOTEL key; a missing key leaves
            // hotelID null.
            hotelID = it.getString(HOTEL)
        }


        return ComposeView(requireContext()).apply {
            setContent {
                // Scope tied to this composition, which closeSheet uses to run the hide animation.
                val coroutineScope = rememberCoroutineScope()
                // With skipHalfExpanded the sheet settles only in Hidden or Expanded, and Expanded
                // is the only open value that onBackTriggered checks.
                val modalBottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true,
                )
                // Returns the launched Job without waiting for it, so plain click and back
                // handlers that are not suspend functions can call it.
                val closeSheet: () -> Job = { coroutineScope.launch { modalBottomSheetState.hide() } }

                // Collects the view model's state flow only while the view lifecycle is at least
                // STARTED; each read of momentState.value below causes a recomposition when the
                // state changes.
                val momentState = viewModel.momentsState.collectAsStateWithLifecycle()

                // Load initial data
                LaunchedEffect(Unit) {
                    // Runs when the content first enters composition and invokes
                    // RefreshMomentsOnCreate with the effect's coroutine scope; because the key is
                    // Unit, recompositions do not run it again.
                    RefreshMomentsOnCreate(this@MomentsListFragment)(this)
                }


                // This check runs during composition and is evaluated again on every
                // recomposition, so setIdleStatus is called on the view model before the error box
                // is shown.
                if (momentState.value.requestStates == RequestStates.ERROR) {
                    viewModel.setIdleStatus()
                    // Uses the generic error string when the state carries no message.
                    showError(momentState.value.errorMessage ?: stringResource(R.string.error))
                }

                // SUCCESS DELETING MOMENT
                if (momentState.value.sendDeletedMessageSuccess){
                    // Same pattern as the error branch: the flag is cleared on the view model
                    // before the success box is shown. The host activity must be a
                    // MainTabActivity, otherwise the cast throws a ClassCastException.
                    viewModel.updateDeleteSuccess(false)
                    (activity as MainTabActivity).showSuccessBox(requireActivity().getString(
                        R.string.success), requireActivity().getString(
                        R.string.success_deleting_moment))
                }

                // Remembered flag handed to ThemedSheetContent; it starts false and survives
                // recompositions, but it is reset when the fragment view is recreated.
                val showFilterList = remember { mutableStateOf(false) }

                ///BACK FUNCTION
                LaunchedEffect(Unit) {
                    // Registered against viewLifecycleOwner, so the callback is removed when this
                    // view is destroyed and a recreated view adds its own. It is enabled from the
                    // start, so it receives every back press while the view is alive.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                // Passes the live sheet state and closeSheet, so a back press
                                // closes an open sheet before it leaves the screen.
                                onBackTriggered(modalBottomSheetState, closeSheet)
                            }
                        }
                    )
                }

                // Keyed on the sheet's currentValue, so the effect restarts each time the sheet
                // settles in a new value and SheetHiddenHandler receives the current state
                // together with the effect's scope.
                LaunchedEffect(modalBottomSheetState.currentValue) {
                    SheetHiddenHandler(modalBottomSheetState, this@MomentsListFragment, momentState)(this)

                }

                // The top bar and the body both receive this fragment; the body also receives the
                // scaffold's inner padding as it.
                Scaffold(
                    topBar = {
                        ThemedContent(this@MomentsListFragment).invoke()
                    },
                    backgroundColor = colorResource(id = R.color.white)
                ) {
                    // ThemedSheetContent receives the sheet state, closeSheet, the collected
                    // state, the filter flag and the scope, which ties together the pieces created
                    // above.
                    ThemedSheetContent(modalBottomSheetState, this@MomentsListFragment, closeSheet, momentState, showFilterList, coroutineScope)(it)
                }
            }
        }
    }

    /**
     * Shows the message in the host activity's error box with a null title; requireActivity throws
     * if the fragment is detached, and the host must be a MainTabActivity.
     */
    private fun showError(error: String) {
        (requireActivity() as MainTabActivity).showErrorBox(null, error)
    }

    /**
     * Formats as two-digit day, two-digit month and four-digit year separated by slashes, so the
     * 5th of March becomes 05/03/ followed by the year; a null date becomes an empty string.
     */
    internal fun formatDate(date: Date?): String {
        if (date == null) {
            return ""
        }
        // A formatting failure also returns an empty string, so callers never get an exception
        // from this method.
        return try {
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Takes a zero-based Calendar month, where 0 is January, and returns its full name in the
     * default locale. The default calendar is lenient, so values outside 0..11 roll over; for
     * example, 12 gives January.
     */
    internal fun getMonthName(month: Int): String {
        val calendar = Calendar.getInstance()
        // Day 1 keeps months shorter than today's date from rolling over
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        val simpleDateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Text for the date filter chip. With both dates it returns formatDate(dateFrom), the
     * localised "to" word and formatDate(dateTo) joined by spaces. With only dateFrom it shows
     * that one date. In every other case, including when only dateTo is set, it shows the
     * placeholder string.
     */
    internal fun textRequestFilter(momentsState: MomentsState): String {
        if (momentsState.dateFrom != null && momentsState.dateTo != null) {
            return formatDate(momentsState.dateFrom) + " " +
                getString(R.string.approval_request_to) + " " +
                formatDate(momentsState.dateTo)
        }
        if (momentsState.dateFrom != null) {
            return formatDate(momentsState.dateFrom)
        }
        return getString(R.string.approval_requested_date)
    }

    /**
     * The moment's type in a list row, e.g. WORK_ANNIVERSARY shows as "Work anniversary".
     */
    @Composable
    internal fun momentRowDetails(item: Moment) {
        // A null momentType makes the subtitle null, because every step of the chain is null-safe.
        AlkRowItemText(
            title = stringResource(R.string.type),
            subtitle = capitalizeFirstLetter(item.momentType?.replace("_", " ")?.lowercase())
        )
    }

    /**
     * Uppercases the first character and lowercases the rest in the default locale, then turns
     * underscores into spaces, so "aBC_dE" becomes "Abc de". Null and empty input are returned
     * unchanged.
     */
    fun capitalizeFirstLetter(input: String?): String? {
        if (input.isNullOrEmpty()) {
            return input
        }
        return (input.substring(0, 1).uppercase(Locale.getDefault()) +
            input.substring(1).lowercase(Locale.getDefault())).replace("_", " ")
    }

    // True when the date lies strictly between the earliest and latest selected dates
    fun checkRange(calendar: Calendar, calendarList: List<Calendar>): Boolean {
        // With no selected dates, no day can be in range.
        if (calendarList.isEmpty()) {
            return false
        }
        // Both ends come from the same non-empty list, so neither is null here. With one selected
        // date they are the same instant, and no day lies strictly between them.
        val minDate = calendarList.minByOrNull { it.timeInMillis }
        val maxDate = calendarList.maxByOrNull { it.timeInMillis }
        // The strict comparisons keep the two chosen endpoints out of the range, because
        // isSelected marks them instead. For example, selections on the 3rd and the 7th mark the
        // 4th, 5th and 6th as in range.
        return calendar.after(minDate) && calendar.before(maxDate)
    }

    // Builds a 6-week grid starting on Monday, dropping the last week if it has no day of this month
    fun getDaysInMonth(month: Int, year: Int, daysSelected: List<Calendar>): List<CalendarDay> {
        // All fields are set before any get, so the calendar resolves to the 1st of the requested
        // month and year.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Length of the requested month, for example 29 for February in a leap year.
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Offset of the first day counted from Monday
        val firstDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 % 7

        // The offset maps Calendar's Sunday=1…Saturday=7 onto Monday=0…Sunday=6; a month that
        // starts on a Wednesday (4) gives (4+5)%7 = 2 leading cells. The previous month wraps
        // across the year, so month 0 gives month 11 of year - 1.
        val prevMonth = if (month == 0) 11 else month - 1
        val prevYear = if (month == 0) year - 1 else year
        val prevCalendar = Calendar.getInstance()
        prevCalendar.set(Calendar.DAY_OF_MONTH, 1)
        prevCalendar.set(Calendar.MONTH, prevMonth)
        prevCalendar.set(Calendar.YEAR, prevYear)
        // Used to number the trailing previous-month cells, for example 31 when the previous month
        // is January.
        val daysInPrevMonth = prevCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // The cells are built in three passes: the month's own days, then previous-month days
        // inserted in front of them, then next-month days appended until there are 42 cells (six
        // weeks).
        val days = mutableListOf<CalendarDay>()

        // Days of the current month
        for (day in 1..daysInMonth) {
            // contains relies on Calendar.equals, which matches only an entry at exactly this
            // midnight instant with the same calendar settings, so selectedDays must be stored
            // with their time fields zeroed in the same way.
            val isSelected = daysSelected.contains(Calendar.getInstance().apply {
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            })
            // A new midnight Calendar is built again for the range check against the earliest and
            // latest selected dates.
            val isInRange = checkRange(Calendar.getInstance().apply {
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }, daysSelected)
            // Compares against the current system date. Only cells of the displayed month can be
            // marked as today, because the other two passes leave isToday false.
            val isToday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == day &&
                Calendar.getInstance().get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                Calendar.getInstance().get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            // Current-month cells are active and belong to the current month, so DayCell makes
            // them clickable and gives them black text.
            days.add(CalendarDay(day, isSelected, isInRange, true, true, isToday))
        }

        // Trailing days of the previous month
        for (i in 1..firstDayOfWeek) {
            // Counts back from the end of the previous month: with 2 leading cells and a 31-day
            // previous month, i = 1 gives 30 and i = 2 gives 31.
            val day = daysInPrevMonth - (firstDayOfWeek - i)
            if (daysSelected.contains(Calendar.getInstance().apply {
                    set(Calendar.MONTH, prevMonth)
                    set(Calendar.YEAR, prevYear)
                    set(Calendar.DAY_OF_MONTH, day)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                })) {
                Log.e("TAG", "Day selected: $day")
            }
            // Selection and range flags are computed the same way as for current-month days, so a
            // range that crosses the month boundary still shades these greyed cells.
            val isSelected = daysSelected.contains(Calendar.getInstance().apply {
                set(Calendar.MONTH, prevMonth)
                set(Calendar.YEAR, prevYear)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            })
            val isInRange = checkRange(Calendar.getInstance().apply {
                set(Calendar.MONTH, prevMonth)
                set(Calendar.YEAR, prevYear)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }, daysSelected)
            // Previous-month cells go in at index i - 1, so they run up to the 1st. They are
            // inactive and not current month, so DayCell greys them and gives them no click handler.
            days.add(i - 1, CalendarDay(day, isSelected, isInRange, false, false))
        }

        // Leading days of the next month up to 42 cells
        val remainingDays = 42 - days.size
        // remainingDays fills the grid up to 42 cells: a 30-day month with 2 leading cells has 32
        // cells and gets next-month days 1 to 10. Month 11 wraps to month 0 of year + 1.
        val nextMonth = if (month == 11) 0 else month + 1
        val nextYear = if (month == 11) year + 1 else year
        for (day in 1..remainingDays) {
            val isSelected = daysSelected.contains(Calendar.getInstance().apply {
                set(Calendar.MONTH, nextMonth)
                set(Calendar.YEAR, nextYear)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            })
            val isInRange = checkRange(Calendar.getInstance().apply {
                set(Calendar.MONTH, nextMonth)
                set(Calendar.YEAR, nextYear)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }, daysSelected)
            // Appended after the current month's days; like the leading cells, these are inactive
            // and not in the current month.
            days.add(CalendarDay(day, isSelected, isInRange, false, false))
        }

        // Drops the sixth week when it holds no day of this month. A 30-day month that starts on a
        // Monday has 30 cells and gets 12 next-month days; the last seven (6 to 12) are removed,
        // leaving 35. Only one week is checked, so a 28-day month that starts on a Monday keeps
        // one full row of next-month days.
        val lastWeek = days.takeLast(7)
        if (lastWeek.filter { !it.isCurrentMonth }.size == 7) {
            days.removeAll(lastWeek)
        }
        // The result always has 35 or 42 cells in Monday-first order, and CalendarView passes it
        // to CalendarViewLazyListContent.
        return days
    }


    ///BOTTOM SHEETS AND MODAL ///
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun modalFilterMore(momentsState: MomentsState, viewModel: MomentsViewModel, closeSheet: () -> Job, onDialog: () -> Unit) {

        // Action sheet for the selected moment with rows for edit, share as news, share to chat
        // and delete, each 50dp tall with a divider below. Each click builds its helper object
        // from closeSheet, the view model, the state or onDialog at that moment and invokes it.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 16.dp)
                .background(MaterialTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // True when the selected moment's user id differs from the session user's id. With no
            // selected moment or user, the nullable equals compares null with that id, so the chat
            // row still appears unless the session id is also null.
            val isAdminMoment = !momentsState.momentSelected?.user?.id.equals(
                UserSession.currentUser.id)

            // Edit
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(50.dp)
                    .clickable { FilterMoreCreateMoment(closeSheet, viewModel, momentsState)() },
                contentAlignment = Alignment.CenterStart
            ) {
              Text(
                  text = stringResource(R.string.edit_moment),
                  color = colorResource(R.color.v3_grey_10),
                  fontSize = 16.sp,
                  fontWeight = FontWeight(400),
                  fontFamily = openSansFamily
              )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.v3_grey_03),
                thickness = 1.dp
            )

            // Share news
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(50.dp)
                    .clickable { FilterMoreCreateNews(closeSheet, momentsState)() },
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringResource(R.string.share_news_moment),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.v3_grey_03),
                thickness = 1.dp
            )

            // The chat row appears only when the check above found a different owner.
            if (isAdminMoment) {
                // Share chat
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .height(50.dp)
                        .clickable { FilterMoreChatWithUser(closeSheet, momentsState)() },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = stringResource(R.string.share_chat_moment),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily
                    )
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.v3_grey_03),
                    thickness = 1.dp
                )
            }

            // Delete
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(50.dp)
                    .clickable { CloseSheetThenDialog(closeSheet, onDialog)() },
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringResource(R.string.delete_moments),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.v3_grey_03),
                thickness = 1.dp
            )


        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun modalFilterDates(momentsState: MomentsState, viewModel: MomentsViewModel, closeSheet: () -> Job) {
        // Date filter sheet, between 70dp and 700dp tall, with a top bar that has a close arrow,
        // then the calendar, then the apply button.
        Column(
            modifier = Modifier
                .heightIn(70.dp, 700.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ////TOP BAR ///
           modalTopBar(
               title = stringResource(R.string.approval_request_date),
               closeSheet = closeSheet
           )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Calendar View
                CalendarView(momentsState, viewModel)

                // The enabled flag is read from enableRequestButton on each recomposition; the
                // click passes the state, the view model and closeSheet to FilterDatesApply.
                AlkButton(
                    text = getString(R.string.approval_apply_filters),
                    enabled = viewModel.enableRequestButton(),
                    modifier = Modifier.semantics {

                    }
                        .padding(horizontal = dimensionResource(R.dimen.textinputs)),
                    onClick = { FilterDatesApply(momentsState, viewModel, closeSheet)() })
            }
        }
    }

    /**
     * Draws one 26dp circular cell: blue fill when the day is selected, light blue when it is
     * inside the range, a blue rim for today and grey text for days of neighbouring months.
     */
    @Composable
    fun DayCell(day: CalendarDay, daySelected: (CalendarDay) -> Unit = {}) {
        // Colors for text and rim
        val textColor = if (day.isCurrentMonth) Color.Black else Color.Gray
        val todayRimColor =
            if (day.isToday) colorResource(id = R.color.v3_blue_06) else Color.Transparent

        val circleColor = when {
            day.isSelected -> colorResource(id = R.color.v3_blue_06) // Exact day
            day.isInRange -> colorResource(id = R.color.v3_blue_01) // Between dates
            else -> Color.Transparent
        }

        // White text is used only on selected days of the current month; a selected day of a
        // neighbouring month keeps grey text on the blue fill.
        val finalTextColor = if (day.isSelected && day.isCurrentMonth) Color.White else textColor

        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(circleColor)
                .border(width = 2.dp, color = todayRimColor, shape = CircleShape)
                .then(
                    if (day.isActive) {
                        // Inactive days get no click handler, so taps on neighbour-month cells do
                        // nothing. The click is built from this composition's handler: a lambda here
                        // was remembered by day alone (the handler not compared) and kept an older one.
                        Modifier.clickable(onClick = DaySelectionClick(daySelected, day))
                    } else Modifier
                ), contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "${day.day}",
                modifier = Modifier.align(Alignment.Center),
                color = finalTextColor,
                fontSize = 14.nonScaledSp,
                lineHeight = 1.sp
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun modalTopBar(title: String, closeSheet: () -> Job) {
        // Sheet header: a back arrow that hides the sheet through closeSheet, followed by the
        // title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.pagetitles))
                .padding(top = 32.dp)
                .padding(bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            IconButton(onClick = { closeSheet() }, modifier = Modifier.size(18.dp)) {
                MomentsListFragmentArrowBackIcon.invoke()
            }

            Spacer(Modifier.width(dimensionResource(id = R.dimen.spacing_xs)))

            Text(
                text = title,
                color = colorResource(id = R.color.v3_grey_10),
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                fontSize = 18.sp,
                lineHeight = 22.sp
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun scrollableFilters(
        coroutineScope: CoroutineScope,
        modalBottomSheetState: ModalBottomSheetState,
        momentState: MomentsState,
        viewModel: MomentsViewModel
    ) {
        // The requested-date chip is always the first item; MomentsFilterButtonItems then adds its
        // own items to the same LazyListScope.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Date filter opening the calendar sheet
            item { RequestedDateFilterItem(this@MomentsListFragment, momentState, viewModel, coroutineScope, modalBottomSheetState)(this) }
            MomentsFilterButtonItems(momentState, this@MomentsListFragment, viewModel, coroutineScope, modalBottomSheetState)(this)
        }
    }


    /**
     * An expanded sheet is hidden first; otherwise the fragment pops the back stack of its parent
     * manager. Because the sheet cannot be half-expanded, Hidden is its only other settled value.
     */
    @OptIn(ExperimentalMaterialApi::class)
    fun onBackTriggered(
        modalState: ModalBottomSheetState,
        closeSheet: () -> Job
    ) {
        if (modalState.currentValue == ModalBottomSheetValue.Expanded) {
            closeSheet()
        } else {
            // popBackStack is asynchronous and acts on the FragmentManager that holds this
            // fragment.
            parentFragmentManager.popBackStack()
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun CalendarView(
        momentState: MomentsState,
        viewModel: MomentsViewModel
    ) {
        // Get current month and year (these can be updated dynamically)
        var currentMonth = remember { mutableStateOf(Calendar.getInstance().get(Calendar.MONTH)) }
        // currentMonth and currentYear start at today's month and are passed as mutable state to
        // CalendarViewLazyListContent; any change to them recomposes this function and rebuilds
        // the grid.
        var currentYear = remember { mutableStateOf(Calendar.getInstance().get(Calendar.YEAR)) }

        // The weekday labels start on Monday to match the Monday-first offset in getDaysInMonth.
        val weekDays = listOf(
            getString(R.string.approval_monday),
            getString(R.string.approval_tuesday),
            getString(R.string.approval_wednesday),
            getString(R.string.approval_thursday),
            getString(R.string.approval_friday),
            getString(R.string.approval_saturday),
            getString(R.string.approval_sunday)
        )


        // Get the list of days for the month
        val daysInMonth = getDaysInMonth(currentMonth.value, currentYear.value, momentState.selectedDays)


        // The grid above is recomputed on every recomposition from the latest selectedDays and
        // shown in a column with a fixed 450dp height.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(450.dp), //This is constant calendar line amounts, change value for +-
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Calendar Grid
            CalendarViewLazyListContent(daysInMonth, this@MomentsListFragment, momentState, currentMonth, currentYear, weekDays, viewModel)(this)
        }
    }

    /**
     * One grid cell. isActive decides whether DayCell adds a click handler, isCurrentMonth decides
     * the text colour and the trimming of the sixth week, and isSelected and isInRange choose the
     * fill.
     */
    data class CalendarDay(
        val day: Int,
        val isSelected: Boolean,
        val isInRange: Boolean,
        val isActive: Boolean,
        val isCurrentMonth: Boolean,
        val isToday: Boolean = false,
    )

    companion object {
        /**
         * Argument key shared by newInstance and onCreateView.
         */
        private const val HOTEL = "hotel"
        /**
         * The class's simple name, available to callers as a fragment or log tag.
         */
        val TAG = MomentsListFragment::class.simpleName

        /**
         * Factory that stores hotelID in the arguments Bundle, so it is restored together with the
         * fragment; a null id is stored as null and read back as null.
         */
        fun newInstance(hotelID: String? = null) = MomentsListFragment().apply {
            arguments = Bundle().apply {
                putString(HOTEL, hotelID)
            }
        }
    }
}
