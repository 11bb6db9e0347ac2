/*
 * Turns a span function that takes an item into the index-based span callback that lazy grid items
 * expect. It reads items[index] and passes the span scope through.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SpanLambda(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // index must lie within items.
        return span(lazyGridItemSpanScope, items[index])
    }
}
