/*
 * Shows the count held in a shared mutable int box as white text, reading its value when this
 * composes.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref

internal class BadgeCountText(private val numberOfFilters: Ref.IntRef) {
    @Composable
    fun RowScope.invoke() {
        Text(
            numberOfFilters.element.toString(),
            color = Color.White,
        )
    }
}
