/*
 * Holds one line segment from start to end, drawn blue at 3 dp unless a color or width is given.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Line(
    val start: Offset,
    val end: Offset,
    val color: Color = Color.Blue,
    val strokeWidth: Dp = 3.dp,
)
