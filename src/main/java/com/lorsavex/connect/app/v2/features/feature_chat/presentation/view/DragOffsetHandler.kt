/*
 * Accumulates horizontal drag deltas into a shared offset, keeping it between minus half the
 * button width in pixels and zero, and raises the shared flag at that left bound.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.unit.Dp

/**
 * Handles the horizontal drag of the record button; dragging left by half the
 * button size marks the end as reached.
 */
private class DragOffsetHandler(
    private val pointerInputScope: PointerInputScope,
    private val buttonSize: Dp,
    private val offsetXState: MutableState<Float>,
    private val hasReachedEndState: MutableState<Boolean>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consumes the change so other pointer handlers do not also act on this drag.
        change.consumeAllChanges()
        offsetXState.value = offsetXState.value + dragAmount.x
        // Example: a 48dp button at density 2 is 96px, so the range is -48 to 0, and a -60 drag
        // from 0 ends at -48.
        offsetXState.value =
            offsetXState.value.coerceIn(
                -with(pointerInputScope) { buttonSize.toPx() } * 0.5f,
                0f
            )
        // The flag is only ever set here; RecordingReleaseAction clears it.
        if (offsetXState.value <= -with(pointerInputScope) { buttonSize.toPx() } * 0.5f) {
            hasReachedEndState.value = true
        }
    }
}
