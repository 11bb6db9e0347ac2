/*
 * Renders the appraiser form field, showing the full name of the selected check-in's appraiser and
 * opening the appraiser picker when tapped.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

internal class AppraiserFieldContent(
    private val fragment: CheckinsCreateFragment,
    private val checkinsStates: State<CheckinsState>,
)
{
    @Composable
    operator fun invoke(value: Any?, focused: Boolean) {
        // Reading the state through the delegate during composition makes this field recompose
        // whenever the check-ins state changes.
        val state by checkinsStates

        SelectableFormField(
            text = state.checkinsSelected?.appraiser?.profile?.fullNameInitialized,
            label = stringResource(id = R.string.appraiser),
            semanticsLabel = "appraiser",
            onClick = remember(fragment) { OpenAppraiserPicker(fragment) }
        )
    }
}
