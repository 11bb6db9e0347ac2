/*
 * Renders the three question-type choices of a dropdown for the question at index: text, number
 * and range scale. Each item carries a fixed content description from a shared semantics object.
 * Its click handler is a Set...QuestionTypeAction that sends the chosen type to the fragment's
 * view model and then writes -1 to the shared menu state.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

internal class DropdownMenuItemsContent(
    private val fragment: CheckinsCreateFragment,
    private val index: Int,
    private val menuQuestionTypeNumber: MutableState<Int>
) {
    /**
     * Declared on ColumnScope, so it can only be called from a column-scoped body such as a menu's
     * content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Keying remember on fragment, index and the state keeps one handler across recompositions
        // and builds a new one when any key changes, so a moved index is not served by a stale
        // handler.
        DropdownMenuItem(
            modifier = Modifier.semantics(properties = TextDescriptionSemantics),
            onClick = remember(
                fragment,
                index,
                menuQuestionTypeNumber
            ) { SetStringQuestionTypeAction(fragment, index, menuQuestionTypeNumber) },
            content = { Text(stringResource(R.string.text)) }
        )
        DropdownMenuItem(
            modifier = Modifier.semantics(properties = NumberDescriptionSemantics),
            onClick = remember(
                fragment,
                index,
                menuQuestionTypeNumber
            ) { SetIntQuestionTypeAction(fragment, index, menuQuestionTypeNumber) },
            content = { Text(stringResource(R.string.number)) }
        )
        DropdownMenuItem(
            modifier = Modifier.semantics(properties = RangeDescriptionSemantics),
            onClick = remember(
                fragment,
                index,
                menuQuestionTypeNumber
            ) { SetRangeQuestionTypeAction(fragment, index, menuQuestionTypeNumber) },
            content = { Text(stringResource(R.string.range_scale)) }
        )
    }
}
