package com.lorsavex.connect.app.ui.legacy.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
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
 *
 * AlkToolbarV2 draws a button from numTxt (a text), buttonImage (a drawable tinted contextColor)
 * or iconComposable, with a badge of badgeCount in badgeColor when number is set; AlkToolbar draws
 * contentPainter, else icon; tag names the button for accessibility.
 */
data class AlkToolbarButton(
    val icon: ImageVector = Icons.Filled.MoreVert,
    val badgeCount: Int? = null,
    val modifier: Modifier = Modifier,
    val color: Color? = null,
    val action: (() -> Unit)? = null,
    val onPopupOptionClick: ((String) -> Unit)? = null,
    val popupOptions: List<String>? = emptyList(),
    val number: Int? = null,
    @ColorRes val badgeColor: Int? = null,
    val numTxt: String? = null,
    @DrawableRes val buttonImage: Int? = null,
    @ColorRes val contextColor: Int? = null,
    val tag: String? = null,
    val iconComposable: (@Composable () -> Unit)? = null,
    val contentPainter: Painter? = null,
    val enabled: Boolean = true,
)
