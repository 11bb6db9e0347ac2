package com.lorsavex.connect.app.ui.legacy.compose.ItemSelector

/**
 * All fields are nullable; only scaleValue has a default, an empty string.
 */
data class CustomItem(
    var id: String?,
    var name: String?,
    var description: String?,
    var scaleValue: String? = ""
)
