/*
 * Draws the check-ins toolbar inside an animated-visibility block, with a title from string
 * resources. It has a single forward-arrow button, and clicking it runs NextStepAction against the
 * shared checkins and its state.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

/**
 * checkinsState is handed to NextStepAction as the State itself, not its value. The action reads
 * the value only when clicked, so it acts on the step current at click time rather than at
 * composition.
 */
internal class ToolbarContent(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        AlkToolbarV2(
            title = stringResource(R.string.checkins),
            // The "advance" button: one toolbar button running NextStepAction.
            buttons = listOf(
                AlkToolbarButton(
                    icon = Icons.Filled.ArrowForward,
                    action = NextStepAction(checkins, checkinsState)
                )
            )
        )
    }
}
