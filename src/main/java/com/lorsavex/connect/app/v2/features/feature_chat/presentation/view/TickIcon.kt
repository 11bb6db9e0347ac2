/*
 * Draws the read-receipt tick as a small tinted drawable.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/**
 * The tick under a sent message once everyone in the room has read it.
 */
@Composable
fun tickIcon() {
    // The start padding separates the tick from what precedes it in the row; its size is 14dp and
    // its blue tint is fixed.
    Icon(
        painter = painterResource(id = R.drawable.ic_check),
        contentDescription = "read",
        modifier = Modifier
            .padding(start = 4.dp)
            .size(14.dp),
        tint = colorResource(id = R.color.v3_lorsavex_blue)
    )
}
