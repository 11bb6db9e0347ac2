/*
 * Text layout callback that writes each layout's line count into the shared state passed in,
 * recomposing whoever reads it.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class DefaultAppBarLineCountListener1(
    private val lineCount: MutableState<Int>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        lineCount.value = textLayoutResult.lineCount
    }
}
