/*
 * Multiplies a dp value by the display density to get pixels, e.g. 8dp at density 2.0 gives 16px.
 */
package com.lorsavex.connect.app.core.utils

import android.content.Context

fun dipToPx(context: Context, dipValue: Float): Float {
    val metrics = context.resources.displayMetrics
    return dipValue * metrics.density
}
