/*
 * Tap callback that stores a shifted tap position, then sets the picker-visible flag.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/**
 * Shows picker at specific offset
 */
class ShowPickerAtOffset(
    private val componentPosition: MutableState<Offset>,
    private val showReactionsPicker: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        // Dp.value is the raw number, not pixels, so y grows by exactly 1050: a tap at (20, 30)
        // stores (20, 1080).
        val absolutePosition = position.copy(y = position.y + 1050.dp.value)
        componentPosition.value = absolutePosition
        showReactionsPicker.value = true
    }
}
