/*
 * Keeps a search keyword and a selected category id in one state flow and turns them into a paged
 * list of FilterOption items for a filter screen. The list flow watches that state, so any new
 * state value starts a fresh query with the current keyword. The selected flag on each item is
 * then kept up to date by combining the pages with the latest state. setKeyword writes the keyword
 * after a 500 ms wait, while setSelectedCategory writes the selection at once.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterMaintenanceIssueCategoriesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MaintenanceTaskCategoryFilteringViewModel @Inject constructor(
    private val getFilterMaintenanceIssueCategoriesUseCase: GetFilterMaintenanceIssueCategoriesUseCase,
    private val filterUseCases: FilterUseCases,
) : ViewModel() {

    /**
     * Both setters write only here, and the list flow reads from here.
     */
    private val _maintenanceTaskCategoryFilterState =
        MutableStateFlow(MaintenanceTaskCategoryFilteringState())

    val maintenanceTaskCategoryFilterState: StateFlow<MaintenanceTaskCategoryFilteringState> =
        _maintenanceTaskCategoryFilterState

    /**
     * flatMapLatest cancels the previous inner flow and calls execute again for each new state,
     * and the outer cachedIn lets collectors share the loaded pages.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private var _listItems: Flow<PagingData<FilterOption>> =
        maintenanceTaskCategoryFilterState.flatMapLatest { searchState ->
            flow {
                // This scope ends when flatMapLatest cancels the flow, which also stops both inner
                // cachedIn caches.
                coroutineScope {
                    // The first map sets isSelected from the state at load time, and combine
                    // re-marks items on each state emission. For example, selecting "b" sets "a"
                    // to false and "b" to true.
                    emitAll(
                        getFilterMaintenanceIssueCategoriesUseCase.execute(maintenanceTaskCategoryFilterState.value.keyword)
                            .map { pagingData ->
                                pagingData.map { todoTaskState ->
                                    FilterOption(
                                        id = todoTaskState.id,
                                        name = todoTaskState.name,
                                        isSelected = todoTaskState.id == maintenanceTaskCategoryFilterState.value.selectedCategoryId
                                    )
                                }
                            }
                            .cachedIn(this)
                            .combine(maintenanceTaskCategoryFilterState) { pagingData, filterCategoryState ->
                                pagingData.map { property ->
                                    property.copy(
                                        isSelected = property.id == filterCategoryState.selectedCategoryId
                                    )
                                }
                            }
                            .cachedIn(this)
                    )
                }
            }
        }.cachedIn(viewModelScope)

    val listItems = _listItems

    fun setKeyword(keyword: String) {
        viewModelScope.launch {
            // Calls are not cancelled, so each keyword is applied 500 ms after its own call.
            delay(500)
            _maintenanceTaskCategoryFilterState.update {
                _maintenanceTaskCategoryFilterState.value.copy(keyword = keyword)
            }
        }
    }

    /**
     * Passing null clears the stored selection.
     */
    fun setSelectedCategory(selectedCategoryId: String?) {
        _maintenanceTaskCategoryFilterState.update {
            it.copy(selectedCategoryId = selectedCategoryId)
        }
    }
}
