package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Composable content for the dropdown menu items.
 */
internal fun PopupMenuItems(
    button: AlkToolbarButton,
    expandedPopup: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    button.popupOptions?.forEach { popupOption ->
        DropdownMenuItem(
            onClick = PopupOptionClick(
                button = button,
                option = popupOption,
                expandedPopup = expandedPopup
            ),
            content = PopupOptionLabel(option = popupOption)
        )
    }
}
