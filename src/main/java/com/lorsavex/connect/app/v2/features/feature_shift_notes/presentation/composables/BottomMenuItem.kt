/*
 * Lays out one tappable row: the caller's modifier first, then click handling, then padding around
 * the icon, gap and label.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * One row of a bottom sheet menu: an icon and a label in the same colour; tapping the row runs
 * onClick.
 */
@Composable
fun BottomMenuItem(
    title: String,
    icon: ImageVector,
    color: Color = colorResource(R.color.v3_grey_10),
    modifier: Modifier = Modifier.fillMaxWidth(),
    onClick: () -> Unit = {}
) {
    // clickable comes before padding, so the padded area is part of the tap target and its ripple.
    // Passing a modifier replaces the fillMaxWidth default, so a caller who wants a full-width row
    // must add it.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is also the icon's content description, so a screen reader can read the label
        // twice.
        Icon(imageVector = icon, contentDescription = title, tint = color)
        Spacer(modifier = Modifier.width(16.dp))
        // Uses the same colour value as the icon tint. When the caller gives no colour, the grey
        // default is taken from colorResource.
        Text(text = title, color = color, fontSize = 16.sp, fontFamily = openSansFamily)
    }
}
