/*
 * Draws one full-width row of bold weekday labels, in list order, for use as an item in a lazy
 * list.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The row shows only the strings the caller passes, one label per entry, and adds none of its own.
 */
internal class CalendarDaysOfWeekRow(
    private val daysOfWeek: List<String>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            for (dayOfWeek in daysOfWeek) {
                // Each label is held to a fixed 26 dp square, so every column has the same width
                // whatever the label length, and SpaceBetween spreads the spare width as equal
                // gaps between them.
                Text(
                    text = dayOfWeek,
                    modifier = Modifier.size(
                        26.dp
                    ),
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
