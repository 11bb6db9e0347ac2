/*
 * Renders the sent-date row for a checkin from the appointment's start, passed through formatDate;
 * a missing appointment hands formatDate null, so its null handling decides the subtitle.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem

class PacksListSentDateRowItem(private val checkin: CheckinItem) {
    @Composable
    operator fun invoke() {
        AlkRowItemText(
            title = stringResource(id = R.string.packs_item_sent),
            subtitle = formatDate(checkin.appointment?.start)
        )
    }
}
