/*
 * Holds the calendars' month arrows as composable getters. Reading one draws a grey arrow icon and
 * yields Unit, so it must be read inside a composable.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

/** The month arrows of the calendars; reading one draws it. */
object AlkAppointmentsCalendarIcons {
    /**
     * Placement in the calendar header is left to whoever reads the getter.
     */
    val ArrowLeft: Unit
        @Composable get() = Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null, tint = colorResource(R.color.v3_grey_10))

    val ArrowRight: Unit
        @Composable get() = Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = colorResource(R.color.v3_grey_10))
}
