/*
 * Keeps the appointments list divider as a composable lambda stored in a singleton object, so
 * callers use one shared instance as a LazyItemScope content block.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The suppression covers the underscore in the object name; because the field is an internal var,
 * module code can swap the divider.
 */
@Suppress("ktlint:standard:class-naming", "ktlint:standard:function-naming")
object ComposableSingletons_AlkAppointmentsListKt {
    // Divider shown between the items of the appointments list
    internal var appointmentDivider: @Composable() (LazyItemScope.() -> Unit) =
        @Composable {
            // Full width less 16 dp on each side, 1 dp tall, in a fixed light grey instead of a
            // color resource.
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(1.dp),
                color = Color(0xFFF0F0F0)
            )
        }
}
