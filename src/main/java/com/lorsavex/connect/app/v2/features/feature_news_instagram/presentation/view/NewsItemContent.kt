/*
 * Renders one news feed entry in Compose, chosen by its position in the news list held by the
 * shared NewsState. NewsItemContent is built once with the screen's states, coroutine scope,
 * fragment, bottom sheet state and one ExoPlayer, and is then called with an index. Most sections
 * read newsState.value.news[index] directly, so the header, draft banner, HTML body, file pager,
 * reaction and comment row, poll and age follow the current list on each recomposition. Taps
 * become NewsViewModel calls made through the fragment; the comment, reaction and poll views
 * select the news and set a bottom sheet type before showing the modal sheet. The one player is
 * shared by the whole feed: only the item whose index equals currentVisibleItemIndex loads video
 * into it, and image pages, other pages and a page-change collector stop it when it is playing.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Context
import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.utils.getTimeAgo
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.feature_chat.presentation.compose.Poll
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.ReactionsPopup
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the screen-level objects that every item uses, so one instance can draw any item; the item
 * is picked by the index passed to invoke. newsState, sharedState, currentVisibleItemIndex and
 * hasPollPermission are read through .value during composition, so a change to any of them
 * recomposes the item. fragment supplies viewModel and newsAnalyticsInteractor, and is also passed
 * on to the menu, carrousel and poll helpers.
 */
class NewsItemContent(
    private val newsState: State<NewsState>,
    private val coroutineScope: CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val sharedState: State<SharedState>,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val context: Context,
    private val player: SimpleExoPlayer,
    private val currentVisibleItemIndex: State<Int?>,
    private val hasPollPermission: State<Boolean>
) {
    /**
     * Draws the item at index. The state remembered here (pager, collapse flag, dialog and menu
     * flags, press offset, last loaded page) lives at this call site, so it belongs to whichever
     * index the caller composes there. The visible layout sits under a bounds check further down,
     * while the reactions dialog and the page collector at the end sit outside it.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
    @Suppress("COMPOSABLE_FUNCTION_RETURN_TYPE")
    @Composable
    operator fun invoke(index: Int) {
        // One pager state per item call site. The page collector at the end is keyed on this
        // object, and the dot indicator reads its pageCount and currentPage.
        val pagerState = rememberPagerState()

        // Last page whose video the page collector loaded. It starts at 0, and the collector loads
        // a video only when the current page differs from it. For example, with files [image,
        // video], swiping to page 1 loads the video and sets this to 1; swiping back to 0 and then
        // to 1 again does not reload it from the collector.
        var visibleItemIndex by remember { mutableStateOf(0) }
        // Not remembered, so it resets to null on every recomposition. It carries the item set for
        // a video page to the view's update.
        var videoMediaItem: MediaItem? = null

        // Shared by the text body and the poll area, since tapping either one toggles it. It
        // switches the body between the truncated text and the full text.
        var isCollapsed by remember { mutableStateOf(true) }
        // A collapsed text of 100 characters yields its first 70 characters followed by the _more
        // string, while a text of 70 characters or fewer is shown whole. Expanded, the full text
        // is used with every double line break removed. A missing item or a null text gives an
        // empty string in every branch.
        val collapsedText =
            if (isCollapsed) {
                if((newsState.value.news.getOrNull(index)?.text ?: "").length > 70) {
                    (newsState.value.news.getOrNull(index)?.text ?: "").substring(0, 70) + stringResource(R.string._more)
                } else {
                    newsState.value.news.getOrNull(index)?.text ?: ""
                }
            } else {
                (newsState.value.news.getOrNull(index)?.text ?: "").replace("\n\n", "")
            }
        // Parsed as HTML in legacy mode, which gives a Spanned with spans for the tags. The
        // TextView below can display those spans, while Compose Text takes a String or an
        // AnnotatedString.
        val newsText =
            HtmlCompat.fromHtml(collapsedText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Controls the reactions dialog. It is set by a tap on the empty reaction icon or by a
        // long press on the chosen reaction, and it is cleared on dismiss or once a reaction is
        // picked.
        var showDialog by remember { mutableStateOf(false) }
        // Window position, in pixels, of the reaction icon's top-left corner. It is refreshed on
        // every layout of the icon, and the dialog derives its vertical offset from it.
        var pressOffset by remember { mutableStateOf(Offset.Zero) }
        // Pixels per dp, used to convert pressOffset from pixels to dp.
        val density = LocalDensity.current.density
        if (showDialog) {
            // Remembered inside the if, so it is created when the dialog opens and dropped when it
            // closes. It is rewritten on each recomposition from the latest pressOffset.
            var dialogOffset by remember { mutableStateOf<Offset?>(null) }
            // Converts pixels to dp. An icon at y = 900 px on a density of 3 gives 300, and the
            // card below is then shifted up by 300 dp. Only y is carried over; x stays 0.
            dialogOffset = Offset(x = 0f, y = pressOffset.y / density)
            // A separate dialog window at the platform default width. Any dismiss request, such as
            // back or a tap outside, clears showDialog and removes the dialog from composition.
            Dialog(
                onDismissRequest = { showDialog = false },
                properties = DialogProperties(usePlatformDefaultWidth = true)
            ) {
                // Fills the dialog window so the card inside can be offset within it.
                Box(
                    modifier =
                    Modifier
                        .fillMaxSize(),
                ) {
                    // A fixed 300 dp white card with rounded corners, moved up by the computed
                    // offset. While dialogOffset is null the offset is 0 and the card stays where
                    // the box places it.
                    Box(
                        modifier =
                        Modifier
                            .size(300.dp)
                            .absoluteOffset(x = 0.dp, y = (-(dialogOffset?.y ?: 0f)).dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White),
                    ) {
                        Column(
                            modifier =
                            Modifier
                                .width(300.dp)
                                .wrapContentHeight()
                                .padding(bottom = 5.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Grey header strip that holds the centred reactions title.
                            Box(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(colorResource(R.color.v3_grey_02))
                                    .padding(8.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = stringResource(id = R.string.reactions),
                                    color = colorResource(R.color.v3_neutral_08),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(800),
                                    fontFamily = openSansFamily,
                                )
                            }
                            // Picking a reaction closes the dialog first and then sends the
                            // reaction for this item's id, or for an empty id when the item has
                            // none. It reads news[index] at the moment of selection, not when the
                            // dialog opened.
                            ReactionsPopup(
                                onReactionSelected = { reactionType ->
                                    showDialog = false
                                    fragment.viewModel.reactToNews(newsState.value.news[index].id ?: "", reactionType)
                                },
                            )
                        }
                    }
                }
            }
        }
        // The layout below indexes news[index] directly. This check keeps it from reading past the
        // end of the list and draws nothing for such an index.
        if (newsState.value.news.size > index) {
            Column(
                modifier =
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {
                // Header row: the avatar, the author name, and the options button pushed to the
                // far end.
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Passes the author's avatar thumb, or an empty url when the user, profile or
                    // avatar is missing, together with the default avatar placeholder. It is drawn
                    // as a 30 dp circle.
                    AlkImage(
                        url = newsState.value.news[index].user?.profile?.avatar?.thumb ?: "",
                        "",
                        placeholder = R.drawable.v3_user_avatar,
                        circular = true,
                        modifier =
                        Modifier
                            .size(30.dp),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // If user or profile is null, the missing name is shown as empty text.
                    Text(
                        text =
                        (newsState.value.news[index].user
                            ?.profile
                            ?.firstName ?: "") +
                            " " +
                            (newsState.value.news[index].user
                                ?.profile
                                ?.lastName ?: ""),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                    )
                    // Takes up the remaining width, so the options button sits at the right edge
                    // of the header.
                    Spacer(modifier = Modifier.weight(1f))
                    // The options button appears only when this item can be edited or deleted.
                    if (newsState.value.news[index].canEdit || newsState.value.news[index].canDelete) {
                        // Kept as a MutableState object rather than a plain Boolean, so that
                        // NewsMenuItems receives the same state as the button. expanded below is a
                        // delegate onto it.
                        val expandedState = remember { mutableStateOf(false) }
                        var expanded by expandedState

                        // Both the button and its icon are marked invisible to accessibility
                        // services. A tap records a news click, selects this item in the view
                        // model and then opens the menu.
                        IconButton(
                            modifier =
                            Modifier.semantics(properties = {
                                invisibleToUser()
                            }),
                            onClick = {
                                fragment.newsAnalyticsInteractor.newsClicked()
                                // The menu's edit, chat and delete items act on the selected news.
                                fragment.viewModel.setSelectedNews(newsState.value.news[index].id ?: "")
                                expanded = true
                            },
                        ) {
                            Icon(
                                modifier =
                                Modifier
                                    .semantics(properties = {
                                        invisibleToUser()
                                    })
                                    .size(
                                        35.dp,
                                    ),
                                painter = painterResource(id = R.drawable.v3_more_icon),
                                contentDescription = "more",
                                tint = Color(0xFF31B2FF),
                            )
                        }
                        // The menu is composed only while expanded, inside a 1 dp box that serves
                        // as its anchor.
                        if (expanded) {
                            Box(
                                modifier =
                                Modifier.width(1.dp),
                                contentAlignment = Alignment.TopEnd,
                            ) {
                                // A tap outside closes the menu. It is drawn with a 1 dp border
                                // over a white background, both with 8 dp rounded corners.
                                DropdownMenu(
                                    expanded = expanded,
                                    onDismissRequest = { expanded = false },
                                    modifier = Modifier
                                        .border(
                                            width = 1.dp,
                                            color = colorResource(R.color.v3_neutral_02),
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .background(
                                            Color.White,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                ) {
                                    // Receives the menu's MutableState itself, together with the
                                    // fragment, the two states, the scope and the bottom sheet
                                    // state.
                                    NewsMenuItems(
                                        expandedState,
                                        fragment,
                                        newsState,
                                        sharedState,
                                        coroutineScope,
                                        bottomSheetScaffoldState,
                                    )
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))


                // Draft Message
                if (newsState.value.news[index].draft) {
                    // Shown only for draft items: a full-width yellow banner that holds the draft
                    // message.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.v3_yellow_time)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = stringResource( id = R.string.draft_message),
                            modifier = Modifier.padding(
                                horizontal = 8.dp,
                                vertical = 16.dp
                            )
                        )
                    }
                }

                // News Content
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                isCollapsed = !isCollapsed
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Shows the title, or a single space when the item or its title is missing; a
                    // single space still takes up one line of text height.
                    Text(
                        text = newsState.value.news.getOrNull(index)?.title ?: " ",
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = openSansFamily,
                        lineHeight = 22.sp
                    )
                    // Repeats the bounds check and reads the item through getOrNull. Tags are
                    // shown only when the list is present and not empty.
                    if (newsState.value.news.size > index) {
                        newsState.value.news.getOrNull(index)?.tags?.let {
                        if (it.isNotEmpty()) {
                            // A horizontal row of tags that scrolls when the tags are wider than
                            // the item.
                            LazyRow(
                                modifier = Modifier.fillMaxWidth(),
                                content = remember(newsState, index) {
                                    // The content lambda is remembered for the same newsState
                                    // object and index, so it is not rebuilt on each
                                    // recomposition. It reads newsState.value when it runs, so it
                                    // lists the tags current at that time.
                                    fun LazyListScope.() {
                                        // One lazy item per tag, in the order of the list.
                                        newsState.value.news[index].tags.forEach { tag ->
                                            item {
                                                Box(
                                                    modifier = Modifier
                                                        .wrapContentWidth()
                                                        .wrapContentHeight(),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    // Each tag reads as the tag label, a space, the tag
                                                    // name and a trailing space that separates it from
                                                    // the next tag.
                                                    Text(
                                                        text = stringResource(R.string.tag) + " " + tag.name + " ",
                                                        color = colorResource(R.color.v3_grey_09),
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight(400),
                                                        fontFamily = openSansFamily,
                                                        lineHeight = 22.sp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }}
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The TextView is created once by factory. update runs after creation and
                    // again on recompositions of this item, and each time it reapplies the text,
                    // colour, font, a 16 sp size and 5 px of extra line spacing with a multiplier
                    // of 1. animateContentSize animates the height change when the text is
                    // collapsed or expanded.
                    AndroidView(
                        modifier = Modifier.wrapContentHeight().fillMaxWidth().animateContentSize(),
                        factory = { TextView(context) },
                        update = {
                            it.text = newsText
                            it.setTextColor(it.context.resources.getColor(R.color.v3_grey_10, null))
                            it.setTypeface(ResourcesCompat.getFont(it.context, R.font.opensans_regular))
                            it.textSize = 16F
                            it.setLineSpacing(5F, 1F)
                        },
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }


                // Images
                with(newsState.value.news[index].files) {
                    // The files section is drawn only when the item has at least one file.
                    if (this.size > 0) {
                        // Stacks the pager and the page dots, with the dots aligned to the bottom
                        // centre over the pager.
                        Box(
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // A tap anywhere on the pager reports the first file, not the current
                            // page, and opens the news files in the carrousel. The url is preferred
                            // and the preview is the fallback; nothing happens when the file has
                            // neither.
                            HorizontalPager(
                                count = newsState.value.news[index].files.size,
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(300.dp)
                                    .background(Color.LightGray)
                                    .clickable(
                                        onClick = {
                                            newsState.value.news[index].files.firstOrNull()?.let { newsFile ->
                                                val file = newsFile.url ?: newsFile.preview
                                                // Only a usable url or preview leads on: the click
                                                // is tracked, and then OpenCarrouselAction is built
                                                // with this item's index and invoked.
                                                file?.let {
                                                    fragment.newsAnalyticsInteractor.newsClicked()
                                                    OpenCarrouselAction(index, fragment, newsState)()
                                                }
                                            }
                                        },
                                    ),
                                state = pagerState,
                            ) { page ->
                                val uri = newsState.value.news[index].files[page]
                                // The cases are checked in order, so a file flagged as both video
                                // and image is treated as a video.
                                when {
                                    uri.isVideo -> {
                                        // Only the item the list reports as visible drives the
                                        // shared player. Any playing media is stopped before this
                                        // page's video is loaded.
                                        if(currentVisibleItemIndex.value == index) {
                                            // Runs each time this page becomes the visible one,
                                            // not on every recomposition.
                                            LaunchedEffect(uri.url) {
                                                if (player.isPlaying) {
                                                    player.stop()
                                                }
                                                // A video file with no url is not loaded, and
                                                // videoMediaItem stays null for this pass.
                                                uri.url?.let { url ->
                                                    videoMediaItem = MediaItem.fromUri(url)
                                                    videoMediaItem?.let { mediaItem ->
                                                        player.apply {
                                                            setMediaItem(mediaItem)
                                                            playWhenReady = true
                                                            prepare()
                                                            repeatMode = Player.REPEAT_MODE_OFF
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The player view is built once per page through
                                        // PlayerViewFactory and bound to the shared player. Its
                                        // update does nothing while videoMediaItem is null.
                                        AndroidView(
                                            factory = {
                                                PlayerViewFactory(
                                                    player,
                                                )(it)
                                            },
                                            modifier =
                                            Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .align(Alignment.BottomEnd),
                                            update = {
                                                videoMediaItem?.let { mediaItem ->
                                                    it.onResume()
                                                    // Acts only when the view has a player. The media
                                                    // item is set to start at the player's current
                                                    // position, then the player is prepared, left
                                                    // without repeat and played.
                                                    it.player?.run {
                                                        mediaItem?.let {
                                                            setMediaItem(
                                                                it,
                                                                currentPosition,
                                                            )
                                                        }
                                                        prepare()
                                                        repeatMode = Player.REPEAT_MODE_OFF
                                                        play()
                                                    }
                                                }
                                            },
                                        )
                                    }
                                    // Image pages are loaded with Glide. A white and light grey
                                    // shimmer shows while the image loads, and the image is fitted
                                    // within a height of 250 dp.
                                    uri.isImage -> {
                                        // The url is preferred and the preview is the fallback. The
                                        // 250 dp image sits inside the 300 dp pager.
                                        GlideImage(
                                            imageModel = uri.url ?: uri.preview ?: "",
                                            modifier =
                                            Modifier
                                                .fillMaxWidth()
                                                .height(250.dp)
                                                .background(Color.LightGray)
                                                .clip(RoundedCornerShape(8.dp)),
                                            contentScale = ContentScale.Fit,
                                            shimmerParams =
                                            ShimmerParams(
                                                baseColor = Color.White,
                                                highlightColor = Color.LightGray,
                                                durationMillis = 350,
                                                dropOff = 0.65f,
                                                tilt = 20f,
                                            ),
                                        )
                                        // On the visible item, composing an image page stops any
                                        // video that is playing, so swiping onto an image silences
                                        // the shared player.
                                        if(currentVisibleItemIndex.value == index) {
                                            if (player.isPlaying) {
                                                player.stop()
                                            }
                                        }
                                    }
                                    else -> {
                                        // Files that are neither video nor image show their
                                        // thumb value as plain text.
                                        Text( text = uri.thumb ?: "")
                                        // The same stop as for images, applied when this page is
                                        // composed for the visible item.
                                        if(currentVisibleItemIndex.value == index) {
                                            if (player.isPlaying) {
                                                player.stop()
                                            }
                                        }
                                    }
                                }
                            }

                            // The dots appear only when there are two or more files.
                            if (pagerState.pageCount > 1) {
                                Row(
                                    modifier =
                                    Modifier
                                        .wrapContentHeight()
                                        .fillMaxWidth()
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 8.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // One 8 dp dot per page: the current page's dot takes the
                                    // highlight colour and the others are grey. With three files
                                    // on page 1, the dots read grey, highlight, grey.
                                    repeat(pagerState.pageCount) { iteration ->
                                        val color =
                                            if (pagerState.currentPage == iteration) colorResource(R.color.v3_lorsavex_blue) else colorResource(R.color.v3_grey_10)
                                        Box(
                                            modifier =
                                            Modifier
                                                .padding(2.dp)
                                                .clip(CircleShape)
                                                .background(color)
                                                .size(8.dp),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }


                // Reactions
                Column(
                    modifier =
                    Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Reaction control, comment icon and count, and then the view count at the far
                    // end of the row.
                    Row(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When the user has not reacted, a neutral emoji icon opens the dialog on
                        // a plain tap. Once the user has reacted, the chosen emoji is shown
                        // instead, and the dialog opens only on a long press.
                        when (newsState.value.news[index].hasUserReaction) {
                            null -> {
                                Icon(
                                    modifier =
                                    Modifier
                                        .size(24.dp)
                                        .clickable(
                                            onClick = {
                                                showDialog = true
                                            },
                                        )
                                        .onGloballyPositioned {
                                            // Records where the icon sits in the window each time
                                            // it is laid out, so the dialog already has a position
                                            // when the icon is tapped.
                                            pressOffset = it.localToWindow(Offset(0f, 0f))
                                        },
                                    painter = painterResource(id = R.drawable.emoji),
                                    contentDescription = "reaction",
                                    tint = colorResource(R.color.v3_grey_10),
                                )
                            }
                            else -> {
                                // Maps the user's reaction to its emoji. Any other type, and also
                                // a null reaction, shows the heart.
                                val drawableResId =
                                    when (newsState.value.news[index].hasUserReaction?.reaction) {
                                        UserReactionType.LIKE -> R.drawable.emoji_thumbs_up
                                        UserReactionType.CLAP -> R.drawable.emoji_applause
                                        UserReactionType.IDEA -> R.drawable.emoji_lightbulb
                                        UserReactionType.LAUGH -> R.drawable.emoji_laugh
                                        UserReactionType.PRAY -> R.drawable.emoji_praise
                                        else -> R.drawable.emoji_heart
                                    }
                                Image(
                                    painter = painterResource(id = drawableResId),
                                    contentDescription = "reaction",
                                    modifier = Modifier.size(24.dp)
                                        .onGloballyPositioned {
                                            pressOffset = it.localToWindow(Offset(0f, 0f))
                                        }
                                        .pointerInput(Unit) {
                                            detectTapGestures(
                                                onLongPress = {
                                                    showDialog = true
                                                }
                                            )
                                        }
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Icon(
                            modifier =
                            Modifier
                                .size(24.dp)
                                .clickable(
                                    onClick = {
                                        // Open comments
                                        with(newsState.value) {
                                            // show() suspends, so the sheet steps run in a
                                            // coroutine. The order is: tracking event, load
                                            // comments, comments sheet type, then open the sheet.
                                            coroutineScope.launch {
                                                // with binds the NewsState read at tap time, so news
                                                // inside the coroutine is that same list even if the
                                                // state changes before the coroutine runs.
                                                fragment.newsAnalyticsInteractor.newsClicked()
                                                fragment.viewModel.setSelectedNews(news[index].id ?: "")
                                                fragment.viewModel.getNewsComments()
                                                // The sheet type is set only when the list still
                                                // holds an item at index.
                                                if (news.getOrNull(index) != null) {
                                                    fragment.viewModel.setBottomSheetType(
                                                        NewsViewModel.BottomSheetType.COMMENTS,
                                                    )
                                                }
                                                // show() is called only while the sheet is hidden.
                                                // An open sheet stays open and takes on the newly
                                                // set type.
                                                if (!bottomSheetScaffoldState.isVisible) {
                                                    bottomSheetScaffoldState.show()
                                                }
                                            }
                                        }
                                    },
                                ),
                            painter = painterResource(id = R.drawable.message),
                            contentDescription = "open_comments",
                            tint = colorResource(R.color.v3_grey_10),
                        )
                        Text(
                            text = newsState.value.news[index].commentCount.toString(),
                            color = colorResource(R.color.v3_grey_09),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily,
                            lineHeight = 22.sp,
                        )
                        // Flexible spacer that pushes the view icon and the view count to the end
                        // of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            modifier = Modifier.size(26.dp),
                            painter = painterResource(id = R.drawable.eye),
                            contentDescription = "view",
                            tint = colorResource(R.color.v3_grey_10),
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = newsState.value.news[index].viewCount.toString(),
                            color = colorResource(R.color.v3_grey_10),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily,
                        )
                    }
                    // The reaction summary line opens the reactions sheet. It selects the news,
                    // requests its reactions, sets the REACTIONS type and then shows the sheet if
                    // it is hidden. Unlike the comments icon, this tap is not tracked.
                    Box(
                        modifier =
                        Modifier
                            .wrapContentSize()
                            .clickable(
                                onClick = {
                                    // Open reactions
                                    with(newsState.value) {
                                        coroutineScope.launch {
                                            fragment.viewModel.setSelectedNews(news[index].id ?: "")
                                            fragment.viewModel.getNewsReactions()
                                            fragment.viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.REACTIONS)
                                            if (!bottomSheetScaffoldState.isVisible) {
                                                bottomSheetScaffoldState.show()
                                            }
                                        }
                                    }
                                },
                            )
                            .padding(top = 6.dp, end = 8.dp, bottom = 8.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // For 5 reactions this is 5 followed by the people-have-reacted string.
                        val reactionText = newsState.value.news[index].reactionCount.toString() +
                            stringResource(id = R.string.people_have_reacted)
                        Text(
                            text =
                            if (newsState.value.news[index].hasUserReaction != null) {
                                // When the user has reacted, the line starts with the you-and
                                // string, as in you_and + 5 + people_have_reacted. reactionCount
                                // is used as stored in both branches.
                                stringResource(id = R.string.you_and) +
                                    newsState.value.news[index].reactionCount +
                                    stringResource(id = R.string.people_have_reacted)
                            } else {
                                reactionText
                            },
                            color = colorResource(R.color.v3_grey_08),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily,
                            lineHeight = 22.sp,
                        )
                    }

                    // Poll content
                    Column(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    isCollapsed = !isCollapsed
                                },
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The divider and the poll appear only for items that have a poll.
                        if (newsState.value.news[index].poll != null) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Divider(
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(R.color.v3_grey_02),
                                thickness = 1.dp,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // A new flow is built from the item's current poll on every
                            // recomposition, so its value never outlives a recomposition.
                            // PollOptionVote receives the flow and the value collected from it.
                            val poll =
                                MutableStateFlow(
                                    newsState.value.news[index].poll,
                                )
                            // Starts with the flow's current value and collects only while the
                            // lifecycle is at least STARTED.
                            val pollCollectAsState =
                                poll.collectAsStateWithLifecycle()
                            // hasViewVotesPermission follows hasPollPermission. openVotes is the
                            // only path in this file that sets the POLL sheet type.
                            Poll(
                                poll = pollCollectAsState.value,
                                hasViewVotesPermission = hasPollPermission.value == true,
                                votedOption = PollOptionVote(
                                    fragment = fragment,
                                    index = index,
                                    poolState = poll,
                                    poolStateValue = pollCollectAsState,
                                    newsState = newsState,
                                ),
                                openVotes = {
                                    with(newsState.value) {
                                        // The poll's news is selected first (the votes sheet reads
                                        // its votes), then the sheet is shown in a coroutine. The
                                        // tracking event is sent without waiting for the sheet.
                                        fragment.viewModel.setSelectedNews(news[index].id ?: "")
                                        // The selection and the sheet type are set synchronously
                                        // before the coroutine is launched, so both are in place
                                        // before show() can run.
                                        fragment.viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.POLL)
                                        coroutineScope.launch {
                                            if (!bottomSheetScaffoldState.isVisible) {
                                                bottomSheetScaffoldState.show()
                                            }
                                        }
                                        fragment.newsAnalyticsInteractor.newsClicked()
                                    }
                                },
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))

                        // Timeago
                        Text(
                            text = newsState.value.news[index].createdAtPrettyPrint(),
                            color = colorResource(R.color.v3_grey_08),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily,
                            lineHeight = 22.sp,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }

        // Keyed on pagerState, so this runs once per remembered pager. snapshotFlow emits the
        // current page at start and again on every swipe. On a video page of the visible item, it
        // loads that page's video into the shared player. In every other case it stops the
        // player if it is playing.
        LaunchedEffect(key1 = pagerState) {
            // The collector runs for as long as this item stays composed with the same pagerState.
            // It keeps the index captured when it was launched, while newsState and
            // currentVisibleItemIndex are read afresh for each page.
            with(pagerState) {
                // Each emitted page leads to one of three outcomes: the page's video is loaded,
                // the player is stopped, or nothing happens.
                snapshotFlow { this.currentPage }.collect { page ->
                    if(newsState.value.news[index].files.size > 0) {
                        // getOrNull(page) skips the emission when the page lies beyond the current
                        // file list.
                        newsState.value.news[index].files
                            .getOrNull(page)?.isVideo?.let {
                                if (it) {
                                    if (currentVisibleItemIndex.value == index) {
                                        // A repeat of the last loaded page is skipped. Because
                                        // visibleItemIndex starts at 0, this also keeps a video on
                                        // page 0 from being loaded here on the first emission.
                                        if (page != visibleItemIndex) {
                                            visibleItemIndex = page
                                            newsState.value
                                                .news
                                                .getOrNull(index)
                                                ?.files
                                                ?.getOrNull(page)
                                                ?.url
                                                ?.let { url ->
                                                    videoMediaItem =
                                                        MediaItem.fromUri(
                                                            url,
                                                        )
                                                }
                                            // If the new page has no url, whatever
                                            // videoMediaItem already holds is prepared and played.
                                            videoMediaItem?.let { mediaItem ->
                                                player.apply {
                                                    // Unlike the per-page effect in the pager, this load
                                                    // loops the video with REPEAT_MODE_ONE.
                                                    setMediaItem(mediaItem)
                                                    playWhenReady = true
                                                    prepare()
                                                    repeatMode =
                                                        Player.REPEAT_MODE_ONE
                                                }
                                            }
                                        }
                                    } else {
                                        if (player.isPlaying) {
                                            player.stop()
                                        }
                                    }
                                } else {
                                    if (player.isPlaying) {
                                        player.stop()
                                    }
                                }
                            }
                    }
                }
            }
        }
    }
}
