/*
 * Shows a status chip for a checkin only when its status is neither null nor empty; in those cases
 * this composable emits nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemStatusChip
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem

class PacksListStatusChipRowItem(private val checkin: CheckinItem) {
    @Composable
    operator fun invoke() {
        if (!checkin.status.isNullOrEmpty()) {
            AlkRowItemStatusChip(checkin.status ?: "")
        }
    }
}
