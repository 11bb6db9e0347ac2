/*
 * Selects the chip look in generateChip; only FLAT changes the drawable.
 */
package com.lorsavex.connect.app.core.utils

enum class ChipStyleTypes {
    FLAT,
    NORMAL
}
