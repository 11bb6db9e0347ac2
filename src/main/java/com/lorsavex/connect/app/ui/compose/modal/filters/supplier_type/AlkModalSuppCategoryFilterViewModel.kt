/*
 * Supplies a paged list of supplier categories as selectable filter options for a modal. Two state
 * flows drive it: a search keyword and the selected category. A keyword change restarts the paging
 * query through flatMapLatest. A selection change only re-marks the pages already loaded, through
 * combine. The UI pushes input through onSearchCategoryKeywordChanged and selectedCategoryId.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters.supplier_type

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.core.model.BasicModel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetSuppliersCategoryUseCase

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
import kotlinx.coroutines.launch

@HiltViewModel
class AlkModalSuppCategoryFilterViewModel @Inject constructor(
    private val getCategoriesUseCase: GetSuppliersCategoryUseCase
) : ViewModel() {

    /**
     * Starts as null, so the first collection queries the use case with a null keyword before
     * anything is typed.
     */
    private val _keywordCategoryFilterState = MutableStateFlow<String?>(null)
    private val keywordCategoryFilterState = _keywordCategoryFilterState as StateFlow<String?>

    private val _categoryFilterState = MutableStateFlow(
        BasicModel("", "")
    )
    private val categoryFilterState = _categoryFilterState as StateFlow<BasicModel>

    @OptIn(ExperimentalCoroutinesApi::class)
    val suppliersCategoryListFlow: Flow<PagingData<FilterOption>> = keywordCategoryFilterState.flatMapLatest { keyword ->
        flow {
            // This scope is what cachedIn caches into, so the cache ends when flatMapLatest
            // cancels this inner flow for a new keyword.
            coroutineScope {
                emitAll(
                    getCategoriesUseCase.execute(keyword)
                        .map { pagingData ->
                            pagingData.map {
                                // The selection flag set here reflects the selection at mapping
                                // time; the combine below recomputes it.
                                FilterOption(
                                    it.id,
                                    it.name ?: "",
                                    it.id == categoryFilterState.value?.id
                                )
                            }
                        }
                        .cachedIn(this)
                        // Re-evaluate the selection whenever the selected category changes
                        .combine(categoryFilterState) { pagingData, filterState ->
                            pagingData.map {
                                // Because this runs after cachedIn, changing the selection
                                // re-emits cached pages without refetching. For example, selecting
                                // id "7" marks only items whose id is "7".
                                it.copy(isSelected = it.id == filterState?.id)
                            }
                        }
                )
            }
        }
    }

    fun onSearchCategoryKeywordChanged(keyword: String) {
        viewModelScope.launch {
            // Each call launches its own coroutine and earlier ones are not cancelled, so every
            // keyword is written 500 ms after its call.
            delay(500)
            _keywordCategoryFilterState.value = keyword
        }
    }

    fun selectedCategoryId(selectedSupplierTypeId: String?) {
        // Replaces the whole model and keeps only the id; a null argument is stored as an empty
        // id.
        _categoryFilterState.value = BasicModel(selectedSupplierTypeId ?: "", "")
    }

}
