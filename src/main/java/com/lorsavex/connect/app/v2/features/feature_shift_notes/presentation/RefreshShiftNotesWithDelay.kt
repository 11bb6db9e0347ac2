/*
 * Waits 500 ms, then reloads the paged shift notes from the start; it suspends, so it needs a
 * coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.paging.compose.LazyPagingItems
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import kotlinx.coroutines.delay

internal suspend fun refreshShiftNotesWithDelay(
    shiftNotes: LazyPagingItems<ShiftNote>
) {
    delay(500)
    shiftNotes.refresh()
}
