/*
 * Builds a click handler that hides the search field and, only when a search query is set, clears
 * it and reloads the paged shift notes.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

fun clearSearch(
    viewModel: ShiftNotesViewModel,
    shiftNotes: LazyPagingItems<ShiftNote>,
    showSearchField: MutableState<Boolean>
): () -> Unit {
    val action: () -> Unit = {
        showSearchField.value = false
        if (viewModel.filtersState.searchQuery.isNullOrEmpty().not()) {
            viewModel.search(null)
            shiftNotes.refresh()
        }
    }
    return action
}
