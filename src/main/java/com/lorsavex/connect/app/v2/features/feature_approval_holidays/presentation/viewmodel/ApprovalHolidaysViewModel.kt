/*
 * Drives the holiday-approval screens from one immutable ApprovalHolidaysState snapshot, held in a
 * MutableStateFlow and changed only through copy-based update calls. The list side fetches
 * approvals page by page with a cursor. Status, date-range, department and employee-text filters
 * are read from the state on every fetch, so a filter change first resets holidayApprovals to an
 * empty page with an empty cursor and then refetches from the start. The detail side loads or
 * receives one selected approval, then fills in conflicts and roster notes from separate
 * coroutines that patch selectedApproval when they finish. Picked dates build a candidate range in
 * the compare fields, and onRequestFilterApplied copies it into the range that fetches use.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.capitalizeFirstLetter
import com.lorsavex.connect.app.core.utils.isSameDay
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.PaginatedApprovals
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.UserOnLeaveRequest
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.ApprovalHolidaysUseCases

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ApprovalHolidaysViewModel @Inject constructor(
    private val approvalHolidaysUseCases: ApprovalHolidaysUseCases,
) : ViewModel() {

    /**
     * Single source of truth for the screen. StateFlow.update re-runs its lambda if another writer
     * changed the value in between, so concurrent coroutines patching different fields do not lose
     * each other's changes.
     */
    private val _approvalHolidaysState = MutableStateFlow(ApprovalHolidaysState())
    /**
     * The JVM name is needed because the default getter, getApprovalHolidays(), would have the
     * same JVM signature as the getApprovalHolidays() function below.
     */
    @get:JvmName("approvalHolidaysState")
    val approvalHolidays: StateFlow<ApprovalHolidaysState> = _approvalHolidaysState

    /**
     * Renamed for the same reason as the state getter, to avoid clashing with getDepartments().
     * The list is read from the snapshot at call time and is not observable, so it does not follow
     * later updates.
     */
    @get:JvmName("departmentList")
    val departments: List<Department>
        get() = _approvalHolidaysState.value.filterDepartments

    /**
     * Loads the first page, or whatever page the stored cursor points at, with every active
     * filter, and replaces holidayApprovals instead of appending. Callers that change a filter
     * reset the cursor to "" before calling this.
     */
    fun getApprovalHolidays() {
        _approvalHolidaysState.update {
            it.copy(screenStatus = ApprovalHolidayStatus.LOADING)
        }
        viewModelScope.launch {
            val result = approvalHolidaysUseCases.getApprovalHolidays.invoke(
                cursor = approvalHolidays.value.holidayApprovals.cursor,
                statusFilter = approvalHolidays.value.statusFilter,
                startDate = approvalHolidays.value.dateFrom,
                endDate = approvalHolidays.value.dateTo,
                userKeyword = approvalHolidays.value.searchTextEmployee,
                departments = approvalHolidays.value.filterDepartmentSelected.mapNotNull {
                    // Departments without an id are dropped, so an id-less selection does not
                    // reach the query.
                    it.id
                }
            )
            // Only screenStatus is updated here. loadMoreStatus belongs to
            // getMoreApprovalHolidays.
            when (result) {
                is Resource.Error -> {
                    _approvalHolidaysState.update {
                        it.copy(
                            screenStatus = ApprovalHolidayStatus.ERROR_LOADING
                        )
                    }
                }

                is Resource.Success -> {
                    // A success carrying no data is shown as an empty page with hasMore false, so
                    // later paging has nothing further to request.
                    val approvalHolidays = result.data ?: PaginatedApprovals(
                        approvals = mutableListOf(),
                        hasMore = false,
                        cursor = "",
                    )

                    // EMPTY is chosen only when the response has an approvals list and that list
                    // has no items. Any other success shows FILLED.
                    val approvalHolidayStatus =
                        if (result.data?.approvals?.isEmpty() == true) ApprovalHolidayStatus.EMPTY
                        else ApprovalHolidayStatus.FILLED

                    _approvalHolidaysState.update {
                        it.copy(
                            screenStatus = approvalHolidayStatus,
                            holidayApprovals = approvalHolidays
                        )
                    }
                }
            }

        }
    }

    /**
     * Fills the department filter options, using an empty list when data is null. A failure marks
     * the whole list screen as ERROR, not just the details.
     */
    fun getDepartments() {
        viewModelScope.launch {
            val result = approvalHolidaysUseCases.getDepartments.invoke()
            when (result) {
                is Resource.Error -> {
                    _approvalHolidaysState.update {
                        it.copy(screenStatus = ApprovalHolidayStatus.ERROR)
                    }
                }

                is Resource.Success -> {
                    _approvalHolidaysState.update { it ->
                        it.copy(
                            filterDepartments = result.data ?: listOf()
                        )
                    }
                }
            }
        }
    }


    /**
     * Sets detailsStatus to LOADING, and on return sets it to FILLED or ERROR. Because getApproval
     * calls this right after marking details FILLED, the details go back to LOADING until the
     * conflict result arrives.
     */
    private fun getConflictCount(from: Date?, to: Date?, department: String?) {
        _approvalHolidaysState.update {
            it.copy(detailsStatus = ApprovalHolidayStatus.LOADING)
        }
        viewModelScope.launch {
            val result = approvalHolidaysUseCases.getApprovalConflictNumber.invoke(
                from,
                to,
                department
            )

            when (result) {
                is Resource.Error -> {
                    _approvalHolidaysState.update {
                        it.copy(detailsStatus = ApprovalHolidayStatus.ERROR)
                    }
                }

                is Resource.Success -> {
                    // The patch applies only if an approval is still selected when the result
                    // arrives. The total is computed from the selection current at that moment.
                    _approvalHolidaysState.update {
                        it.copy(
                            detailsStatus = ApprovalHolidayStatus.FILLED,
                            selectedApproval = it.selectedApproval?.copy(
                                usersOnConflict = result.data ?: emptyList(),
                                conflictCount = getTotalConflictCount(result.data ?: emptyList())
                            )
                        )
                    }
                }
            }


        }
    }

    /**
     * Runs alongside getConflictCount and does not touch detailsStatus. A failure leaves the state
     * unchanged, so existing roster notes stay as they were.
     */
    private fun getRosterNotes(from: Date?, to: Date?) {
        viewModelScope.launch {
            val result = approvalHolidaysUseCases.getApprovalRosterNotes.invoke(
                from,
                to
            )

            when (result) {
                is Resource.Error -> {

                }

                is Resource.Success -> {
                    _approvalHolidaysState.update {
                        it.copy(
                            selectedApproval = it.selectedApproval?.copy(
                                rosterNotes = result.data!!
                            )
                        )
                    }
                }
            }


        }
    }

    /**
     * Counts matching pairs, not people. For each PENDING requested day, every conflict entry on
     * the same calendar day with a count above 0 adds 1. Example: pending Mon and Tue, conflicts
     * [Mon count 2, Tue count 0, Mon count 1] gives 2, from the two Mon entries, and the count
     * values are never summed. Days with any other status are skipped.
     */
    private fun getTotalConflictCount(usersOnClonflict: List<UserOnLeaveRequest?>): Int {
        var totalCount = 0
        _approvalHolidaysState.value.selectedApproval?.requestedDates?.nodes?.forEach { date ->
            if (date.status == LeaveRequestStatusEnum.PENDING)
                usersOnClonflict.forEach { conflict ->
                    if (conflict?.date != null && date.requestDay != null &&
                        isSameDay(conflict.date, date.requestDay) && (conflict.count ?: 0) > 0
                    ) {
                        totalCount += 1
                    }
                }
        }
        return totalCount
    }

    /**
     * Moves the candidate range one tap at a time. Traced: a first tap gives from = tap and to =
     * null. A second tap of the 5th with the 10th already set gives 5..10 after ordering. A tap of
     * the 15th on 5..10 gives 10..15. A tap of the 2nd on 5..10 gives 2..5. A tap inside 5..10
     * leaves it unchanged.
     */
    fun addDayToSelectedDay(calendar: Calendar) {
        var dateFrom = _approvalHolidaysState.value.dateFromCompare
        var dateTo = _approvalHolidaysState.value.dateToCompare
        if (dateFrom == null) {
            // This branch also covers the state left by removeDayToSelectedDay clearing the start.
            // The old end becomes the start and the tap becomes the end, and both are ordered
            // below.
            dateFrom = dateTo
            dateTo = calendar.time
        } else if (dateTo == null) {
            dateTo = calendar.time
        } else if (calendar.time > dateTo) {
            dateFrom = calendar.time
        } else if (calendar.time < dateFrom) {
            dateTo = calendar.time
        } else {
            // Swaps the two ends. Since from was before to, the ordering step below swaps them
            // back, which is why a tap inside the range changes nothing.
            dateFrom = dateTo.also {
                dateTo = dateFrom
            }
        }

        // Store the compared range with the earlier date first
        if (dateFrom?.before(dateTo!!) == true) {
            _approvalHolidaysState.update {
                it.copy(dateFromCompare = dateFrom, dateToCompare = dateTo)
            }
        } else {
            _approvalHolidaysState.update {
                it.copy(dateFromCompare = dateTo, dateToCompare = dateFrom)
            }
        }

        // The tap is appended whatever branch ran, so tapping the same day twice adds a second
        // entry.
        val newList: List<Calendar> = _approvalHolidaysState.value.selectedDays + calendar
        _approvalHolidaysState.update {
            it.copy(selectedDays = newList)
        }
    }

    /**
     * Sets the result state that the details view reports after an evaluation.
     */
    fun changeStatus(status: ApprovalRequestsStatus) {
        _approvalHolidaysState.update {
            it.copy(detailsScreenStatus = status)
        }
    }

    /**
     * Clears only the candidate range and the picked days. The applied dateFrom and dateTo, and
     * the list built from them, stay as they are.
     */
    fun clearSelectedDays() {
        _approvalHolidaysState.update {
            it.copy(
                dateFromCompare = null,
                dateToCompare = null,
                selectedDays = mutableListOf()
            )
        }
    }

    /**
     * setSelectedApproval sets this to true, and evaluateRequests sets it back to false.
     */
    fun dialogStatus(value: Boolean) {
        _approvalHolidaysState.update {
            it.copy(initDialog = value)
        }
    }

    /**
     * True only when both ends of the compared range are set and differ from the applied range.
     * Changing just one end, or one day alone, keeps the button disabled.
     */
    fun enableRequestButton(): Boolean {
        // Example: applied range 1..5 and candidate 1..8 gives false, because the starts are
        // equal. Candidate 2..8 gives true.
        return (_approvalHolidaysState.value.dateFromCompare
            != _approvalHolidaysState.value.dateFrom) &&
                (_approvalHolidaysState.value.dateToCompare
                        != _approvalHolidaysState.value.dateTo) &&
                _approvalHolidaysState.value.dateFromCompare != null && _approvalHolidaysState.value.dateToCompare != null
    }

    /**
     * Sets loadApprovalHolidays and empties the list with its cursor before sending, so the next
     * list fetch starts from page one.
     */
    fun evaluateRequests(
        idList: List<RequestedDate>?,
        message: String?,
        status: LeaveRequestStatusEnum?
    ) {
        setLoadApprovalHoliday(true)
        getRefresh()
        viewModelScope.launch {
            val result = approvalHolidaysUseCases.evaluateHolidays(
                idList,
                message,
                status
            )
            when (result) {
                is Resource.Error -> {
                    _approvalHolidaysState.update {
                        it.copy(
                            isLoadingDetails = false,
                            detailsScreenStatus = ApprovalRequestsStatus.ERROR
                        )
                    }
                }

                is Resource.Success -> {
                    _approvalHolidaysState.update {
                        it.copy(
                            isLoadingDetails = false,
                            detailsScreenStatus = ApprovalRequestsStatus.OK,
                            isApprove = status == LeaveRequestStatusEnum.APPROVE,
                            selectedApproval = it.selectedApproval?.copy(
                                requestedDates = it.selectedApproval?.requestedDates?.copy(
                                    nodes = it.selectedApproval?.requestedDates?.nodes?.map { date ->
                                        if (idList?.contains(date) == true) {
                                            // Nodes are matched with equals on the whole
                                            // RequestedDate, unlike the id matching in the edit
                                            // methods, so a node whose hours or type were edited
                                            // after idList was built keeps its old status.
                                            date.copy(status = status)
                                        } else {
                                            date
                                        }
                                    }
                                )
                            )
                        )
                    }
                }
            }
        }
        // This runs straight after launch, so the dialog closes before the evaluation result is
        // known.
        dialogStatus(false)
    }

    /**
     * An empty id fails at once without a request. Otherwise the approval is stored, its editable
     * hours text is prepared, and then conflicts and roster notes are requested in parallel.
     */
    fun getApproval(id: String) {
        if (id.isEmpty()) {
            _approvalHolidaysState.update {
                it.copy(detailsStatus = ApprovalHolidayStatus.ERROR)
            }
        } else {
            _approvalHolidaysState.update {
                it.copy(detailsStatus = ApprovalHolidayStatus.LOADING)
            }
            viewModelScope.launch {
                val result = approvalHolidaysUseCases.getApproval.invoke(id)
                when (result) {
                    is Resource.Error -> {
                        _approvalHolidaysState.update {
                            it.copy(detailsStatus = ApprovalHolidayStatus.ERROR)
                        }
                    }

                    is Resource.Success -> {
                        _approvalHolidaysState.update {
                            it.copy(
                                selectedApproval = result.data,
                                detailsStatus = ApprovalHolidayStatus.FILLED,
                            )
                        }

                        // Seeds noOfHoursString from noOfHours, using "0" when the number is null,
                        // so the hours editor starts with text that
                        // updateSelectedApprovalDateHours then overwrites.
                        _approvalHolidaysState.update {
                            val rDates = it.selectedApproval?.requestedDates?.nodes?.map { node ->
                                node.copy(
                                    noOfHoursString = node.noOfHours?.toString() ?: "0"
                                )
                            }
                            it.copy(
                                selectedApproval = it.selectedApproval?.copy(
                                    requestedDates = it.selectedApproval?.requestedDates?.copy(
                                        nodes = rDates
                                    )
                                )
                            )
                        }

                        // The arguments are read after both updates above, so they come from the
                        // freshly stored approval. A missing department id is passed on as null.
                        getConflictCount(
                            _approvalHolidaysState.value.selectedApproval?.fromDate,
                            _approvalHolidaysState.value.selectedApproval?.toDate,
                            _approvalHolidaysState.value.selectedApproval?.user?.profile?.department?.id
                        )

                        getRosterNotes(
                            _approvalHolidaysState.value.selectedApproval?.fromDate,
                            _approvalHolidaysState.value.selectedApproval?.toDate
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds department checkbox options. The name filter is case-insensitive, and an empty
     * searchText matches every department. An option is checked when an equal Department is in the
     * selection. A missing id becomes "".
     */
    fun getDepartmentEnum(): List<FilterOption> {
        return _approvalHolidaysState.value.filterDepartments.filter {
            it.name.contains(_approvalHolidaysState.value.searchText, ignoreCase = true)
        }.map {
            FilterOption(
                it.id ?: "",
                it.name.beautifulPrint(),
                approvalHolidays.value.filterDepartmentSelected.contains(it)
            )
        }.toList()
    }

    fun getHolidaysType() {
        viewModelScope.launch {
            // The use case runs on the IO dispatcher. StateFlow.update may be called from that
            // thread, so no switch back is made before writing.
            withContext(Dispatchers.IO) {
                val result = approvalHolidaysUseCases.getHolidaysType.invoke()
                // A failure reports through detailsStatus, the same field the details fetches use.
                when (result) {
                    is Resource.Error -> {
                        _approvalHolidaysState.update {
                            it.copy(
                                detailsStatus = ApprovalHolidayStatus.ERROR
                            )
                        }
                    }

                    is Resource.Success -> {
                        _approvalHolidaysState.update {
                            it.copy(
                                holidaysType = result.data ?: emptyList()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the page after the stored cursor with the same filters as getApprovalHolidays and
     * appends it. hasMore and the cursor are taken from the new page, so repeated calls walk
     * forward through the pages.
     */
    fun getMoreApprovalHolidays() {
        _approvalHolidaysState.update {
            it.copy(
                loadMoreStatus = ApprovalHolidayStatus.LOADING
            )
        }

        viewModelScope.launch {
            val result = approvalHolidaysUseCases.getApprovalHolidays.invoke(
                cursor = approvalHolidays.value.holidayApprovals.cursor,
                statusFilter = approvalHolidays.value.statusFilter,
                startDate = approvalHolidays.value.dateFrom,
                endDate = approvalHolidays.value.dateTo,
                userKeyword = approvalHolidays.value.searchTextEmployee,
                departments = approvalHolidays.value.filterDepartmentSelected.map {
                    it.id!!
                }
            )
            when (result) {
                is Resource.Error -> {
                    // A failure flags both the load-more indicator and the screen. The items
                    // already loaded stay in place.
                    _approvalHolidaysState.update {
                        it.copy(
                            screenStatus = ApprovalHolidayStatus.ERROR_LOADING_MORE,
                            loadMoreStatus = ApprovalHolidayStatus.ERROR
                        )
                    }
                }

                is Resource.Success -> {
                    _approvalHolidaysState.update {
                        val data = result.data!!
                        it.copy(
                            loadMoreStatus = ApprovalHolidayStatus.FILLED,
                            holidayApprovals = PaginatedApprovals(
                                approvals = it.holidayApprovals.approvals?.plus(
                                    data.approvals!!
                                ),
                                hasMore = data.hasMore,
                                cursor = data.cursor
                            )
                        )
                    }
                }
            }

        }
    }

    /**
     * Only resets paging. It does not fetch, so a load must follow for the list to refill.
     */
    fun getRefresh() {
        _approvalHolidaysState.update {
            it.copy(
                holidayApprovals = PaginatedApprovals(mutableListOf(), false, "")
            )
        }
    }

    /**
     * Builds one display label for each known status, leaving out $UNKNOWN. A HashMap keeps no
     * order, so callers that need a fixed order must sort the entries.
     */
    fun getStatusEnum(): HashMap<LeaveRequestDefinitionOverallStatusEnum, String> {
        val list = hashMapOf<LeaveRequestDefinitionOverallStatusEnum, String>()
        LeaveRequestDefinitionOverallStatusEnum.values().filter {
            it != LeaveRequestDefinitionOverallStatusEnum.`$UNKNOWN`
        }.forEach {
            list[it] = (capitalizeFirstLetter(it.name) ?: "").beautifulPrint()
        }
        return list
    }

    /**
     * Sets the flag that evaluateRequests clears when its request finishes.
     */
    fun isDetailLoading(value: Boolean) {
        _approvalHolidaysState.update {
            it.copy(isLoadingDetails = value)
        }
    }

    /**
     * True only after the first tap of a range, when a start is set but no end, as traced in
     * addDayToSelectedDay.
     */
    fun isPickingSameDay(): Boolean {
        return _approvalHolidaysState.value.dateFromCompare != null &&
                _approvalHolidaysState.value.dateToCompare == null
    }

    /**
     * Toggles each given department: a selected one is removed and any other is added. Listing the
     * same department twice therefore leaves it as it was. Then the flag is set, paging is reset
     * and the list is refetched.
     */
    fun onDepartmentsChecked(departments: List<Department>) {
        for (department in departments) {
            if (approvalHolidays.value.filterDepartmentSelected.contains(department)
            ) {
                _approvalHolidaysState.update {
                    it.copy(
                        filterDepartmentSelected = it.filterDepartmentSelected.filter {
                            it != department
                        }.toMutableList()
                    )
                }
                continue
            }
            _approvalHolidaysState.update {
                it.copy(
                    filterDepartmentSelected = it.filterDepartmentSelected + department
                )
            }
        }

        _approvalHolidaysState.update {
            it.copy(
                applyDepartment = approvalHolidays.value.filterDepartmentSelected.isNotEmpty(),
                holidayApprovals = PaginatedApprovals(
                    mutableListOf(),
                    false,
                    ""
                )
            )
        }

        getApprovalHolidays()
    }

    fun onFilterChanged(newFilter: ApprovalHolidayFilter) {
        _approvalHolidaysState.update { it.copy(filterType = newFilter) }
    }

    /**
     * Copies the candidate range into the applied range and resets paging, but does not fetch.
     * getApprovalHolidays must follow. applyRequest takes the argument as given, even when the
     * range is null.
     */
    fun onRequestFilterApplied(value: Boolean) {
        _approvalHolidaysState.update {
            it.copy(
                dateFrom = approvalHolidays.value.dateFromCompare,
                dateTo = approvalHolidays.value.dateToCompare,
                applyRequest = value,
                holidayApprovals = PaginatedApprovals(
                    mutableListOf(),
                    false,
                    ""
                )
            )
        }
    }

    /**
     * Each change resets paging and starts a new fetch with the new text.
     */
    fun onSearchEmployeeChanged(value: String) {
        _approvalHolidaysState.update {
            it.copy(
                searchTextEmployee = value,
                holidayApprovals = PaginatedApprovals(
                    mutableListOf(),
                    false,
                    ""
                )
            )
        }

        getApprovalHolidays()
    }

    /**
     * Only narrows the department options built by getDepartmentEnum. No request is made.
     */
    fun onSearchTextChanged(value: String) {
        _approvalHolidaysState.update { it.copy(searchText = value) }
    }

    /**
     * Passing null removes the status filter and clears applyStatus. Any other value sets both,
     * then refetches from page one.
     */
    fun onStatusFilterApplied(value: LeaveRequestDefinitionOverallStatusEnum?) {
        _approvalHolidaysState.update {
            it.copy(
                statusFilter = value,
                applyStatus = value != null,
                holidayApprovals = PaginatedApprovals(
                    mutableListOf(),
                    false,
                    ""
                )
            )
        }

        getApprovalHolidays()
    }

    /**
     * Resets every filter to the PENDING default without fetching. resetFilters also empties
     * filterDepartments, so getDepartments must run again to restore the options.
     */
    fun refresh() {
        resetFilters()
        _approvalHolidaysState.update {
            it.copy(
                statusFilter = LeaveRequestDefinitionOverallStatusEnum.PENDING,
                applyStatus = true
            )
        }
    }

    /**
     * Clears the matching end of the candidate range by exact Date equality, checking the start
     * first. Example: 5..10 and removing the 5th leaves start null and end 10, and the next
     * addDayToSelectedDay tap builds a range from the 10th.
     */
    fun removeDayToSelectedDay(calendar: Calendar) {
        var dateFrom = _approvalHolidaysState.value.dateFromCompare
        var dateTo = _approvalHolidaysState.value.dateToCompare
        if (dateFrom == calendar.time) {
            dateFrom = null
        } else if (dateTo == calendar.time) {
            dateTo = null
        }
        _approvalHolidaysState.update {
            it.copy(dateFromCompare = dateFrom, dateToCompare = dateTo)
        }

        // List minus removes only the first equal entry, so a day added twice needs two removals.
        val newList: List<Calendar> = _approvalHolidaysState.value.selectedDays - calendar
        _approvalHolidaysState.update {
            it.copy(selectedDays = newList)
        }
    }

    /**
     * Returns every list filter and both date ranges to their defaults, with the status filter on
     * PENDING. selectedDays is left alone, and clearSelectedDays handles it.
     */
    fun resetFilters() {
        _approvalHolidaysState.update {
            it.copy(
                searchText = "",
                searchTextEmployee = "",
                statusFilter = LeaveRequestDefinitionOverallStatusEnum.PENDING,
                applyStatus = true,
                holidayApprovals = PaginatedApprovals(
                    mutableListOf(),
                    false,
                    ""
                ),
                filterDepartments = mutableListOf(),
                filterDepartmentSelected = mutableListOf(),
                dateFrom = null,
                dateFromCompare = null,
                dateTo = null,
                dateToCompare = null,
                applyRequest = false,
                applyDepartment = false,
                loadApprovalHolidays = true
            )
        }
    }

    fun resetTextDepartment() {
        _approvalHolidaysState.update {
            it.copy(
                searchText = ""
            )
        }
    }

    fun setLoadApprovalHoliday(value: Boolean) {
        _approvalHolidaysState.update {
            it.copy(loadApprovalHolidays = value)
        }
    }

    /**
     * Opens the dialog with an approval the caller already has. Unlike getApproval, this does not
     * load conflicts or roster notes.
     */
    fun setSelectedApproval(value: Approval) {
        _approvalHolidaysState.update {
            it.copy(
                selectedApproval = value,
                initDialog = true
            )
        }
    }

    /**
     * Edits are matched by id and kept in noOfHoursString as text; noOfHours is left untouched.
     */
    fun updateSelectedApprovalDateHours(hours: String, requestedDate: RequestedDate) {
        _approvalHolidaysState.update {
            it.copy(selectedApproval = it.selectedApproval?.copy(
                requestedDates = it.selectedApproval?.requestedDates?.copy(
                    nodes = it.selectedApproval?.requestedDates?.nodes?.map { date ->
                        if (date.id == requestedDate.id) date.copy(
                            noOfHoursString = hours
                        ) else date
                    }
                )
            ))
        }
    }

    /**
     * Works like the hours editor but changes requestType, again matched by id. Nothing changes
     * when no approval is selected or no node has that id.
     */
    fun updateSelectedApprovalDateType(type: LeaveRequestType, requestedDate: RequestedDate) {
        _approvalHolidaysState.update {
            it.copy(selectedApproval = it.selectedApproval?.copy(
                requestedDates = it.selectedApproval?.requestedDates?.copy(
                    nodes = it.selectedApproval?.requestedDates?.nodes?.map { date ->
                        if (date.id == requestedDate.id) date.copy(
                            requestType = type
                        ) else date
                    }
                )
            ))
        }
    }
}
