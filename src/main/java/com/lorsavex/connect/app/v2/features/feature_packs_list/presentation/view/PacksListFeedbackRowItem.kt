/*
 * Renders a feedback row whose only sub-item is a status entry, built from the text, icon resource
 * and tint color the caller passes in.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemStatus
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

class PacksListFeedbackRowItem(
    private val statusValue: String,
    private val statusDrawable: Int,
    private val statusDrawableColor: Int
) {
    @Composable
    operator fun invoke() {
        // subitemsList gets a one-element list holding a composable lambda, so the row shows
        // exactly one status entry.
        AlkRowItemText(
            title = stringResource(id = R.string.packs_item_feedback),
            subitemsList = listOf {
                AlkRowItemStatus(
                    title = statusValue,
                    icon = statusDrawable,
                    tintColor = statusDrawableColor
                )
            }
        )
    }
}
