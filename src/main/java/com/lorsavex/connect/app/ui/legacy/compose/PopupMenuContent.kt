/*
 * Builds a popup toolbar button as an icon tinted with the button's color, or white when that is
 * null, plus a dropdown whose visibility follows the shared expandedPopup state. That state is
 * also passed to the dismiss handler and the menu items.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Composable content for the popup menu button.
 */
internal fun PopupMenuContent(
    button: AlkToolbarButton,
    expandedPopup: MutableState<Boolean>
): @Composable () -> Unit = {
    button.onPopupOptionClick?.let {
        // The dropdown is built only when onPopupOptionClick is set, while the icon is drawn
        // either way.
        DropdownMenu(
            expanded = expandedPopup.value,
            onDismissRequest = remember(expandedPopup) {
                // Remembered per state object, so the dismiss callback is not rebuilt on every
                // recomposition.
                ExpandedPopupDismiss(
                    expandedPopup = expandedPopup
                )
            },
            content = PopupMenuItems(
                button = button,
                expandedPopup = expandedPopup
            )
        )
    }

    Icon(
        imageVector = button.icon,
        contentDescription = null,
        tint = button.color ?: Color.White
    )

}
