package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.lazy.LazyListState

import kotlin.jvm.internal.Ref

/**
 * The element is read on each call, so a replaced LazyListState is picked up.
 */
internal class VisibleItemIndexProvider(
    private val listState: Ref.ObjectRef<LazyListState>,
): Function0<Int> {
    override fun invoke(): Int {
        // The next item counts as current once the first visible one is scrolled past 300px
        return if (listState.element.firstVisibleItemScrollOffset > 300) {
            // Index 4 at offset 301 returns 5; at offset 300 it returns 4.
            listState.element.firstVisibleItemIndex + 1
        } else {
            listState.element.firstVisibleItemIndex
        }
    }
}
