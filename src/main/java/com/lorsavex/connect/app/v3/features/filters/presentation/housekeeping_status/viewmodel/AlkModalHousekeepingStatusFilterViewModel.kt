/*
 * Backs a housekeeping-status filter modal by turning the shared base filter state into a paged
 * list of selectable status options, and by keeping the user's chosen status in its own state
 * flow. Each emission of the base filter state restarts a paging query built from the selected
 * site and keyword. Each result row becomes a FilterOption whose selection flag is read from this
 * view model's state. The setters below write the chosen id or option into that state.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterHousekeepingStatusesUseCase
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.Input
import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.screen.detail.getIcon

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlkModalHousekeepingStatusFilterViewModel @Inject constructor(
    private val getFilterHousekeepingStatusesUseCase: GetFilterHousekeepingStatusesUseCase,
    private val filterUseCases: FilterUseCases,
) :
    BaseListFilterViewModel<Flow<PagingData<FilterOption>>>(filterUseCases) {

    /**
     * Holds the chosen status id and option. listItems reads selectedStatusId from it when it maps
     * each row.
     */
    private val _housekeepingStatusFilterState = MutableStateFlow(
        AlkModalHousekeepingStatusFilterState(
            ""
        )
    )
    val housekeepingStatusFilterState: StateFlow<AlkModalHousekeepingStatusFilterState> = _housekeepingStatusFilterState


    /**
     * transformLatest cancels the running query and starts a new one whenever the base filter
     * state emits. The getter builds a new flow on every read.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val listItems: Flow<PagingData<FilterOption>>
        get() = baseFilterListState.transformLatest { _ ->
            // Falls back to the current user's hotel when no site filter is selected
            Input(
                hotelId = baseFilterListState.value.siteFilter.firstOrNull()?.id?:UserSession.currentUser.hotel?.id?:"",
                keyword = baseFilterListState.value.keywordFilter
            ).let { getFilterHousekeepingStatusesUseCase.execute(it) }.map { pagingData ->
                pagingData.map {
                    // The row name is lowercased and its spaces become underscores to look up the
                    // room status icon, so "Out Of Service" becomes "out_of_service". A null name
                    // shows as an empty string.
                    FilterOption(
                        id = it.id,
                        name = it.name ?: "",
                        isSelected = it.id == _housekeepingStatusFilterState.value.selectedStatusId,
                        iconResourceId = PropertyRoomStatusEnum.safeValueOf(it.name?.lowercase()?.replace(" ","_"))
                            .getIcon()
                    )
                }
            }.cachedIn(viewModelScope).let {
                // Caching in viewModelScope lets the mapped pages be collected again while the
                // view model lives.
                emitAll(it)
            }
        }

    /**
     * Only the keyword filter is offered, and each read creates a new flow with that single entry.
     */
    override val filters: Flow<List<FilterType>> get() {
        return MutableStateFlow(listOf(FilterType.Keyword))
    }

    /**
     * Sets only the id. selectedStatus stays as it was, and setHousekeepingStatus is the way to
     * change it.
     */
    fun onHousekeepingStatusFilterApplied(filterOption: FilterOption) {
        // This replaces the state object with a copy, so a new value is emitted to
        // collectors.
        _housekeepingStatusFilterState.update {
            it.copy(
                selectedStatusId = filterOption.id
            )
        }
    }

    /**
     * A null status clears the stored option and leaves selectedStatusId unchanged.
     */
    fun setHousekeepingStatus(status: FilterOption?) {
        _housekeepingStatusFilterState.update {
            it.copy(
                selectedStatus = status
            )
        }
    }

    fun setSelectedStatusId(selectedStatusId: String?) {
        // A null id is ignored, which keeps the previous selection.
        if(selectedStatusId == null) return
        // The update runs in a launched coroutine, so it may take effect after this call returns.
        viewModelScope.launch {
            _housekeepingStatusFilterState.update {
                it.copy(
                    selectedStatusId = selectedStatusId
                )
            }
        }
    }
}
