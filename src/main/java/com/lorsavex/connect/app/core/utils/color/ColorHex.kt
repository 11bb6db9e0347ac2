package com.lorsavex.connect.app.core.utils.color

/** True for a colour written as #RRGGBB or #AARRGGBB. */
fun String.isValidColorHexString(): Boolean =
    Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$").matches(trim())

@JvmName("isValidColorHexStringOf")
fun isValidColorHexString(color: String): Boolean = color.isValidColorHexString()
