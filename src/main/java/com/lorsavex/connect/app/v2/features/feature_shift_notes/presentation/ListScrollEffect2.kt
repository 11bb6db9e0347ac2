/*
 * Animates a LazyListState so that it scrolls to item index 100. Because invoke suspends, it must
 * be called from a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.lazy.LazyListState

class ListScrollEffect2(
    private val listState: LazyListState
) {
    suspend fun invoke() {
        listState.animateScrollToItem(100)
    }
}
