/*
 * Draws a pill-shaped filter chip whose label, border and optional down-arrow icon switch to a
 * blue accent when the filter has a selected value and to neutral tones otherwise. Tapping the
 * chip passes its own label text to the callback, so the caller tells filters apart by label. The
 * preview shows the selected, unselected and icon-less variants.
 */
package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The caller owns the selection state; the chip only reflects hasSelectedValue and never changes
 * it. With the default empty labelText, a tap still reports the empty string.
 */
@Composable
fun AlkFilterButton(
    labelText: String = "",
    hasSelectedValue: Boolean = false,
    addDropdownIcon: Boolean = true,
    onFilterClicked: (filterName: String) -> Unit
) {
    val selectedColor = colorResource(R.color.v3_neutral_01)
    // Selected chips use the blue resource for the label, while unselected ones use the neutral_05
    // grey; the icon tint below follows the same rule.
    val textColor = if (hasSelectedValue) colorResource(R.color.v3_lorsavex_blue) else colorResource(
        R.color.v3_neutral_05
    )
    val lorsavexBlue = colorResource(R.color.v3_lorsavex_blue)
    // Modifier order matters: clip runs before clickable so the ripple stays inside the rounded
    // 24dp shape, and padding comes last so only the content is inset 16dp while the background
    // and border span the whole 32dp-high chip.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .clickable(onClick = {
                onFilterClicked(labelText)
            })
            .height(32.dp)
            .background(selectedColor)
            .border(
                width = 1.dp,
                color = if (!hasSelectedValue) colorResource(id = R.color.v3_neutral_02) else colorResource(
                    id = R.color.v3_lorsavex_blue
                ),
                shape = RoundedCornerShape(24.dp)
            )
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Ellipsis only has an effect when a parent constrains the width, because the chip
        // otherwise wraps its content.
        Text(
            text = labelText,
            color = textColor,
            fontWeight = FontWeight.Medium,
            style = TextStyle(
                fontSize = 13.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 16.sp,
                color = lorsavexBlue,
                textAlign = TextAlign.Center,
                letterSpacing = 0.5.sp,
            ),
            overflow = TextOverflow.Ellipsis
        )
        // When addDropdownIcon is false, the spacer and the icon are both left out, so only the
        // horizontal padding surrounds the label.
        if (addDropdownIcon) {
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_xxs)))
            Icon(
                painter = painterResource(id = R.drawable.arrow_down),
                contentDescription = "icon filter button",
                tint = colorResource(if (hasSelectedValue) R.color.v3_lorsavex_blue else R.color.v3_neutral_05)
            )
        }
    }
}

@Composable
@Preview
fun AlkFilterButtonPreview() {
    // Each call passes an empty lambda, so tapping a chip in the preview does nothing.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AlkFilterButton(
            labelText = "Hotel",
            hasSelectedValue = true
        ) { }
        AlkFilterButton(
            labelText = "Role"
        ) { }
        AlkFilterButton(
            labelText = "Job Title"
        ) { }
        AlkFilterButton(
            labelText = "Job Title",
            addDropdownIcon = false
        ) { }
    }
}
