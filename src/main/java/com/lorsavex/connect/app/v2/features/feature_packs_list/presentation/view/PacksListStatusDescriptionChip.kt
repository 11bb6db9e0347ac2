/*
 * Shows a chip with the pack's status description only when that text is neither null nor empty;
 * for null or empty text this composable emits nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemStatusChip
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm

class PacksListStatusDescriptionChip(private val pack: DynamicForm) {
    @Composable
    operator fun invoke() {
        if (!pack.statusDescription.isNullOrEmpty()) {
            AlkRowItemStatusChip(pack.statusDescription ?: "")
        }
    }
}
