/*
 * Holds two lambdas: a sub-header slot that draws nothing, and a sample filter layout that plugs
 * it in. The layout therefore renders five default filters and leaves the sub-header area blank.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter

object ComposableSingletons_FilterLayoutKt {
    /**
     * Takes the PaddingValues that the layout passes in and ignores them.
     */
    internal val emptySubHeader: @Composable (PaddingValues) -> Unit = {
    }

    /**
     * emptySubHeader is declared above this property, so it is already set when this initialiser
     * reads it. onTypedNewTag is a no-op, so any tag typed here is dropped.
     */
    internal val sampleFilterLayout: @Composable () -> Unit = {
        FilterLayout(
            filters = listOf(
                Filter.Date(),
                Filter.Tag(),
                Filter.Creator(),
                Filter.Room(),
                Filter.Department()
            ),
            onTypedNewTag = {},
            subHeader = emptySubHeader
        )
    }
}
