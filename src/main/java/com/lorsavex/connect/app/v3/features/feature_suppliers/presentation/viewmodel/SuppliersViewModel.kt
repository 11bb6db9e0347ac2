/*
 * Serves the supplier list screen: it exposes a paged, filterable supplier list and one UI state
 * for dialogs, selection and delete results. Filter or refresh changes rebuild the paged query,
 * and ids deleted here are filtered out of whatever pages are loaded. Deleting goes through the
 * delete use case, and only a successful result both hides the row and reports success in the UI
 * state.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.DeleteSupplierUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetSuppliersListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SuppliersViewModel @Inject constructor(
    private val getSuppliersUseCase: GetSuppliersListUseCase,
    private val deleteSupplierUseCase: DeleteSupplierUseCase,
    private val filterUseCases: FilterUseCases,
) : BaseListFilterViewModel<Flow<PagingData<SupplierModel>>>(filterUseCases) {

    /**
     * Ids of suppliers deleted on this screen; ids are only ever appended, so they stay hidden for
     * the life of this view model.
     */
    private val _deletedList = MutableStateFlow<List<String>>(emptyList())
    private val deletedList: StateFlow<List<String>> = _deletedList

    // Unidirectional Data Flow
    private val _detailsUiState = MutableStateFlow(SupplierUIState())
    val detailsUiState: StateFlow<SupplierUIState> = _detailsUiState

    /**
     * Each read builds a new flow holding the keyword and supplier-category filters.
     */
    override val filters: StateFlow<List<FilterType>>
        get() = MutableStateFlow(listOf(FilterType.Keyword, FilterType.SupplierCategory))

    // Reloads on every refresh trigger and filter change, hiding suppliers deleted locally
    override val listItems = triggerRefresh.flatMapLatest {
        // The supplier page is cached before the combine, so each new set of deleted ids is
        // applied to the loaded pages without fetching them again. The deleted ids outlive a
        // filter change or refresh, so those suppliers stay hidden in every new query. Each cache
        // lives in the scope of its own refresh, so a new refresh ends the last one.
        flow {
        coroutineScope {
        emitAll(baseFilterListState
            .flatMapLatest {queryParameters ->
                flow {
                coroutineScope {
                // With deleted ids ["a"], a page holding suppliers "a" and "b" is shown with only
                // "b".
                emitAll(getSuppliersUseCase.execute(queryParameters)
                .cachedIn(this)
                .combine(deletedList) { listOrders, listId ->
                    listOrders.filter { !listId.contains(it.id) }
                }
                .stateIn(this))
                }
                }
            }
            .cachedIn(this))
        }
        }
    }.cachedIn(viewModelScope)

    /**
     * Sets the list state back to NONE after a delete result has been shown, so the same result is
     * not reported twice.
     */
    fun cleanListState() {
        _detailsUiState.update { it.copy(listState = ListState.NONE) }
    }

    /**
     * On Success the id joins deletedList, so the list combine drops that row from the cached
     * pages without reloading them. On Error only the state changes and the row stays; any other
     * Resource result changes nothing.
     */
    fun onDeleteSupplier(id: String) {
        viewModelScope.launch {
            when (deleteSupplierUseCase.executeAsync(id)) {
                is Resource.Error -> _detailsUiState.update { it.copy(listState = ListState.ERROR_DELETING) }
                is Resource.Success -> {
                    _deletedList.update { it + id }
                    _detailsUiState.update { it.copy(listState = ListState.SUCCESS_DELETING) }
                }
                else -> {}
            }
        }
    }


    /**
     * Sets only the delete dialog flag; the id to delete is set separately by updateToDeleteId.
     */
    fun updateDeleteDialog(show: Boolean) {
        _detailsUiState.update { currentState ->
            currentState.copy(showDeleteDialog = show)
        }
    }

    /**
     * Stores the id of the supplier the user selected to view.
     */
    fun updateSelectedViewItem(id: String) {
        _detailsUiState.update { currentState ->
            currentState.copy(selectedViewItem = id)
        }
    }

    /**
     * Stores the id that the delete dialog will act on.
     */
    fun updateToDeleteId(id: String) {
        _detailsUiState.update { currentState ->
            currentState.copy(toDeleteId = id)
        }
    }

    /**
     * Sets only the exit dialog flag, leaving the rest of the state unchanged.
     */
    fun updateUiExitDialog(show: Boolean) {
        _detailsUiState.update { currentState ->
            currentState.copy(showExitDialog = show)
        }
    }
}
