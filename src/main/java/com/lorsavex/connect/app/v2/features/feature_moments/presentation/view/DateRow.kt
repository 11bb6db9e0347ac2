/*
 * Renders the date row of the moment details, showing the given momentHappens text under the
 * localized date title; a null value becomes a null subtitle.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

/**
 * Moment info row.
 */
internal class DateRow(private val momentHappens: String?) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.date)

        AlkRowItemText(
            title = title,
            subtitle = momentHappens
        )
    }
}
