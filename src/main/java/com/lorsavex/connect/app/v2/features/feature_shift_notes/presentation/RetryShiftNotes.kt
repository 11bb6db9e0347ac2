/*
 * Callback that retries the paged shift notes' failed load; the list screen's error view uses it
 * as its button action.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.paging.compose.LazyPagingItems
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

internal class RetryShiftNotes(
    private val shiftNotes: LazyPagingItems<ShiftNote>
) : () -> Unit {

    override fun invoke() {
        shiftNotes.retry()
    }
}
