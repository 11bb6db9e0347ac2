/*
 * Draws a toolbar button's icon and, when the button has a popup click handler, a dropdown of its
 * popup options. Whether the menu is shown comes from the shared expandedPopup state, which must
 * be set to true elsewhere to open it. chatStyled switches the icon tint between grey and blue.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

internal class ToolbarButtonContent(
    private val button: AlkToolbarButton,
    private val expandedPopup: MutableState<Boolean>,
    private val chatStyled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (button.onPopupOptionClick != null) {
            DropdownMenu(
                expanded = expandedPopup.value,
                onDismissRequest = remember(expandedPopup) { ExpandedPopupDismiss(expandedPopup) },
            ) {
                // If there is a handler but no options list, the menu is empty.
                button.popupOptions?.forEach { option ->
                    DropdownMenuItem(
                        onClick = PopupOptionClick(button, option, expandedPopup),
                        content = PopupOptionLabel(option),
                    )
                }
            }
        }
        Icon(
            button.icon,
            contentDescription = "Icon",
            tint = colorResource(
                id = if (chatStyled) R.color.v3_grey_10
                else R.color.v3_lorsavex_blue
            )
        )
    }
}
