/*
 * Holds reusable composable lambdas for a filterable paginated list. Two of them are no-op
 * placeholders, one is an image-only empty state, and two are loading rows typed on LazyItemScope
 * so they can be used as lazy-list item content. Each field is an internal var on a singleton
 * object, so a reassignment inside the module changes the lambda for every caller.
 */
package com.lorsavex.connect.app.ui.compose.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowLoadingItem

object ComposableSingletons_AlkFilterPaginatedListKt {
    /**
     * Renders nothing, so a caller passing this gets an empty slot.
     */
    internal var emptyContent: @Composable () -> Unit = {}

    /**
     * Accepts a String but ignores it and renders nothing.
     */
    internal var emptyTextContent: @Composable (String) -> Unit = {}

    // Empty state shown when the filter yields no results
    internal var emptyFilterView: @Composable () -> Unit = {
        AlkEmptyView(image = R.drawable.empty_filter)
    }

    // Full-width loading row with a centred spinner
    internal var loadingSpinnerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .height(84.dp)
                .fillMaxWidth()
                .background(Color.Transparent)
        ) {
            // The 16dp padding is applied before the 84dp height, so the height limits only the
            // inner box. The row is therefore 16 + 84 + 16 = 116dp tall, and the spinner is
            // centred inside that inner box.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.v3_lorsavex_blue)
            )
        }
    }

    /**
     * Delegates entirely to AlkRowLoadingItem; the LazyItemScope receiver is unused and only lets
     * the lambda fill a list item slot.
     */
    internal var rowLoadingItem: @Composable LazyItemScope.() -> Unit = {
        AlkRowLoadingItem()
    }
}
