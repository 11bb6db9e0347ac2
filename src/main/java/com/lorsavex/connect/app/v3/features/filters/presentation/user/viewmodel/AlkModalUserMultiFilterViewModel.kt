/*
 * Keeps the state for a paged user picker that lets several users be selected. A search keyword
 * drives a paged user query, each user is turned into a filter option, and each option is marked
 * selected by combining it with the current selection set. A new keyword cancels the previous
 * query and starts a fresh paged flow. A change in selection re-marks the loaded pages without
 * reloading them. The selection is seeded with setInitialSelectedList and then toggled through
 * updateUserListFilterState.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetUsersUseCase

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
class AlkModalUserMultiFilterViewModel @Inject constructor(
    private val getUsersUseCase: GetUsersUseCase
     ) : ViewModel() {

    /**
     * Holds the current selection; toggling and marking match entries by id, but the set itself
     * removes duplicates by whole-value equality.
     */
    private val _usersFilterState = MutableStateFlow<Set<FilterOption>>(emptySet())
    val usersFilterState: StateFlow<Set<FilterOption>> = _usersFilterState

    private val _usersFilterKeywordState = MutableStateFlow("")
    private val usersFilterKeywordState: StateFlow<String> = _usersFilterKeywordState

    /**
     * The outer cachedIn on viewModelScope keeps the latest paged result for collectors across
     * configuration changes, separate from the per-keyword cache inside.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val userFlow: Flow<PagingData<FilterOption>> =
        usersFilterKeywordState.flatMapLatest { searchKeyword ->
            flow {
                // coroutineScope gives the inner cachedIn a scope tied to this keyword's
                // collection, so that cache ends when flatMapLatest cancels it for a new keyword.
                coroutineScope {
                    emitAll(
                        getUsersUseCase.execute(searchKeyword)
                            .cachedIn(this)
                            .map { paginatedData ->
                                paginatedData.map { user ->
                                    FilterOption(
                                        id = user.id ?: "",
                                        name = "${user.profile?.firstName} ${user.profile?.lastName}",
                                        avatar =  user.profile?.avatar?.thumb
                                    )
                                }
                            }
                            .combine(usersFilterState) { paginatedData, selectedItems ->
                                paginatedData.map { filterOption: FilterOption ->
                                    filterOption.copy(
                                        isSelected = selectedItems.count {
                                            // An option counts as selected only when exactly one
                                            // entry in the set has its id; two entries with that
                                            // id would leave it unselected.
                                            it.id == filterOption.id
                                        } == 1
                                    )
                                }
                            }
                    )
                }
            }
        }
            .cachedIn(viewModelScope)

    fun setInitialSelectedList(selectedUsers: List<FilterOption>) {
        // Replaces the whole selection rather than merging with it.
        _usersFilterState.value = selectedUsers.toSet()
    }

    fun updateUserFilterKeyword( keyword: String) { //si hay key resetea la pagina
        // A StateFlow ignores a value equal to its current one, so setting the same keyword again
        // does not restart the query.
        _usersFilterKeywordState.value = keyword
    }

    fun updateUserListFilterState(selectedUsers: List<FilterOption>) {
        _usersFilterState.value =
            usersFilterState.value.toMutableSet().apply {
                selectedUsers.forEach { item ->
                    val exists = find { it.id == item.id }
                    // Toggles by id: selection {a, b} with input [b, c] becomes {a, c}. An id
                    // listed twice in the input is added and then removed again.
                    if (exists != null) remove(exists) else add(item)
                }
            }
    }
}
