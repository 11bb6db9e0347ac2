/*
 * Suspending gesture handler that, for each single tap, stores the tap position and opens the
 * reactions picker through ShowPickerAtOffset.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects reactions tap
 */
suspend fun PointerInputScope.detectReactionsTaps(
    componentPosition: MutableState<Offset>,
    showReactionsPicker: MutableState<Boolean>
) {
    // Suspends until the pointer input coroutine is cancelled.
    detectTapGestures(
        onTap = ShowPickerAtOffset(componentPosition, showReactionsPicker)
    )
}
