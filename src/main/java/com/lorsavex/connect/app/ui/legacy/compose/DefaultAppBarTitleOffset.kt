/*
 * Offset provider that ignores the density and always returns x = -56, y = 0, so the shift does
 * not scale with screen density.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal object DefaultAppBarTitleOffset : (Density) -> IntOffset {
    override fun invoke(it: Density): IntOffset {
        return IntOffset(-56, 0)
    }
}
