/*
 * Draws the priority label for a chip as bold 14sp text in openSansFamily, filling the row's
 * height, in a color the caller chooses.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Label shown inside a priority chip
 */
internal class PrioChipContent(
    private val textColor: Int,
    private val priority: String
) {
    /**
     * Declared on RowScope, so it can only be called inside a Row's content.
     */
    @Composable
    fun RowScope.Content() {
        Text(
            text = priority,
            modifier = Modifier.fillMaxHeight(),
            color = colorResource(textColor),
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
            fontFamily = openSansFamily
        )
    }
}
