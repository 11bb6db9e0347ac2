/*
 * Holds one composable lambda that draws a category filter row in its selected state; as a
 * property of an object it is created once, and every read returns that same instance.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.core.model.Category

object ComposableSingletons_CategoryFilterModalBottomSheetKt {
    /**
     * The row always shows as selected, because selected is fixed at true and onCategorySelected
     * ignores taps. The 150 dp width caps how wide it can grow.
     */
    internal val selectedCategoryItem: @Composable () -> Unit = {
        CategoryFilterListItem(
            selected = true,
            modifier = Modifier.width(150.dp),
            onCategorySelected = {},
            category = Category(
                id = "",
                icon = "",
                orgId = "1001"
            )
        )
    }
}
