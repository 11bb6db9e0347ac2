/*
 * Draws one page of a news item's media pager, choosing the view by the file's type flags: a
 * preview image, an ExoPlayer video view, or a preview with a document icon. Each call reads the
 * item and file afresh from newsState and returns early when either index is out of range. Only
 * the page matching both currentPage and currentVisibleItemIndex loads and plays its video in the
 * shared player. Every other video page pauses the fragment's player and shows its preview.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.google.accompanist.pager.PagerScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.jvm.internal.Ref

/**
 * Pager item content composable
 */
class PagerItemContent(
    private val index: Int,
    private val mediaItem: Ref.ObjectRef<MediaItem>,
    private val player: SimpleExoPlayer,
    private val fragment: NewsFeedFragment,
    private val box: BoxScope,
    private val newsState: State<NewsState>,
    private val currentPage: MutableState<Int>,
    private val currentVisibleItemIndex: State<Int>
) {
    /**
     * index picks the news item and is fixed per instance, while pageIndex picks the file and
     * changes per pager page; scope is not read.
     */
    @Composable
    fun invoke(
        scope: PagerScope,
        pageIndex: Int
    ) {
        // Skip pages whose news item or file is no longer present
        if (index >= newsState.value.news.size) {
            return
        }
        
        // Both bounds checks must pass before any files[pageIndex] lookup below, or a list shrunk
        // by a state update would throw.
        if (pageIndex >= newsState.value.news[index].files.size) {
            return
        }
        
        // The three type checks are separate ifs, so a file flagged as more than one type stacks
        // several layers, and a file with no flag draws nothing.
        if (newsState.value.news[index].files[pageIndex].isImage
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(newsState.value.news[index].files[pageIndex].preview)
                    .crossfade(true)
                    .scale(Scale.FILL)
                    .build(),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxSize()
            )
        }
        if (newsState.value.news[index].files[pageIndex].isVideo
        ) {
            // Example: with item 3 visible and the pager on page 1, only file 1 of item 3 plays;
            // file 0 of item 3 and every file of other items take the else branch.
            if (pageIndex == currentPage.value && currentVisibleItemIndex.value == index) {
                val url = newsState.value.news[index].files[pageIndex].url.orEmpty()
                // Keyed on item, page and URL, so the media is set and prepared once per change
                // rather than on every recomposition; mediaItem keeps the last item for whoever
                // shares the ref.
                LaunchedEffect(index, pageIndex, url) {
                    mediaItem.element = MediaItem.fromUri(url)
                    player.setMediaItem(mediaItem.element)
                    player.prepare()
                }
                // Runs on every recomposition of the active page; playback starts once preparation
                // finishes, and the item loops.
                player.playWhenReady = true
                player.repeatMode = Player.REPEAT_MODE_ALL

                val playerView: (Context) -> PlayerView = PlayerViewFactory(player)

                AndroidView(
                    factory = playerView,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // Runs during composition of each non-active video page and does nothing when the
                // fragment has no player.
                fragment.playerObj?.pause()
                // Show the preview image while the video is not the active page
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(newsState.value.news[index].files[pageIndex].preview)
                        .crossfade(true)
                        .scale(Scale.FILL)
                        .build(),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        if (newsState.value.news[index].files[pageIndex].isDocument
        ) {
                // The icon is centred with align, which exists only in BoxScope, so the box passed
                // in the constructor is needed.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(newsState.value.news[index].files[pageIndex].preview)
                        .crossfade(true)
                        .scale(Scale.FILL)
                        .build(),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxSize()
                )
                
                // Document icon overlay
                androidx.compose.material.Icon(
                    painter = androidx.compose.ui.res.painterResource(id = com.lorsavex.connect.app.R.drawable.document),
                    contentDescription = "document",
                    modifier = with(box) { Modifier.size(100.dp).align(Alignment.Center) },
                    tint = colorResource(id = com.lorsavex.connect.app.R.color.v3_lorsavex_blue)
                )
        }
    }
}
