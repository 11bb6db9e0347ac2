/*
 * Draws a small circle for a user's clock status, filled with a fixed color per status and
 * outlined in white. The circle sits top-start inside a box that carries the caller's modifier. An
 * Unknown status draws nothing.
 */
package com.lorsavex.connect.app.ui.compose.other

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AlkUserStatusBubble(
    status: UserStatus? = UserStatus.Unknown,
    modifier: Modifier = Modifier,
    size: Dp
) {
    // Returning here skips both boxes, so the caller's modifier is not applied either. A null
    // status is not Unknown, so it continues and draws a transparent dot with a white border.
    if (status is UserStatus.Unknown) {
        /** Shows nothing */
        return
    }
    val color = when (status) {
        is UserStatus.ClockedIn -> Color(0xFF35C759)
        is UserStatus.ClockedOut -> Color(0xFFE6E6E6)
        is UserStatus.OnBreak -> Color(0xFFFFBB00)
        else -> Color.Transparent
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .background(color, shape = CircleShape)
                .border(1.dp, Color.White, shape = CircleShape)
        )
    }
}
