/*
 * Draws one full-width, 56 dp tall row that shows a tinted icon followed by a text label and calls
 * onClick when any part of the row is tapped. The caller supplies the label, the icon as a
 * drawable resource id and the click handler, so the same row can be reused for each attachment
 * option.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The icon parameter must be a drawable resource id, because it is passed straight to
 * painterResource.
 */
@Composable
fun AttachmentSheetButton(
    text: String,
    icon: Int,
    onClick: () -> Unit
) {
    // The clickable modifier comes after fillMaxWidth and height, so the tap area covers the whole
    // 56 dp row and not just the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 16 dp leading inset, then a 16 dp gap after the icon, place the label at 56 dp from
        // the start edge: 16 + 24 + 16.
        Spacer(modifier = Modifier.width(16.dp))
        // With a null contentDescription, accessibility services skip the icon and rely on the
        // label alone.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.v3_grey_10)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = text,
            color = colorResource(R.color.v3_black),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = openSansFamily,
            letterSpacing = -0.24.sp
        )
    }
}
