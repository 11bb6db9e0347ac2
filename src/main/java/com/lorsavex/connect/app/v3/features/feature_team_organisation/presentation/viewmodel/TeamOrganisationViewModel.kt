/*
 * Drives a team organisation screen: it holds the people-list filter and the search keywords for
 * the department, job and hotel pickers as state flows, and turns each into paged results through
 * its use case. The people filter starts on the default hotel, read synchronously during
 * construction. Filter changes from the UI go through the on…Applied and on…KeywordChanged
 * methods, which update the matching flow. Each paged flow then restarts its query. A hotel change
 * also feeds the department filter, so the department picker always lists departments of the
 * selected hotel.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.Input
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgDeparmentListFilter
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgPeopleListFilter
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDefaultHotelUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDeparmentListUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgHotelListUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgJobListUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgPeopleListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TeamOrganisationViewModel @Inject constructor(
    internal val getPeopleListUseCase: GetTeamOrgPeopleListUseCase,
    internal val getDepartmentsListUseCase: GetTeamOrgDeparmentListUseCase,
    internal val getJobsUseCase: GetTeamOrgJobListUseCase,
    internal val getHotelsUseCase: GetTeamOrgHotelListUseCase,
    private val getTeamOrgDefaultHotelUseCase: GetTeamOrgDefaultHotelUseCase
) : ViewModel() {

    /**
     * Built while the view model is constructed, so the default hotel lookup runs twice here, once
     * for the id and once for the name, before any flow is collected.
     */
    private val _teamOrgFilterState = MutableStateFlow(
        TeamOrgPeopleListFilter(
            keyword = null,
            hotelId = getDefaultHotelId(),
            hotelName = getDefaultHotelName(),
            departmentId = null,
            departmentName = null,
            jobId = null,
            jobName = null
        )
    )
    val teamOrgFilterState: StateFlow<TeamOrgPeopleListFilter> = _teamOrgFilterState

    /**
     * Must stay declared after the people filter, because property initializers run in order and
     * this reads its current hotelId; it starts with an empty keyword rather than null.
     */
    private val _departmentFilterState = MutableStateFlow(
        TeamOrgDeparmentListFilter(
            keyword = "",
            hotelId = teamOrgFilterState.value.hotelId
        )
    )
    val departmentFilterState: StateFlow<TeamOrgDeparmentListFilter> = _departmentFilterState

    private val _jobKeyword = MutableStateFlow<String?>(null)
    val jobKeyword: StateFlow<String?> = _jobKeyword

    private val _hotelKeyword = MutableStateFlow<String?>(null)
    val hotelKeyword: StateFlow<String?> = _hotelKeyword

    /**
     * flatMapLatest cancels the running query whenever the filter emits a new value, and StateFlow
     * skips values equal to the current one, so copying an unchanged filter does not reload;
     * cachedIn shares the loaded pages across collectors for the life of viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val teamOrgListFlow: Flow<PagingData<TeamOrgUserModel>> = teamOrgFilterState.flatMapLatest { filter ->
        getPeopleListUseCase
            .execute(filter)
    }.cachedIn(viewModelScope)

    @OptIn(ExperimentalCoroutinesApi::class)
    val departmentsFlow: Flow<PagingData<FilterOption>> = departmentFilterState.flatMapLatest { filter ->
        getDepartmentsListUseCase
            .execute(Input(filter.hotelId, filter.keyword))
            .map { pagingData ->
                pagingData.map {
                    // Departments with a null name are shown as an empty label instead of being
                    // dropped.
                    FilterOption(it.id, it.name ?: "")
                }
            }
    }.cachedIn(viewModelScope)

    /**
     * Until the job search is used, the keyword is null and is passed to the use case unchanged.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val jobsFlow: Flow<PagingData<FilterOption>> = jobKeyword.flatMapLatest { filter ->
        getJobsUseCase
            .execute(filter)
            .map { pagingData ->
                pagingData.map {
                    FilterOption(it.id, it.name ?: "")
                }
            }
    }.cachedIn(viewModelScope)

    /**
     * Driven only by the hotel keyword; the selected hotel does not affect this list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val hotels: Flow<PagingData<FilterOption>> = hotelKeyword.flatMapLatest { filter ->
        getHotelsUseCase
            .execute(filter)
            .map { pagingData ->
                pagingData.map {
                    FilterOption(it.id, it.name ?: "")
                }
            }
    }.cachedIn(viewModelScope)

    val showOperationError: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each call runs the use case again; the id is non-null here, while the name may be null.
     */
    private fun getDefaultHotelId(): String {
        return getTeamOrgDefaultHotelUseCase.executeSync(Unit).id
    }

    /**
     * A null default hotel name becomes an empty string.
     */
    private fun getDefaultHotelName(): String{
        return getTeamOrgDefaultHotelUseCase.executeSync(Unit).name ?: ""
    }

    /**
     * Acts as a toggle: with departmentId "d1" selected, applying "d1" clears both id and name,
     * while applying "d2" selects d2.
     */
    fun onDepartmentFilterApplied(filterOption: FilterOption) {
        _teamOrgFilterState.update { current ->
            current.copy(
                departmentId = if (filterOption.id == teamOrgFilterState.value.departmentId) null else filterOption.id,
                departmentName = if (filterOption.id == teamOrgFilterState.value.departmentId) null else filterOption.name
            )
        }
    }

    /**
     * Each call launches its own coroutine and writes its keyword 500 ms later; the department
     * flow then requeries with the stored hotelId.
     */
    fun onDepartmentSearchKeywordChanged(keyword: String) {
        viewModelScope.launch {
            delay(500) // short delay before applying the keyword
            _departmentFilterState.update { current ->
                current.copy(keyword = keyword)
            }
        }
    }

    /**
     * The department is cleared because departments are scoped to a hotel. The department filter's
     * hotelId is updated too, which makes departmentsFlow reload for the new hotel. The job
     * selection and keyword are left as they are.
     */
    fun onHotelFilterApplied(filterOption: FilterOption) {
        _teamOrgFilterState.update { current ->
            current.copy(
                hotelId = filterOption.id,
                hotelName = filterOption.name,
                departmentId = null,
                departmentName = null
            )
        }
        _departmentFilterState.update { current ->
            current.copy(hotelId = filterOption.id)
        }
    }

    /**
     * Updates only the hotel picker list, 500 ms after the call; the applied hotel filter is
     * untouched.
     */
    fun onHotelSearchKeywordChanged(keyword: String) {
        viewModelScope.launch {
            delay(500) // short delay before applying the keyword
            _hotelKeyword.update { current ->
                keyword
            }
        }
    }

    /**
     * Same toggle rule as departments: applying the already selected job id clears the job.
     */
    fun onJobFilterApplied(filterOption: FilterOption) {
        _teamOrgFilterState.update { current ->
            current.copy(
                jobId = if (filterOption.id == teamOrgFilterState.value.jobId) null else filterOption.id,
                jobName = if (filterOption.id == teamOrgFilterState.value.jobId) null else filterOption.name
            )
        }
    }

    /**
     * Written 500 ms after the call; the jobs flow then requeries with this keyword.
     */
    fun onJobSearchKeywordChanged(keyword: String) {
        viewModelScope.launch {
            delay(500) // short delay before applying the keyword
            _jobKeyword.update { current ->
                keyword
            }
        }
    }

    /**
     * Uses a shorter 300 ms wait than the picker searches before the people list requeries.
     */
    fun onQueryKeywordChanged(keyword: String) {
        viewModelScope.launch {
            delay(300) // short delay before applying the keyword
            _teamOrgFilterState.update { current ->
                current.copy(keyword = keyword)
            }
        }
    }

    /**
     * Rebuilds the whole filter from the default hotel, so keyword, department and job are all
     * cleared; the job and hotel search keywords are not reset.
     */
    fun onResetFilters() {
        viewModelScope.launch {
            _teamOrgFilterState.update { current ->
                TeamOrgPeopleListFilter(
                    keyword = null,
                    hotelId = getDefaultHotelId(),
                    hotelName = getDefaultHotelName(),
                    departmentId = null,
                    departmentName = null,
                    jobId = null,
                    jobName = null
                )
            }
            // Must run after the update above, since it copies the hotelId just written; the
            // department search keyword is kept.
            _departmentFilterState.update { current ->
                current.copy(hotelId = teamOrgFilterState.value.hotelId)
            }
        }
    }

    fun test() {
        Date()
    }
}
