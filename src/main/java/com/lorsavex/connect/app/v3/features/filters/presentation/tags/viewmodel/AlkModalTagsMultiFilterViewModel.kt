/*
 * Serves a paged, keyword-searchable list of tags as filter options for a multi-select modal, with
 * each option marked selected when its id is in the current selection set. The keyword state
 * restarts the paging query, while the selection set is combined with each page so that toggles
 * re-mark options without querying again. Callers seed the selection with setInitialSelectedList
 * and then change it through updateTagsFilterState.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.tags.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetTagsUseCase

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

@HiltViewModel
class AlkModalTagsMultiFilterViewModel @Inject constructor(
    private val getHotelsUseCase: GetTagsUseCase
) : ViewModel() {

    private val _tagFilterState = MutableStateFlow<Set<FilterOption>>(emptySet())
    private val tagsFilterState: StateFlow<Set<FilterOption>> = _tagFilterState

    private val _tagFilterKeywordState = MutableStateFlow("")
    private val tagFilterKeywordState: StateFlow<String> = _tagFilterKeywordState

    @OptIn(ExperimentalCoroutinesApi::class)
    val tagsFlow: Flow<PagingData<FilterOption>> = tagFilterKeywordState.flatMapLatest { keyword ->
        flow {
            // This scope ends when flatMapLatest cancels the inner flow for a new keyword, so the
            // previous keyword's page cache is released with it.
            coroutineScope {
                // Pages are cached before the combine, so a selection change re-marks the cached
                // pages instead of reloading them. A tag with a null id becomes an option with an
                // empty id.
                emitAll(
                    getHotelsUseCase.execute(keyword).cachedIn(this)
                        .map { pagingData ->
                            pagingData.map { tag: Tag ->
                                FilterOption(
                                    id = tag.id ?: "",
                                    name = tag.name,
                                    color = tag.color
                                )
                            }
                        }.combine(tagsFilterState) { pagingData, filterState ->
                            pagingData.map { option ->
                                option.copy(isSelected = filterState.filter { it.id == option.id }.count() == 1)
                            }
                        }
                )
            }
        }
    }.cachedIn(viewModelScope)

    fun setInitialSelectedList(selectedTags: List<FilterOption>) {
        // This replaces the whole selection, and duplicate options collapse in the set.
        _tagFilterState.value = selectedTags.toSet()
    }

    fun updateTagFilterKeyword(keyword: String) {
        _tagFilterKeywordState.value = keyword
    }

    /**
     * Toggles each passed option by id. For example, with the set {a}, passing [a, b] removes a
     * and adds b, giving {b}.
     */
    fun updateTagsFilterState(selectedTags: List<FilterOption>) {
        val filterState = tagsFilterState.value.toMutableSet()
        selectedTags.forEach { tag ->
            val element = filterState.firstOrNull { it.id == tag.id }
            if (element != null) {
                filterState.remove(element)
            } else {
                filterState.add(tag)
            }
        }

        // Publishing the new set makes tagsFlow recompute isSelected for the loaded pages.
        _tagFilterState.value = filterState
    }
}
