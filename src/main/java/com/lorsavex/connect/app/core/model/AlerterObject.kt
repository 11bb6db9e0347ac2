package com.lorsavex.connect.app.core.model

/**
 * A message box request sent on the app bus: type 1 is an error, 2 information, 3 success.
 */
data class AlerterObject(
    val title: String?,
    val description: String?,
    val type: Int,
)
