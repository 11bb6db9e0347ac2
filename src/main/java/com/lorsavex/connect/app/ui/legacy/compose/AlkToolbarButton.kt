package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data class representing a toolbar button configuration.
 *
 * @property icon The icon to display on the button
 * @property badgeCount The number to display in the badge
 * @property modifier Modifier for this button
 * @property color Optional custom color for the icon
 * @property action Action to perform when the button is clicked
 * @property onPopupOptionClick Callback when a popup option is clicked
 * @property popupOptions List of option strings for the popup menu
 */
data class AlkToolbarButton(
    val icon: ImageVector,
    val badgeCount: Int? = null,
    val modifier: Modifier = Modifier,
    val color: Color? = null,
    val action: (() -> Unit)? = null,
    val onPopupOptionClick: ((String) -> Unit)? = null,
    val popupOptions: List<String>? = emptyList()
)
