package com.lorsavex.connect.app.ui.compose.toolbar

/**
 * Lorsavex Action, a single element for a toolbar
 */
data class AlkToolbarAction(
    val title: String,
    val icon: Int,
    val color: Int? = null,
    val onClick: () -> Unit,
    val isPrimary: Boolean? = false
)
