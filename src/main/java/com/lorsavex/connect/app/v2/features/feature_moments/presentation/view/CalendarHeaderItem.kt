/*
 * Draws the calendar's header row, spread across the full width: a left arrow button, the current
 * month and year as uppercase text, and a right arrow button. The same two MutableState holders
 * are handed to both month actions and read for the label, so a change to either value recomposes
 * the text.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.core.utils.helpers.nonScaledSp

import java.util.Locale

/**
 * Composable para el encabezado del calendario.
 * Muestra el mes y el año actual, junto con botones para navegar entre meses.
 */
internal class CalendarHeaderItem(
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
    private val fragment: MomentsListFragment
) {
    /**
     * Used as one lazy list item; the scope parameter is accepted only to match that call shape.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // remember is keyed on the state holder objects, not on their values, so the same
            // PreviousMonthAction is kept across recompositions and rebuilt only if different
            // holders are passed in.
            IconButton(onClick = remember(currentMonth, currentYear) { PreviousMonthAction(currentMonth, currentYear) }) {
                Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null)
            }
            // The label joins the fragment's name for the month number with the year, then
            // uppercases it in the default locale; if getMonthName returns "marzo" for the year
            // 2024, the header shows "MARZO, 2024".
            Text(
                text = "${fragment.getMonthName(currentMonth.value)}, ${currentYear.value}"
                    .uppercase(Locale.getDefault()),
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight.Bold,
                lineHeight = 1.sp
            )
            // Same keyed remember as the back button, here building a NextMonthAction over the
            // same two holders.
            IconButton(onClick = remember(currentMonth, currentYear) { NextMonthAction(currentMonth, currentYear) }) {
                Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}
