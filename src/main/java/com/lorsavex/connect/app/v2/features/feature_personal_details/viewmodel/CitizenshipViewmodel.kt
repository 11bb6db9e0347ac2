/*
 * Turns a search keyword and a chosen citizenship into a paged list of filter options. Each
 * keyword change restarts the paging query through the use case and maps each citizenship to a
 * FilterOption. The result is cached for that query and combined with the selection state, so the
 * selected flag follows the latest choice without reloading pages. The two public methods are the
 * only writers of the two state flows.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_personal_details.domain.model.CitizenshipModel
import com.lorsavex.connect.app.v2.features.feature_personal_details.domain.usecase.GetCitizenshipListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@HiltViewModel
class CitizenshipViewmodel @Inject constructor(
    private val getCitizenshipListUseCase: GetCitizenshipListUseCase
) : ViewModel() {

    /**
     * Starts as null, so the first query runs with a null keyword before any text is typed.
     */
    private val _keywordFilterState = MutableStateFlow<String?>(null)
    private val keywordFilterState: StateFlow<String?> = _keywordFilterState

    /**
     * Starts with an empty id and name, and only its id decides which options are marked selected.
     */
    private val _citizenshipFilterState = MutableStateFlow(CitizenshipModel("",""))
    private val citizenshipFilterState: StateFlow<CitizenshipModel> = _citizenshipFilterState

    @OptIn(ExperimentalCoroutinesApi::class)
    val dataFlow: Flow<PagingData<FilterOption>> = keywordFilterState.flatMapLatest {
        flow {
            // This scope lives as long as the inner flow is collected, so the cached pages are
            // dropped when the keyword changes.
            coroutineScope {
                emitAll(
                    getCitizenshipListUseCase.execute(it).map { pagingData ->
                        pagingData.map { eventRoleModel ->
                            FilterOption(
                                eventRoleModel.id,
                                eventRoleModel.name?:"",
                                eventRoleModel.id == citizenshipFilterState.value?.id
                            )
                        }
                    }.cachedIn(this).combine(citizenshipFilterState) { pagingData, option ->
                        // Refresh the selection flag whenever the selected citizenship changes
                        pagingData.map {
                            // For example, after id "5" is chosen, only the option with id "5" is
                            // selected and any earlier choice turns false.
                            it.copy(isSelected = it.id == option?.id)
                        }
                    }
                )
            }
        }
    }
    fun onCitizenshipSelected(filterOption: FilterOption) {
        // The combine in dataFlow re-marks the loaded pages as soon as this state changes.
        _citizenshipFilterState.update { it.copy(id = filterOption.id, name = filterOption.name) }
    }

    fun onSearchKeywordChanged(keyword: String) {
        // Each new keyword, even an empty string, starts a fresh query, but setting the same value
        // again is skipped because a StateFlow ignores equal values.
        _keywordFilterState.value = keyword
    }

}
