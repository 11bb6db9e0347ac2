/*
 * Renders the description row of the moment details, showing the selected moment's notes under the
 * localized description title.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

/**
 * Moment info row.
 */
internal class DescriptionRow(private val momentsState: State<MomentsState>) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.description)
        val value = momentsState.value.momentSelected?.notes

        // Notes are allowed up to ten lines, while the other rows keep the item's default line
        // limit.
        AlkRowItemText(title = title, subtitle = value, maxLines = 10)
    }
}
