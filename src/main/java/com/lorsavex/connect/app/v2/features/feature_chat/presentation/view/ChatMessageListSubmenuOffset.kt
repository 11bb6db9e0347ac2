/*
 * Supplies the submenu's position offset.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private data object ChatMessageListSubmenuOffset : Function1<Density, IntOffset> {

    /**
     * The offset is a fixed 0 horizontally and 50 vertically. The density argument is not read, so
     * every screen density gets the same value.
     */
    override fun invoke(density: Density): IntOffset = IntOffset(0, 50)
}
