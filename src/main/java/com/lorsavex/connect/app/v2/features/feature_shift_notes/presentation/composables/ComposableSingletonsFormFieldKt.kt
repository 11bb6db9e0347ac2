/*
 * Holds two stored composables: a SelectableFormField that ignores its inputs, and a disabled,
 * full-width FormField labelled Label that renders the first as its content.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsFormFieldKt {
    /**
     * Discards both the value and the Boolean it is given, and builds the field with null state
     * and an empty placeholder text.
     */
    @Suppress("ktlint:standard:function-naming")
    val `lambda-1`: @Composable (Any?, Boolean) -> Unit =
        @Composable { _: Any?, _: Boolean ->
            SelectableFormField(
                mutableState = null,
                placeholderText = "",
            )
        }

    @Suppress("ktlint:standard:function-naming")
    val `lambda-2`: @Composable () -> Unit =
        @Composable {
            // Passes null positionally as the fourth argument, and forwards each value and loading
            // pair to lambda-1, which ignores them.
            FormField(
                modifier = Modifier.fillMaxWidth(),
                label = "Label",
                enabled = false,
                null,
            ) { value, loading -> `lambda-1`(value, loading) }
        }
}
