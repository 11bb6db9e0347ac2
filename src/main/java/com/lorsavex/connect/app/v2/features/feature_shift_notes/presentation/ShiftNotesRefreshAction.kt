/*
 * Callback that sets the view model's refreshing flag and then reloads the paged shift notes;
 * while that flag is true, ShiftNotesListContent does not show its centred spinner.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.paging.compose.LazyPagingItems
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

internal class ShiftNotesRefreshAction(
    private val viewModel: ShiftNotesViewModel,
    private val shiftNotes: LazyPagingItems<ShiftNote>
) : () -> Unit {
    override fun invoke() {
        // The flag is set before refresh so the spinner check already sees it once the load state
        // changes to Loading.
        viewModel.refreshing = true
        shiftNotes.refresh()
    }
}
