/*
 * Draws one week of the calendar grid. It takes the item at the given index as a list of
 * CalendarDay values and draws each one with the fragment's DayCell inside a full-width row. Every
 * cell gets a DaySelectionHandler built over the shared moments state, view model and month/year
 * holders, so a tap on any day follows the same selection rules.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel

/**
 * Composable para cada ítem del calendario.
 * Muestra una fila de celdas, cada una representando un día.
 */
internal class ItemsIndexedItem(
    private val items: List<Any>,
    private val fragment: MomentsListFragment,
    private val momentState: MomentsState,
    private val viewModel: MomentsViewModel,
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast expects each entry in items to be a List; any other entry throws
        // ClassCastException here.
        val weekDays = items[index] as List<MomentsListFragment.CalendarDay>

        Row(
            modifier = Modifier.Companion.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A new DaySelectionHandler is built for each day on every composition; it keeps no
            // state of its own and reads month and year from the holders only when a day is
            // picked.
            weekDays.forEach { day ->
                fragment.DayCell(
                    day = day,
                    daySelected = DaySelectionHandler(
                        momentState,
                        viewModel,
                        currentMonth,
                        currentYear
                    )
                )
            }
        }
    }
}
