/*
 * Holds reusable composable lambdas for a paginated lazy grid: two no-op placeholders and two
 * loading items typed on LazyGridItemScope, so they fit grid item content slots.
 */
package com.lorsavex.connect.app.ui.compose.list

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowLoadingItem
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress

object ComposableSingletons_AlkGridPaginableListKt {
    internal var lambda_1: @Composable () -> Unit = {}

    internal var lambda_2: @Composable () -> Unit = {}

    /**
     * Size and colour come entirely from AlkCircularProgress.
     */
    internal var circularProgressItem: @Composable LazyGridItemScope.() -> Unit = {
        AlkCircularProgress()
    }

    internal var rowLoadingItem: @Composable LazyGridItemScope.() -> Unit = {
        AlkRowLoadingItem()
    }
}
