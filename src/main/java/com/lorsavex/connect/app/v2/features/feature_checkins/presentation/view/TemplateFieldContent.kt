/*
 * Draws the template selection field with a localized label and the "template" semantics label.
 * currentValue is shown only when it is a String, so 42 or null gives an empty text. A click runs
 * SetCompetencyFalseAction.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

internal class TemplateFieldContent(
    private val fragment: CheckinsCreateFragment,
    private val checkinsStates: State<CheckinsState>
) {
    @Composable
    operator fun invoke(
        currentValue: Any?,
        hasNestedFields: Boolean
    ) {
        // Opens the template sheet (competency flag off first).
        SelectableFormField(
            text = currentValue as? String ?: "",
            label = stringResource(R.string.select_template),
            semanticsLabel = "template",
            onClick = remember(fragment, checkinsStates) {
                // Kept by remember across recompositions, and rebuilt only when the fragment or
                // the state changes.
                SetCompetencyFalseAction(fragment, checkinsStates)
            }
        )
    }
}
