/*
 * Pointer-input helper that calls onDismiss on every tap and stays suspended in gesture detection
 * until its coroutine is cancelled.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.detectTapToDismiss(onDismiss: () -> Unit) {
    detectTapGestures(onTap = { onDismiss() })
}
