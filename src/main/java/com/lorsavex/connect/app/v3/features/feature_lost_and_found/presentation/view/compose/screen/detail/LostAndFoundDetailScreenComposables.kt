/*
 * Holds content for the lost-and-found detail screen's bottom sheet: a column that draws nothing
 * but keeps a minimum height of 1 dp.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeping the lambda in an object val means every caller gets the same instance instead of
 * building a new one.
 */
object LostAndFoundDetailScreenComposables {
    // Empty bottom sheet content; the sheet needs a non-zero height
    val emptySheetContent: @Composable (ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier.defaultMinSize(minHeight = 1.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) { }
    }
}
