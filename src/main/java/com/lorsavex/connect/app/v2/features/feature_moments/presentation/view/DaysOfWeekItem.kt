/*
 * Draws one full-width row of weekday labels, one bold text for each string in the given list, in
 * list order. The caller supplies the strings; the class neither checks how many there are nor
 * formats them.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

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
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.core.utils.helpers.nonScaledSp

/**
 * Composable para los días de la semana.
 * Muestra las etiquetas de los días de la semana en formato de texto.
 */
internal class DaysOfWeekItem(
    private val daysOfWeek: List<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // SpaceBetween puts the first and last labels at the row edges and shares the leftover
            // width evenly between the rest.
            for (day in daysOfWeek) {
                // Each label gets a fixed 26.dp box, so a longer string has to fit inside that box
                // instead of widening its column.
                Text(
                    text = day,
                    modifier = Modifier.size(26.dp),
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 1.sp
                )
            }
        }
    }
}
