/*
 * Draws the location selector as a SelectableFormField labelled "location" whose click opens the
 * room filter sheet through OpenRoomFilterAction.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlin.reflect.KClass

internal class LocationSelectField(
    private val readOnly: Boolean,
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit,
) : @Composable (Any?, Boolean) -> Unit {

    @Composable
    override fun invoke(value: Any?, showError: Boolean) {
        // Text is null whenever value is not a String.
        SelectableFormField(
            text = value as? String,
            semanticsLabel = "location",
            readOnly = readOnly,
            placeholder = stringResource(R.string.select),
            dropdownIcon = true,
            onClick = remember(openFilterSheet) {
                // Kept across recompositions while the same openFilterSheet is passed; a different
                // callback instance makes remember build a new action.
                OpenRoomFilterAction(
                    openFilterSheet = openFilterSheet,
                )
            },
        )
    }
}
