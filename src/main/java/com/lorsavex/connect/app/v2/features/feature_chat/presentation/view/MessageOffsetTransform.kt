/*
 * Always returns an offset of 0 horizontally and 30 down, whatever density it is given.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal object MessageOffsetTransform : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset = IntOffset(0, 30)
}
