/*
 * Turns a colour string into a ColorStateList that holds a single colour for the enabled state.
 * Null or empty input returns null, and a string that Color.parseColor rejects returns a fixed
 * fallback colour instead of throwing.
 */
package com.lorsavex.connect.app.core.utils

import android.content.res.ColorStateList
import android.graphics.Color

fun generateColorStateList(colour: String?): ColorStateList? {
    return try {
        // An empty string is checked here because Color.parseColor would reject it, and it should
        // give null rather than the fallback.
        if (colour != null && colour != "") {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                Color.parseColor(colour)
            )
            ColorStateList(states, colors)
        } else {
            null
        }
    } catch (e: Exception) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            Color.parseColor("#E1E1E1")
        )
        ColorStateList(states, colors)
    }
}
