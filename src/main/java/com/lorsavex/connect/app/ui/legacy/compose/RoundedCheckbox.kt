/*
 * Draws a circular Compose checkbox with an optional text label to its right. The caller owns the
 * checked state: a tap on any part of the row reports the new value through onCheckedChange, and
 * the caller passes it back in as checked. Fill, border and check-mark colours are all chosen from
 * that one flag.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/**
 * size is in dp, and the check icon is inset 4 dp from it.
 */
@Composable
fun RoundedCheckbox(
    checked: Boolean,
    label: String? = null,
    modifier: Modifier = Modifier,
    size: Float = 24f,
    checkedBackgroundColor: Color = colorResource(R.color.v3_status_approved),
    uncheckedBackgroundColor: Color = Color.White,
    uncheckedBorders: Color = colorResource(R.color.v3_lorsavex_blue),
    showCheckMark: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // The toggleable modifier sits on the whole Row, so tapping the label also toggles. heightIn
    // keeps the touch target at least 48 dp tall even for a small circle.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .toggleable(
                value = checked,
                onValueChange = onCheckedChange,
                role = Role.Checkbox,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 45 dp corner radius is capped at half the box size, so any size up to 90 renders as
        // a full circle. The default 24 gives a circle of radius 12.
        Box(
            modifier = Modifier
                .size(size.dp)
                .background(
                    color = if (checked) checkedBackgroundColor else uncheckedBackgroundColor,
                    shape = RoundedCornerShape(45.dp)
                )
                .border(
                    width = 1.dp,
                    color = if (checked) checkedBackgroundColor else uncheckedBorders,
                    shape = RoundedCornerShape(45.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // If showCheckMark is true, the mark shows in both states: white on the fill when
            // checked, and in the border colour when unchecked.
            if (showCheckMark) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp),
                    tint = if (checked) uncheckedBackgroundColor else uncheckedBorders
                )
            }
        }
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}

@Preview
@Composable
fun RoundedCheckboxPreview() {
    // The empty change handler means the preview never toggles.
    RoundedCheckbox(
        checked = true,
        label = "Label"
    ) {

    }
}
