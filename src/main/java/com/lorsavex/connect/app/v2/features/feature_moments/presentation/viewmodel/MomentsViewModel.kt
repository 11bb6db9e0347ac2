/*
 * Keeps the moments list and all of its filters in one StateFlow, and turns filter changes into
 * new fetches through the injected use cases. Construction starts four separate loads that fill
 * the option lists for types, hotels, repeat values and departments. The hotel load also picks the
 * default hotel. Most filter handlers write the new value, empty the current page and call
 * getMoments, which cancels any fetch still running. A day picker builds a provisional range in
 * the compare fields plus a list of picked days, and onRequestFilterApplied copies that range into
 * dateFrom and dateTo.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.PaginatedMoments
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.MomentsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MomentsViewModel @Inject constructor(
    private val momentsUseCases: MomentsUseCases
) : ViewModel() {
    /**
     * Every write goes through update, which reruns its lambda against the newest value if another
     * thread wrote in between. This lets UI calls and IO coroutines write without dropping each
     * other's fields.
     */
    private val _momentsState = MutableStateFlow(MomentsState())
    val momentsState: StateFlow<MomentsState> = _momentsState
    /**
     * Handle of the newest fetch started by getMoments, kept so the next call can cancel it.
     */
    private var getMomentsJob: Job? = null

    /**
     * The four loads run in parallel and can finish in any order; no moments are fetched here.
     */
    init {
        getTypes()
        getHotels()
        getRepeatValues()
        getDepartments()
    }

    fun setSelectedMoment(id: String?) {
        // The moment is looked up by id in the loaded page only. A null id, or an id not on that
        // page, leaves momentSelected null while momentSelectedId still keeps the id.
        _momentsState.update {
            it.copy(
                momentSelectedId = id,
                momentSelected = it.moments.moments?.find { moment -> moment.id == id }
            )
        }
    }

    /**
     * Unlike the other filter handlers, this keeps the current page visible while the new query
     * loads.
     */
    fun setFilterQuery(value: String) {
        _momentsState.update {
            it.copy(
                isLoading = true,
                filterQuery = value
            )
        }
        getMoments()
    }

    fun onTypeFilterApplied(type: CommonStructure?) {
        // A null type clears the filter and sets applyType to false; the page is emptied before
        // the refetch.
        _momentsState.update {
            it.copy(
                moments = PaginatedMoments(listOf(), "", false),
                filterTypeSelected = type,
                applyType = type != null
            )
        }
        getMoments()
    }

    fun onHotelFilterApplied(value: Hotel?) {
        _momentsState.update {
            it.copy(
                moments = PaginatedMoments(listOf(), "", false),
                filterHotelSelected = value
            )
        }
        getMoments()
    }

    fun onEmployeeFilterApplied(employee: CommonStructure?) {
        var filterEmployeeSelected: CommonStructure? = employee
        // Acts as a toggle. With employee id 7 selected, passing 7 again gives null and
        // applyEmployee false, while passing 9 switches to 9. Two null ids also compare equal,
        // which gives null.
        if (_momentsState.value.filterEmployeeSelected?.id == employee?.id) filterEmployeeSelected = null
        val hasEmployeeFilter: Boolean = filterEmployeeSelected != null
        _momentsState.update {
            it.copy(
                moments = PaginatedMoments(listOf(), "", false),
                filterEmployeeSelected = filterEmployeeSelected,
                applyEmployee = hasEmployeeFilter
            )
        }
        getMoments()
    }

    fun onDepartmentFilterApplied(value: Department?) {
        // applyDepartment follows whether a department is set, so passing null clears it.
        _momentsState.update {
            it.copy(
                moments = PaginatedMoments(listOf(), "", false),
                filterDepartmentSelected = value,
                applyDepartment = value!=null
            )
        }
        getMoments()
    }

    /**
     * Commits the provisional compare range as the applied range and empties the page, but starts
     * no fetch.
     */
    fun  onRequestFilterApplied(value: Boolean) {
        _momentsState.update {
            it.copy(
                moments = PaginatedMoments(listOf(), "", false),
                dateFrom =  _momentsState.value.dateFromCompare,
                dateTo =  _momentsState.value.dateToCompare,
                applyRequest = value
            )
        }
    }

    /**
     * Only stores the department search text; nothing is filtered or fetched here.
     */
    fun onSearchTextChanged(value: String) {
        _momentsState.update {
            it.copy(
                searchDepartment = value
            )
        }
    }

    fun onCreatedByFilterApplied(createdBy: CommonStructure?) {
        var filterCreatedBySelected: CommonStructure? = createdBy
        // Same toggle as the employee filter: reselecting the same id clears the creator filter.
        if (_momentsState.value.filterCreatedBySelected?.id == createdBy?.id) {
            filterCreatedBySelected = null
        }

        var hasCreatedByFilter = filterCreatedBySelected != null

        _momentsState.update {
            it.copy(
                moments = PaginatedMoments(listOf(), "", false),
                filterCreatedBySelected = filterCreatedBySelected,
                applyCreatedBy = hasCreatedByFilter
            )
        }
        getMoments()
    }

    fun resetFilters() {
        // The default hotel is the loaded entry whose id matches the session user's hotel. If the
        // list is empty or has no match, it falls back to the session's own hotel object.
        val hotelDefault = _momentsState.value.filterHotelsList
            .find { h -> h.id == UserSession.currentUser.hotel?.id }
            ?: UserSession.currentUser.hotel
        // Restores every filter, including the range from startDate and sixDaysLater and an empty
        // query. isLoading is raised, but no fetch is started here.
        _momentsState.update {
            it.copy(
                moments = PaginatedMoments(listOf(), "", false),
                isLoading = true,
                filterTypeSelected = null,
                applyType = false,
                dateFrom =  startDate,
                dateFromCompare = null,
                dateTo =  sixDaysLater,
                dateToCompare = null,
                selectedDays = listOf(),
                applyRequest = false,
                filterHotelSelected =  hotelDefault,
                filterDepartmentSelected = null,
                applyDepartment = false,
                filterEmployeeSelected = null,
                applyEmployee = false,
                filterCreatedBySelected = null,
                applyCreatedBy = false,
                filterQuery = ""
            )
        }
    }

    /**
     * Get all types
     */
    fun getTypes() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A failure leaves an empty type list and sets no error state.
                when (val result = momentsUseCases.getTypes()) {
                    is Resource.Success -> {
                        _momentsState.update {
                            it.copy(
                                filterTypesList = result.data ?: listOf()
                            )
                        }
                    }
                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(filterTypesList = listOf())
                        }

                    }
                }
            }
        }
    }

    fun getMoments() {
        // isLoading is raised synchronously, before the launch, so observers see it at once.
        _momentsState.update {
            it.copy(isLoading = true)
        }
        // Cancelling the previous job means rapid filter changes end in a single result write,
        // from the last call.
        getMomentsJob?.cancel()
        getMomentsJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Filters are read inside the coroutine, after the caller's synchronous update, so
                // they include the change that triggered this call.
                val currentFilters = momentsState.value

                // Dates go to the use case as Calendars; a null date passes null.
                val dateFrom =  dateToCalendar(currentFilters.dateFrom)
                val dateTo =  dateToCalendar(currentFilters.dateTo)
                val result = momentsUseCases.getMoments(
                    type = currentFilters.filterTypeSelected,
                    manager = currentFilters.filterCreatedBySelected?.id,
                    department = currentFilters.filterDepartmentSelected,
                    employee = currentFilters.filterEmployeeSelected?.id,
                    startDate = dateFrom,
                    endDate = dateTo,
                    query = currentFilters.filterQuery,
                    hotel =  currentFilters.filterHotelSelected
                )
                // If a newer call cancelled this job while the use case ran, this throws, so a
                // stale result cannot overwrite the newer fetch.
                ensureActive()
                when (result) {
                    is Resource.Success -> {
                        // A success with null data still clears loading and shows an empty page.
                        _momentsState.update {
                            it.copy(
                                moments = result.data ?: PaginatedMoments(mutableStateListOf(), "", false),
                                isLoading = false
                            )
                        }
                    }
                    is Resource.Error -> {
                        // ERROR_LOADING stays in requestStates until setIdleStatus resets it.
                        _momentsState.update {
                            it.copy(
                                moments = PaginatedMoments(listOf(), "", false),
                                isLoading = false,
                                requestStates = RequestStates.ERROR_LOADING
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The default argument builds a new Moment; passing null explicitly clears momentCreate.
     */
    fun initCreateMoment(moment: Moment? = Moment()) {
        _momentsState.update {
            it.copy(
                momentCreate = moment
            )
        }
    }

    /**
     * Get all departments
     */
    fun getDepartments() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A failure leaves an empty department list and sets no error state.
                when (val result = momentsUseCases.getDepartments()) {
                    is Resource.Success -> {
                        _momentsState.update {
                            it.copy(
                                filterDepartments = result.data ?: listOf()
                            )
                        }
                    }
                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(filterDepartments = listOf())
                        }
                    }
                }
            }
        }
    }

    /**
     * Get all hotels
     */
    fun getHotels() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (val result = momentsUseCases.getHotels()) {
                    is Resource.Success -> {
                        // Uses the same default-hotel rule as resetFilters. The selection changes
                        // only on success; an error keeps the previous selection and empties the
                        // list.
                        val hotelDefault = result.data?.find { h -> h.id == UserSession.currentUser.hotel?.id } ?: UserSession.currentUser.hotel
                        _momentsState.update {
                            it.copy(
                                filterHotelsList = result.data ?: listOf(),
                                filterHotelSelected = hotelDefault
                            )
                        }
                    }
                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(filterHotelsList = listOf())
                        }
                    }
                }
            }
        }
    }

    /**
     * Calendar.getInstance uses the default locale and time zone, and each call returns a new
     * Calendar.
     */
    fun dateToCalendar(date: Date?): Calendar? {
        if (date == null) return null
        val calendar = Calendar.getInstance()
        calendar.time = date

        return calendar
    }

    fun getRepeatValues() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A failure leaves an empty list of repeat values.
                when (val result = momentsUseCases.getRepeatValues()) {
                    is Resource.Success -> {
                        _momentsState.update {
                            it.copy(
                                repeatValues = result.data ?: listOf()
                            )
                        }
                    }
                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(repeatValues = listOf())
                        }
                    }
                }
            }
        }
    }

    /**
     * Add a day to the selected days and update the compared date range
     */
    fun addDayToSelectedDay(calendar: Calendar) {
        var dateFrom: Date? = _momentsState.value.dateFromCompare
        var dateTo: Date? = _momentsState.value.dateToCompare

        // Trace with day numbers. From an empty range, picking 10 gives from null, to 10, and this
        // is stored as from 10, to null. Picking 5 takes the second branch and stores 5–10.
        // Picking 12, above the end, sets from to 12, and the ordering stores 10–12, dropping the
        // old start. Picking 3 from 5–10 sets to to 3, which is stored as 3–5. Picking 7 inside
        // 5–10 swaps the ends, and the reordering restores 5–10.
        when {
            dateFrom == null -> {
                dateFrom = dateTo
                dateTo = calendar.time
            }
            dateTo == null -> {
                dateTo = dateFrom
                dateFrom = calendar.time
            }
            calendar.time > dateTo -> {
                dateFrom = calendar.time
            }
            calendar.time < dateFrom -> {
                dateTo = calendar.time
            }
            else -> {
                val previousFrom = dateFrom
                dateFrom = dateTo
                dateTo = previousFrom
            }
        }
        // The range is stored ordered, whichever end was picked
        if (dateFrom?.before(dateTo) == true) {
            _momentsState.update {
                it.copy(
                    dateFromCompare = dateFrom,
                    dateToCompare = dateTo
                )
            }
        } else {
            // If dateFrom is null, the safe call makes the test false, so this branch stores the
            // non-null end as the start and leaves the end null. Equal dates also land here
            // unchanged.
            _momentsState.update {
                it.copy(
                    dateFromCompare = dateTo,
                    dateToCompare = dateFrom
                )
            }
        }
        // The Calendar is appended even if an equal day is already in the list, so the list can
        // hold duplicates.
        val selectedDays = _momentsState.value.selectedDays
        _momentsState.update {
            it.copy(
                selectedDays = selectedDays + calendar
            )
        }
    }

    fun setIdleStatus() {
        _momentsState.update {
            it.copy(requestStates = RequestStates.IDDLE)
        }
    }

    /**
     * True in the state the first pick leaves: a start with no end yet.
     */
    fun isPickingSameDay(): Boolean {
        return _momentsState.value.dateFromCompare != null &&  _momentsState.value.dateToCompare == null

    }

    /**
     * True only when both provisional ends exist and each differs from its applied counterpart.
     * For example, with 1–7 applied, a provisional 1–9 returns false because the start is
     * unchanged.
     */
    fun enableRequestButton(): Boolean {
        return (
                    _momentsState.value.dateFromCompare != _momentsState.value.dateFrom &&
                    _momentsState.value.dateToCompare != _momentsState.value.dateTo &&
                    _momentsState.value.dateFromCompare != null &&  _momentsState.value.dateToCompare != null
                )
    }

    /**
     * The ends are matched by Date equality, so the Calendar must hold the exact same instant as
     * the stored end. A day equal to neither end is still removed from selectedDays while the
     * range stays. Removing the start leaves from null, which the first branch of
     * addDayToSelectedDay handles later.
     */
    fun removeDayToSelectedDay(calendar: Calendar) {

        var dateFrom: Date? = _momentsState.value.dateFromCompare
        var dateTo: Date? = _momentsState.value.dateToCompare

        when (calendar.time) {
            dateFrom -> {
                dateFrom = null
            }
            dateTo -> {
                dateTo = null
            }
        }

        _momentsState.update {
            it.copy(
                dateFromCompare = dateFrom,
                dateToCompare = dateTo
            )
        }
        // minus removes only the first element equal to calendar.
        val selectedDays = _momentsState.value.selectedDays
        _momentsState.update {
            it.copy(
                selectedDays = selectedDays - calendar
            )
        }
    }

    /**
     * Clears only the provisional range and picked days; the applied dateFrom and dateTo stay as
     * they are.
     */
    fun clearSelectedDays() {
        _momentsState.update {
            it.copy(
                dateFromCompare = null,
                dateToCompare = null,
                selectedDays = ArrayList()
            )
        }
    }

    /**
     * Stores the given filter as filterModal; nothing is fetched.
     */
    fun onFilterChanged(newFilter: MomentsFilter) {
        _momentsState.update {
            it.copy(filterModal = newFilter)
        }
    }

    fun deleteMoment(id: String, needBack: Boolean) {
        _momentsState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (val result = momentsUseCases.deleteMoment(id)) {
                    is Resource.Success -> {

                        // Works on a copy of the loaded list and removes the first moment whose
                        // teamMomentConfig.id equals the deleted id. If no moment matches, the
                        // list is kept as it is.
                        val moments = _momentsState.value.moments.moments?.toMutableList()
                        moments?.run {

                            val item = _momentsState.value.moments.moments?.firstOrNull { j -> j.teamMomentConfig.id == id }
                            item?.let{
                                moments.remove(it)
                            }
                        }

                        // The page is rebuilt with the same empty string and false used for empty
                        // pages. needBack chooses SUCCESS over IDDLE, and
                        // sendDeletedMessageSuccess stays true until updateDeleteSuccess resets
                        // it.
                        _momentsState.update { s ->
                            s.copy(
                                moments = PaginatedMoments(moments, "", false),
                                isLoading = false,
                                requestStates = if(needBack) RequestStates.SUCCESS else RequestStates.IDDLE,
                                sendDeletedMessageSuccess = true
                            )
                        }
                    }
                    is Resource.Error -> {
                        // The loaded list is left as it is, and the error text is prefixed with
                        // the id that failed.
                        _momentsState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = "$id ${result.errorMessage}",
                                requestStates = RequestStates.ERROR
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the screen clear the delete flag once it has reacted to it.
     */
    fun updateDeleteSuccess(value: Boolean) {
        _momentsState.update {
            it.copy(sendDeletedMessageSuccess = value)
        }
    }

    /**
     * Clears the department search text only; the selected department is kept.
     */
    fun resetTextDepartment() {
        _momentsState.update {
            it.copy(
                searchDepartment = ""
            )
        }
    }
}
