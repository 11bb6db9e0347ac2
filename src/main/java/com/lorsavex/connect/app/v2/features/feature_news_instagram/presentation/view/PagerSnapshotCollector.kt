/*
 * Watches one news item's pager. On every page change it pauses the fragment's player. If this
 * item is the visible one, it also records the page and points the shared media reference at that
 * page's file. collectPages only returns when its coroutine is cancelled.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.google.accompanist.pager.PagerState
import com.google.android.exoplayer2.MediaItem
import kotlin.jvm.internal.Ref

private class PagerSnapshotCollector(
    val pagerState: PagerState,
    val fragment: NewsFeedFragment,
    val itemIndex: Int,
    val mediaItem: Ref.ObjectRef<MediaItem?>,
    val visibleItemIndex: State<Int?>,
    val currentPage: MutableState<Int>,
    val newsState: State<NewsState>,
) {
    suspend fun collectPages() {
        snapshotFlow { pagerState.currentPage }.collect {
            fragment.playerObj?.pause()
            if (visibleItemIndex.value == itemIndex) {
                currentPage.value = it

                // Both indices are bounds-checked against the current news list. For example, page
                // 2 of an item with two files leaves mediaItem unchanged.
                if (newsState.value.news.size > itemIndex && newsState.value.news[itemIndex].files.size > it) {
                    mediaItem.element = MediaItem.fromUri(newsState.value.news[itemIndex].files[it].url ?: "")
                }
            }
        }
    }
}
