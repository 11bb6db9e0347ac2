/*
 * Renders the full-width action button at the foot of the check-in screen, picking one of three
 * variants from the current CheckinsState. A submit button appears only while the check-in is
 * unfinished, within its date range and not yet submitted, and its enabled flag follows the state.
 * In every other case a close button is shown, and its Function0 click handler depends on whether
 * the check-in has finished.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class CheckinsButtonContent(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Finished takes priority: once checkinFinished is true, the date range and submitted
        // flags are never consulted.
        if (!checkinsState.value.checkinFinished) {
            // Reading checkinsState.value during composition subscribes this composable, so the
            // button swaps variant as soon as any of these flags change.
            if (checkins.isInDateRange(checkinsState.value.checkin) && !checkinsState.value.checkinAlreadySubmitted) {
                Button(
                    onClick = CheckinSubmitAction(checkins, checkinsState),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    enabled = checkinsState.value.buttoneEnabled,
                    content = { Text(stringResource(R.string.submit)) },
                )
            } else {
                // Reached when the check-in is outside its date range or already submitted; no
                // enabled flag is passed, so this button stays clickable.
                Button(
                    onClick = CheckinsCloseButtonOutOfRange(checkins),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    content = { Text(stringResource(R.string.close)) },
                )
            }
        } else {
            Button(
                onClick = CheckinsCloseButtonFinished(checkins),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                content = { Text(stringResource(R.string.close)) },
            )
        }
    }
}
