/*
 * Renders one list row for a checkin, titled from a string resource, with the appraiser's profile
 * full name as subtitle; it is null when the appraiser or profile is missing.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

class PacksListAppraiserRowItem(private val checkin: CheckinItem) {
    @Composable
    operator fun invoke() {
        AlkRowItemText(
            title = stringResource(id = R.string.with),
            subtitle = checkin.appraiser?.profile?.fullName
        )
    }
}
