package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The pieces of a toolbar button's popup menu: closing it, picking an option, an option's label. */
internal class ExpandedPopupDismiss(private val expandedPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedPopup.value = false
    }
}

/** Reports the picked option to the button and closes the menu. */
internal class PopupOptionClick(
    private val button: AlkToolbarButton,
    private val option: String,
    private val expandedPopup: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        button.onPopupOptionClick?.invoke(option)
        expandedPopup.value = false
    }
}

internal fun PopupOptionLabel(option: String): @Composable RowScope.() -> Unit = { Text(text = option) }
