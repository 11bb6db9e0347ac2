/*
 * Renders one selectable tag row for a multi-select filter list: a colored tag label, a flexible
 * spacer and a checkbox, optionally followed by a divider. Tapping either the row or the checkbox
 * reports the item and its new checked value to the caller, then flips a local checked state so
 * the checkbox redraws at once without waiting for the parent.
 */
package com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.item.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.color.isValidColorHexString
import com.lorsavex.connect.app.ui.compose.checkbox.AlkCheckbox
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkMultiTagFilter(
    item: FilterOption,
    isSelected: Boolean = false,
    addDivider: Boolean = true,
    onItemUpdated: (FilterOption, Boolean) -> Unit
) {

    // Keyed by isSelected, so a new value from the parent resets the local state.
    var isChecked by remember(isSelected) {
        mutableStateOf(isSelected)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp
            )
            .clickable {
                // The callback gets the negated current value, which is the value about to be set,
                // before local state changes; for example, an unchecked row reports true.
                onItemUpdated(item, !isChecked)
                isChecked = !isChecked // Toggle the checkbox state
            },
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null color becomes an empty string before the hex check, so parseColor only sees
        // strings that pass isValidColorHexString; anything else falls back to the blue resource.
        Box(
            modifier = Modifier.background(
                if ((item.color ?: "").isValidColorHexString())
                    Color(android.graphics.Color.parseColor(item.color))
                else colorResource(R.color.v3_lorsavex_blue), shape = RoundedCornerShape(16.dp)
            )
        ) {
            Text(
                text = item.name,
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 21.79.sp
            )
        }

        // Weight 1 takes all remaining row width, pushing the checkbox to the end whatever the
        // label length.
        Spacer(Modifier.weight(1f))

        // Uses the same report-then-toggle order as the row click, so both tap targets report
        // identically.
        AlkCheckbox(
            checked = isChecked,
            onCheckedChange = {
                onItemUpdated(item, !isChecked)
                isChecked = !isChecked
            },
            modifier = Modifier.padding(
                end = 16.dp
            )
        )

    }

    // The divider is emitted after the Row rather than inside it, so it gets none of the row's
    // padding and spans the full width beneath it.
    if (addDivider) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.v3_grey_02),
            thickness = 1.dp
        )
    }

}
