/*
 * Supplies a paged list of policy folders driven by the base class's filter state, the filter
 * types the screen offers, and the name of a selected folder. Each emission of triggerRefresh
 * calls onResetFilters and then collects baseFilterListState again. Each filter state builds an
 * Input and runs the folder use case. flatMapLatest cancels the running query whenever a newer
 * refresh or filter state arrives.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFolderModel
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase.GetLibraryFoldersUseCase
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase.Input
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val getLibraryFoldersUseCase: GetLibraryFoldersUseCase,
    filterUseCases: FilterUseCases,
) : BaseListFilterViewModel<Flow<PagingData<PolicyFolderModel>>>(filterUseCases) {

    /**
     * Stays null until setSelectedFolderName is first called; it is separate from the filter state
     * and does not affect the query.
     */
    private val _selectedFolderName = MutableStateFlow<String?>(null)
    val selectedFolderName: StateFlow<String?> = _selectedFolderName

    // The location filter is only offered when a site filter is set
    override val filters: StateFlow<List<FilterType>> = combine(
        MutableStateFlow(
            listOf(
                FilterType.Keyword,
                FilterType.CreatedBy,
                FilterType.PublicOnly,
                FilterType.RestrictedTo
            )
        ),
        baseFilterListState
    ) { list, state ->
        if (state.siteFilter.isEmpty()) {
            list.filter { it != FilterType.Location }
        } else {
            list
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    /**
     * The outer cachedIn keeps the loaded pages in viewModelScope, so later collectors get the
     * cached data instead of starting a new query.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val listItems: Flow<PagingData<PolicyFolderModel>> = triggerRefresh
        .flatMapLatest {
            // This runs before the filter state is collected again, so every refresh starts from
            // the reset filters.
            onResetFilters()
            baseFilterListState
                .flatMapLatest { state ->
                    val input = Input(
                        state.keywordFilter,
                        state.createdByFilter,
                        state.publicOnlyFilter,
                        state.restrictedToFilter
                    )
                    // coroutineScope stays open while emitAll collects, so this query's paging
                    // cache lives until flatMapLatest cancels it.
                    flow {
                        coroutineScope {
                            val result = getLibraryFoldersUseCase.execute(input).cachedIn(this)
                            // The suspending stateIn waits for the first PagingData before
                            // emitting it.
                            emitAll(result.stateIn(this))
                        }
                    }
                }
        }
        .cachedIn(viewModelScope)

    fun setSelectedFolderName(name: String) {
        _selectedFolderName.value = name
    }
}
