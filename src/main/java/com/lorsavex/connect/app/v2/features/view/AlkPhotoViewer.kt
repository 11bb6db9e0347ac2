/*
 * Shows a full-screen black gallery that pages horizontally through a list of files, with each
 * page a zoomable image loaded by Coil and faded by its distance from the centered page. A dot row
 * marks the current page, and a close button on top calls onClose. An ExoPlayer is built once and
 * prepared with the initial file's URL. A pager-page collector points it at a new URL whenever a
 * video page is selected. The player is released when the viewer leaves composition.
 */
package com.lorsavex.connect.app.v2.features.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Date
import kotlin.math.absoluteValue
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun AlkPhotoViewer(
    files: List<File>,
    initialPage: Int = 0,
    onClose: () -> Unit
) {
    // An empty list returns before any state is created, so nothing below indexes an empty list; a
    // non-empty list still needs initialPage within 0 until files.size, or files[initialPage]
    // throws.
    if (files.isEmpty()) return
    val context = LocalContext.current
    // Tracks which page the player was last loaded for and changes only on video pages. For
    // example, with [video A, image B, video C] starting at 0, moving to 1 changes nothing, moving
    // to 2 loads C, and returning to 0 reloads A.
    var videoIndex by remember { mutableIntStateOf(initialPage) }

    // The page count is read from files.size through a lambda, so the pager follows the size of
    // the list it was given.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { files.size }
    )

    // Remembered without keys, so a single player lives for the whole time the viewer is composed,
    // even if files changes.
    val exoPlayer = remember {
        SimpleExoPlayer.Builder(context).build()
    }
    // Built only from the initial page, and a null URL becomes an empty string.
    val mediaItem = remember {
        MediaItem.fromUri(files[initialPage].url ?: "")
    }
    // Set to a fresh timestamp each time the player switches source.
    val update = remember {
        mutableStateOf(Date())
    }

    // These player calls run once per player, which is released when the viewer leaves composition.
    DisposableEffect(exoPlayer) {
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = false
        onDispose { exoPlayer.release() }
    }


    // Keyed on pagerState, so one collector runs; snapshotFlow emits the settled current page
    // whenever it changes, including the initial page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            // Switch the player to the selected video page
            if (files[page].isVideo && videoIndex != page) {
                videoIndex = page
                exoPlayer.clearMediaItems()
                exoPlayer.setMediaItem(MediaItem.fromUri(files[page].url ?: ""))
                // playWhenReady was set to false once at setup and is not changed here, so a
                // switched video is prepared but not started.
                exoPlayer.prepare()
                update.value = Date()
            }
        }
    }





    Box(
        modifier = Modifier
            .background(Color.Black)
            .padding(4.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The 44dp side padding lets the neighbouring pages show at the edges, where the alpha
        // below dims them.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 44.dp),
            pageSpacing = 16.dp
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Calculate the absolute offset for the current page from the
                        // scroll position. We use the absolute value which allows us to mirror
                        // any effects for both directions
                        val pageOffset = (
                                (pagerState.currentPage - page) + pagerState
                                    .currentPageOffsetFraction
                                ).absoluteValue

                        // pageOffset is 0 for the centered page, which gives alpha 1. An offset of
                        // 0.5 gives 0.75. Any offset of 1 or more is clamped and gives 0.5.
                        alpha = lerp(
                            start = 0.5f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {


                // Each page gets its own remembered zoom state, so zooming one page does not carry
                // over to another.
                val modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center)
                    .zoomable(rememberZoomState())

                // Uses the full URL only when it is present and non-empty; otherwise it falls back
                // to preview, which may itself be null.
                val uri = if (files[page].url != null && files[page].url?.isNotEmpty() == true) {
                    files[page].url
                }else{
                    files[page].preview
                }

                // Each recomposition of a page builds a new request with crossfade, so images fade
                // in as they arrive.
                val load = ImageRequest.Builder(LocalContext.current)
                    .data(uri)
                    .crossfade(true)
                    .build()

                AsyncImage(
                    model = load,
                    contentDescription = "contentDescription",
                    modifier = modifier,
                    contentScale = ContentScale.Fit
                )

            }

        }

        Row(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // One 8dp dot per page, with the current page light gray and the others dark gray.
            repeat(pagerState.pageCount) { iteration ->
                val color =
                    if (pagerState.currentPage == iteration) Color.LightGray else Color.DarkGray
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .background(color)
                        .size(8.dp)
                )
            }
        }



        // Declared after the pager and dot row in the same Box, so it is drawn on top of them in
        // the top-right corner.
        CloseAlkAttachmentViewerButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .semantics { contentDescription = "delete_file" },
            onClick = onClose
        )
    }
}



/**
 * Draws a 48dp round, half-transparent black target with a white close icon inset by 12dp, and the
 * whole circle handles the click.
 */
@Composable
private fun CloseAlkAttachmentViewerButton(
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        Box(
            modifier = modifier
                .size(48.dp)
                .clip(RoundedCornerShape(48.dp))
                .background(Color.Black.copy(alpha = .5f))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {

            Icon(
                painter = painterResource(id = R.drawable.v3_close),
                contentDescription = "Switch camera",
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(color = Color.Transparent)
                    .clip(CircleShape)
                    .fillMaxSize()
                    .padding(12.dp),
                tint = Color.White
            )
    }
}
