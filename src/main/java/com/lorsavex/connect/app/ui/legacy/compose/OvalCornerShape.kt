package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// The size argument is not used; the outline is always an oval filling the bounds.
class OvalCornerShape(size: Dp) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(Path().apply {
            // This size is the drawn bounds in pixels, which shadows the constructor's Dp
            // argument. Bounds that aren't square give an ellipse.
            addOval(size.toRect())
        })
    }
}
