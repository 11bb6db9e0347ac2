/*
 * Renders one selectable filter option as a full-width row with its name and a checkbox,
 * optionally followed by a divider. The checked state is held locally: it starts from isSelected
 * and is copied again whenever isSelected changes, so the box flips on tap without waiting for the
 * caller. A tap on the row or on the box sends the option and the inverse of isSelected to
 * onItemUpdated.
 */
package com.lorsavex.connect.app.ui.compose.filter.paginable.item.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.checkbox.AlkCheckbox
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkMultiFilterItem(
    item: FilterOption,
    isSelected: Boolean = false,
    addDivider: Boolean = true,
    onItemUpdated: (FilterOption, Boolean) -> Unit,
) {
    // Seeded only on first composition, because remember ignores later isSelected values; the
    // effect below copies those in.
    var isChecked by remember { mutableStateOf(isSelected) }

    // Re-runs only when isSelected changes, for example when the caller clears the filter so true
    // becomes false, and overwrites any local flip.
    LaunchedEffect(isSelected) {
        isChecked = isSelected
    }

    Row(
        modifier = Modifier
            .clickable {
                // Reports the inverse of the caller's isSelected, not of isChecked, and then flips
                // the local flag so the box redraws at once.
                onItemUpdated(item, !isSelected)
                isChecked = !isChecked
            }
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            lineHeight = 21.79.sp
        )
        AlkCheckbox(
            checked = isChecked,
            onCheckedChange = {
                onItemUpdated(item, !isSelected)
                isChecked = !isChecked
            },
            modifier = Modifier.padding(end = 16.dp,)
        )
    }
    // Emitted as a sibling after the Row, so it lands wherever the caller's container places its
    // next child.
    if(addDivider) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.v3_grey_02),
            thickness = 1.dp
        )
    }
}
