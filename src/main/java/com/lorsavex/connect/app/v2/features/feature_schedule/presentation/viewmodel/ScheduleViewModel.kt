/*
 * Drives a schedule screen by keeping one Compose ScheduleState snapshot that each method replaces
 * with a modified copy, alongside a StateFlow that holds dashboard data. Creating the ViewModel
 * starts loads for appointments, shifts, appointment types, holiday balance, holiday types and
 * filter apps. Each load runs in its own viewModelScope coroutine and writes only its own fields
 * back, so results can arrive in any order. Leave creation reads selectedDays,
 * leaveRequestTypeSelected and leaveRequestComment, and deletion reads idDelete, so the matching
 * setters must run first. The sheet hides after a successful create only if the UI has assigned
 * coroutineScope and bottomSheetState.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.utils.addDaysToDate
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.DashboardModel
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.HolidayBalance
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.HolidayBalanceTimeFormat
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetMyScheduleDashboardUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.ScheduleUseCases
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave.getFirstDayOfYear
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave.getLastDayOfYear

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val scheduleUseCases: ScheduleUseCases,
    private val getMyScheduleDashboardUseCase: GetMyScheduleDashboardUseCase
) : ViewModel() {

    /**
     * Writers build the new state from scheduleState.value at the moment of assignment, so a later
     * write keeps fields set by other coroutines in the meantime.
     */
    private val _scheduleState = mutableStateOf(ScheduleState())
    val scheduleState: State<ScheduleState> = _scheduleState
    /**
     * Starts as null and changes only when getDashboard receives non-null data; it is never reset
     * to null.
     */
    private var _dashboardState = MutableStateFlow<DashboardModel?>(null)
    var dashboardState: StateFlow<DashboardModel?> = _dashboardState
    val showDialog: MutableState<Boolean> = mutableStateOf(false)

    //ModalBottomSheet
    var scaffoldState: ScaffoldState? = null
    /**
     * Supplied by the UI; it is used only to launch bottomSheetState.hide() after a successful
     * create, and if it is null the hide is skipped.
     */
    var coroutineScope: CoroutineScope? = null

    @OptIn(ExperimentalMaterialApi::class)
    var bottomSheetState: ModalBottomSheetState? = null

    /**
     * These launches do not wait for each other. getAppointmentTypes and getFilterApps make the
     * same call into appointmentTypes, so whichever finishes last sets the value.
     */
    init {
        getAppointments()
        getShifts()
        getAppointmentTypes()
        getHolidayBalance()
        getHolidaysType()
        getFilterApps()
    }

    /**
     * Appends without checking for duplicates, so adding the same day twice stores it twice;
     * removeDayToSelectedDay then removes only one of the two.
     */
    fun addDayToSelectedDay(day: Calendar){
        _scheduleState.value = scheduleState.value.copy(selectedDays = scheduleState.value.selectedDays + day)
    }

    fun updateLeaveStatus(status: LeaveStatus) {
        // Every status change also resets leaveError to this placeholder. Only the error
        // branches put a real message in.
        _scheduleState.value = scheduleState.value.copy(
            leaveStatus = status,
            leaveError = "Generic Error"
        )
    }

    fun updateAppointmentsStatus(status: AppointmentsStatus) {
        _scheduleState.value = scheduleState.value.copy(
            appointmentsStatus = status
        )
    }

    fun updateRosterStatus(status: RosterStatus) {
        _scheduleState.value = scheduleState.value.copy(
            rosterStatus = status
        )
    }

    /**
     * List minus removes the first element equal to day. Calendar equality compares the time and
     * the calendar settings, not just the date.
     */
    fun removeDayToSelectedDay(day: Calendar){
        _scheduleState.value = scheduleState.value.copy(selectedDays = scheduleState.value.selectedDays - day)
    }

    /**
     * A flag separate from leaveStatus. Only createLeaveRequest sets and clears it, and every
     * branch of the response clears it.
     */
    fun leaveRequestLoading(value: Boolean){
        _scheduleState.value = scheduleState.value.copy(leaveRequestLoading = value)
    }

    /**
     * A response with null data is ignored, so a failed fetch leaves the previous dashboard value
     * visible.
     */
    fun getDashboard() {
        viewModelScope.launch {
            val response = getMyScheduleDashboardUseCase.executeAsync(Unit)
            if (response.data != null) {
                _dashboardState.value = response.data
            }
        }
    }
    /**
     * Sets LOADING first, which also resets leaveError, then calls the use case with the selected
     * days as Date values. Success appends the returned data to leaves without refetching, and an
     * error stores the use case's message. With no type selected, the localized R.string.error is
     * shown instead.
     */
    fun createLeaveRequest() {
        updateLeaveStatus(LeaveStatus.LOADING)
        leaveRequestLoading(true)
        viewModelScope.launch {
            // No leave type selected leaves the response null and is reported as an error
            val response = _scheduleState.value.leaveRequestTypeSelected?.let {
                scheduleUseCases.createLeaveRequest(
                    _scheduleState.value.selectedDays.map { it.time },
                    it,
                    _scheduleState.value.leaveRequestComment
                )
            }
            when (response) {
                is Resource.Success -> {
                    leaveRequestLoading(false)
                    // The leave is added to the local list, so the screen shows it before any
                    // getLeaveRequests reload.
                    _scheduleState.value = scheduleState.value.copy(
                        leaveStatus = LeaveStatus.SUCCESSCREATE,
                        leaves = _scheduleState.value.leaves + response.data!!
                    )
                    // hide() is a suspend function on the sheet state, so it needs a coroutine; it
                    // runs in the UI-supplied scope instead of viewModelScope.
                    coroutineScope?.launch {
                        bottomSheetState?.hide()
                    }

                }
                is Resource.Error -> {
                    leaveRequestLoading(false)
                    _scheduleState.value = scheduleState.value.copy(
                        leaveStatus = LeaveStatus.ERROR,
                        leaveError = response.errorMessage!!
                    )
                }
                null -> {
                    leaveRequestLoading(false)
                    _scheduleState.value = scheduleState.value.copy(
                        leaveStatus = LeaveStatus.ERROR,
                        leaveError = LorsavexApplication.getContext().getString(R.string.error)
                    )
                }
            }
        }
    }

    fun setDeletionId(id: String){
        _scheduleState.value = scheduleState.value.copy(idDelete = id)
    }

    fun changeYear(year: Int){
        _scheduleState.value = scheduleState.value.copy(leavesFilterYear = year)
    }

    /**
     * Sends whatever idDelete holds, so setDeletionId has to be called first. Both outcomes clear
     * idDelete, so an old id is not sent again.
     */
    fun deleteLeaveRequests() {
        updateLeaveStatus(LeaveStatus.LOADING)
        viewModelScope.launch {
            val response = scheduleUseCases.deleteLeaveRequests(
                _scheduleState.value.idDelete
            )
            when (response) {
                is Resource.Success -> {
                    // Only the status changes here; the deleted entry stays in leaves until the
                    // list is reloaded.
                    _scheduleState.value = scheduleState.value.copy(
                        leaveStatus = LeaveStatus.SUCCESSDELETE,
                        idDelete = ""
                    )
                }
                is Resource.Error -> {
                    _scheduleState.value = scheduleState.value.copy(
                        leaveStatus = LeaveStatus.ERROR,
                        leaveError = response.errorMessage!!,
                        idDelete = ""
                    )
                }
            }
        }
    }

    /**
     * On failure, appointmentTypes is set to an empty list rather than keeping its earlier value.
     */
    fun getAppointmentTypes() {
        viewModelScope.launch {
            val response = scheduleUseCases.getAppointmentTypes()
            when (response) {
                is Resource.Success -> {
                    _scheduleState.value = scheduleState.value.copy(
                        appointmentTypes = response.data!!
                    )
                }
                is Resource.Error -> {
                    _scheduleState.value = scheduleState.value.copy(
                        appointmentTypes = emptyList()
                    )
                }
            }
        }
    }

    fun getFilterApps() {
        viewModelScope.launch {
            val response = scheduleUseCases.getAppointmentTypes()
            when (response) {
                is Resource.Success -> {
                    _scheduleState.value = scheduleState.value.copy(
                        appointmentTypes = response.data!!
                    )
                }
                is Resource.Error -> {
                    _scheduleState.value = scheduleState.value.copy(
                        appointmentTypes = emptyList()
                    )
                }
            }
        }
    }

    /**
     * The preference maps true to Days and maps false or null to Hours. An error leaves the
     * current format unchanged.
     */
    suspend fun isHolidayBalancesInDays(){
        when(val response = scheduleUseCases.getHolidayBalancesInDays.executeSync(Unit)){
            is Resource.Success -> {
                _scheduleState.value = scheduleState.value.copy(
                    holidays = scheduleState.value.holidays.copy(
                        timeFormat = if(response.data == true) HolidayBalanceTimeFormat.Days else HolidayBalanceTimeFormat.Hours
                    )
                )
            }
            is Resource.Error -> {}
        }
    }

    /**
     * Flips the unit. For example, if the current format is Hours, inDays is true, true is stored
     * and the state shows Days. The state flips whatever the setter returns.
     */
    fun changeHolidayTimeUnit(){
        viewModelScope.launch {
            val inDays = _scheduleState.value.holidays.timeFormat == HolidayBalanceTimeFormat.Hours
            scheduleUseCases.setHolidayBalancesInDays.executeSync(inDays)

            _scheduleState.value = scheduleState.value.copy(
                holidays = scheduleState.value.holidays.copy(
                    timeFormat = if(inDays) HolidayBalanceTimeFormat.Days else HolidayBalanceTimeFormat.Hours
                )
            )
        }
    }

    /**
     * The two child coroutines run concurrently, and either order ends with both the balance and
     * the format in place. If the format arrives first, the balance copies it. If the balance
     * arrives first, the format is later copied onto it. Null data or an error falls back to a
     * default HolidayBalance.
     */
    fun getHolidayBalance() {
        viewModelScope.launch {
            launch {
                isHolidayBalancesInDays()
            }
            launch {
                val response = scheduleUseCases.getHolidays()

                _scheduleState.value = when (response) {
                    is Resource.Success -> {
                        scheduleState.value.copy(
                            holidays = response.data?.copy(
                                timeFormat = scheduleState.value.holidays.timeFormat
                            ) ?: HolidayBalance()
                        )
                    }
                    is Resource.Error -> {
                        scheduleState.value.copy(
                            leaveStatus = LeaveStatus.HOLIDAYERROR,
                            holidays = HolidayBalance()
                        )
                    }
                }
            }
        }
    }

    /**
     * Both the call and the state writes run on Dispatchers.IO. Null entries in the returned list
     * are dropped.
     */
    fun getHolidaysType(){
        viewModelScope.launch{
            withContext(Dispatchers.IO){
                val response = scheduleUseCases.getHolidaysType()
                when (response) {
                    is Resource.Success -> {
                        _scheduleState.value = scheduleState.value.copy(
                            holidaysType = response.data!!.filterNotNull()
                        )
                    }
                    is Resource.Error -> {
                        _scheduleState.value = scheduleState.value.copy(
                            leaveStatus = LeaveStatus.HOLIDAYERROR
                        )
                    }
                }
            }
        }
    }

    /**
     * Requests a three-day window. A filter date on the 10th gives dateFrom on the 10th and dateTo
     * on the 12th, both formatted as yyyy-MM-dd. An error clears any appointments that were shown
     * before.
     */
    fun getAppointments() {
        updateAppointmentsStatus(AppointmentsStatus.LOADING)
        viewModelScope.launch {
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
            var appType = DynamicAppEnum.ALL_APPS
            // The selected app name, uppercased with the root locale, must match a
            // DynamicAppEnum name, or valueOf throws inside this coroutine. With no app selected,
            // ALL_APPS is used.
            if (_scheduleState.value.appointmentAppSelected != null) {
                appType =
                    DynamicAppEnum.valueOf(_scheduleState.value.appointmentAppSelected!!.uppercase(
                        Locale.ROOT))
            }

            val response = scheduleUseCases.getAppointments(
                dateFrom = dateFormatter.format(_scheduleState.value.appointmentsFilterDate),
                dateTo = dateFormatter.format(
                    addDaysToDate(
                        _scheduleState.value.appointmentsFilterDate,
                        2
                    )
                ),
                app = appType
            )
            when (response) {
                is Resource.Success -> {
                    _scheduleState.value = scheduleState.value.copy(
                        appointmentsStatus = AppointmentsStatus.LOADED,
                        appointments = response.data!!
                    )
                }
                is Resource.Error -> {
                    _scheduleState.value = scheduleState.value.copy(
                        appointmentsStatus = AppointmentsStatus.ERROR,
                        appointments = emptyList()
                    )
                }
            }
        }
    }

    /**
     * Covers the whole of leavesFilterYear, from its first to its last day. An empty list gives
     * EMPTY and a non-empty one gives LOADED. An error clears leaves and stores the message.
     */
    fun getLeaveRequests(){
        updateLeaveStatus(LeaveStatus.LOADING)
        viewModelScope.launch {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val response = scheduleUseCases.getLeaveRequests(
                formatter.format(getFirstDayOfYear(_scheduleState.value.leavesFilterYear)),
                formatter.format(getLastDayOfYear(_scheduleState.value.leavesFilterYear))
            )
            when(response){
                is Resource.Success -> _scheduleState.value = scheduleState.value.copy(
                    leaveStatus = if(response.data?.isEmpty() == true) LeaveStatus.EMPTY else LeaveStatus.LOADED,
                    leaves = response.data!!
                )
                is Resource.Error -> _scheduleState.value = scheduleState.value.copy(
                    leaveStatus = LeaveStatus.ERROR,
                    leaves = emptyList(),
                    leaveError = response.errorMessage!!
                )
            }
        }
    }

    /**
     * The end date is the start plus six days, so the request always covers seven calendar days in
     * a row starting from the computed week start.
     */
    fun getShifts(){
        updateRosterStatus(RosterStatus.LOADING)
        viewModelScope.launch {
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
            val startDate = Calendar.getInstance()
            startDate.time = getPreviousFirstDayOfWeek(scheduleState.value.rosterFilterDate)
            val endDate = Calendar.getInstance()
            endDate.time = getPreviousFirstDayOfWeek(scheduleState.value.rosterFilterDate) //Start Monday
            endDate.add(Calendar.DAY_OF_WEEK, 6) //+6 , End Sunday
            val response = scheduleUseCases.getShifts(
                "",
                dateFormatter.format(startDate.time),
                dateFormatter.format(endDate.time)
            )
            // If shifts is null inside the data, the isEmpty check is not true, so the status
            // becomes LOADED rather than EMPTY. An error keeps the shifts from the previous load.
            when(response){
                is Resource.Success -> _scheduleState.value = scheduleState.value.copy(
                    rosterStatus = if(response.data?.shifts?.isEmpty() == true) RosterStatus.EMPTY else RosterStatus.LOADED,
                    shifts = response.data!!,
                )
                is Resource.Error -> _scheduleState.value = scheduleState.value.copy(
                    rosterStatus = RosterStatus.ERROR
                )
            }
        }
    }

    /**
     * Only moves the date. getShifts reads rosterFilterDate when it runs, so it must be called
     * again to load the new week.
     */
    fun addDaysToRosterFilterDate(days: Int) {
        _scheduleState.value = scheduleState.value.copy(
            rosterFilterDate = addDaysToDate(
                _scheduleState.value.rosterFilterDate,
                days
            )
        )
    }

    /**
     * Uses the same helper with the sign flipped; passing 7 moves the filter back one week.
     */
    fun subtractDaysToRosterFilterDate(days: Int) {
        _scheduleState.value = scheduleState.value.copy(
            rosterFilterDate = addDaysToDate(
                _scheduleState.value.rosterFilterDate,
                -days
            )
        )
    }

    fun updateLeaveRequestTypeSelected(type: LeaveRequestType){
        _scheduleState.value = scheduleState.value.copy(leaveRequestTypeSelected = type)
    }

    fun updateLeaveRequestComment(comment: String){
        _scheduleState.value = scheduleState.value.copy(leaveRequestComment = comment)
    }

    /**
     * Clears the type and the days but keeps leaveRequestComment, so the next form opens with the
     * previous comment.
     */
    fun cleanAddForm(){
        _scheduleState.value = scheduleState.value.copy(leaveRequestTypeSelected = null, selectedDays = emptyList())
    }

    /**
     * True only when at least one day is selected and a leave type is chosen, which are the two
     * inputs createLeaveRequest needs to make the call.
     */
    fun buttonEnabled() = _scheduleState.value.selectedDays.isNotEmpty() && _scheduleState.value.leaveRequestTypeSelected != null
}
