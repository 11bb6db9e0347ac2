/*
 * Renders one selectable user option as a row with an avatar, a name and a checkbox, optionally
 * followed by a divider. It keeps no state of its own: the box shows isSelected as passed in. A
 * tap on the row or on the box only calls onItemUpdated with the inverse of isSelected, so the box
 * changes only after the caller recomposes with a new value.
 */
package com.lorsavex.connect.app.ui.compose.filter.paginable.item.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.checkbox.AlkCheckbox
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.image.AlkAvatarImage
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkMultiUserFilter(
    item: FilterOption,
    isSelected: Boolean = false,
    addDivider: Boolean = true,
    onItemUpdated: (FilterOption, Boolean) -> Unit,

) {
    // Clickable comes after padding, so the tappable area is the row inside its 16dp and 4dp
    // padding, not the padding itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable {
                onItemUpdated(item, !isSelected)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AlkAvatarImage(
            url = item.avatar,
            size = 40.dp
        )
        // Weight 1f takes the width left after the 40dp avatar and the checkbox, which pushes the
        // checkbox to the end of the row.
        Text(
            text = item.name,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .weight(1f),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            lineHeight = 21.79.sp,
        )
        AlkCheckbox(
            checked = isSelected,
            onCheckedChange = { onItemUpdated(item, !isSelected) },
            modifier = Modifier.padding(end = 16.dp,)
        )
    }

    // Sits outside the Row and its click area, emitted as the caller's next child.
    if(addDivider) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.v3_grey_02),
            thickness = 1.dp
        )
    }
}
