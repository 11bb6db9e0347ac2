/*
 * Draws one filter option as a full-width row with a radio button. Tapping it does not change the
 * option; it passes a selected copy to the caller, which holds the state.
 */
package com.lorsavex.connect.app.ui.compose.filter.paginable.item.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterRadioButton
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

@Composable
fun AlkSingleFilterItem(item: FilterOption, onItemUpdated: (FilterOption) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        AlkFilterRadioButton(
            item.name,
            item.iconResourceId,
            item.isSelected
        ) {
            // The copy always has isSelected = true, even if the option was already selected. This
            // row never sends a deselect, so clearing other options is left to the caller.
            onItemUpdated(item.copy(isSelected = true))
        }
    }
}
