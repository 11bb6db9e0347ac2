/*
 * Builds the news feed screen: a modal bottom sheet whose body is a paginated list of news cards,
 * with a search header and an empty view. The class holds the fragment's screen states and passes
 * them to NewsFeedBottomSheetContent, NewsItemContent, NewsFeedSearchContent and
 * NewsFeedEmptyContent, which read them during composition. Content creates one ExoPlayer that is
 * kept across recompositions, hands it to the fragment and to every card, and tracks the list's
 * first visible item. Paging and refresh go back to the fragment through NewsFeedLoadMoreAction
 * and NewsFeedRefreshAction.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Holds State objects rather than plain values, so each read of .value inside Content subscribes
 * the composition, and the feed recomposes when the fragment's news, filters or shared state
 * change; sheetHeight is a raw Float that Content turns into dp for the sheet.
 */
class NewsFeedFragmentSheet(
    private val fragment: NewsFeedFragment,
    private val sheetHeight: Float,
    private val newsState: State<NewsState>,
    private val commentsViewModel: CommentsViewModelCompose,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val sharedState: State<SharedState>,
    private val filterKeywordState: State<String>,
    private val tagsFilterState: State<MutableSet<FilterOption>>,
    private val authorFilterState: State<MutableSet<FilterOption>>,
    private val momentsFilterState: State<Set<FilterOption>>
){

    /**
     * Wraps the feed in a modal bottom sheet. The sheet and every card share
     * bottomSheetScaffoldState, so a card can open or close the same sheet that shows
     * NewsFeedBottomSheetContent.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content( padding: PaddingValues ){
        // Collect poll permission
        val hasPollPermission = fragment.viewModel.hasPollPermission
            .collectAsStateWithLifecycle()

        // Sheet
        ModalBottomSheetLayout(
            sheetContent = {
                with(NewsFeedBottomSheetContent(
                    sheetHeight = sheetHeight.dp,
                    fragment = fragment,
                    newsState = newsState,
                    commentsViewModel = commentsViewModel,
                    coroutineScope = coroutineScope,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    sharedState = sharedState,
                )) { invoke() }
            },
            sheetBackgroundColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.7f),
            sheetState = bottomSheetScaffoldState
        ) {
            // Player
            val context = LocalContext.current
            // remember has no keys, so the player is built once when this content enters
            // composition and the same instance survives every later recomposition.
            val player = remember{
                SimpleExoPlayer.Builder(context).build()
            }
            // This assignment runs on every recomposition, but because the player is remembered it
            // always stores the same instance, so the fragment and the cards refer to one player.
            fragment.playerObj = player

            // The one list state keeps the scroll position across recompositions; it goes to
            // AlkPaginatedList as its scroll state and is also read below to find the first
            // visible item.
            val scrollState = rememberLazyListState()

            // derivedStateOf notifies readers only when the index itself changes, not on every
            // scroll offset; for example, scrolling within item 3 keeps the value at 3, and cards
            // reading it recompose only once item 4 becomes first.
            val currentVisibleItemIndex = remember { derivedStateOf { scrollState.firstVisibleItemIndex } }

            // Content
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Opens the private SETTINGS_PREFERENCE file from the application context; the
                // only code here that reads it is the empty view.
                val sharedPreferences = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)

                // weight(1f) gives this Box all of the Column's remaining height, so the list
                // fills the space below any earlier children.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {

                    // News
                    val news = newsState.value.news
                    // The same list state object under another name; it is passed on as the list's
                    // scroll state.
                    val state = scrollState
                    // A new MutableState is built from the view model's flag on each recomposition
                    // of this Box; reading newsState.value subscribes this scope, so a changed
                    // flag recomposes it and the list receives a state holding the current value.
                    val hasNextPage: MutableState<Boolean> =
                        mutableStateOf(newsState.value.newsHasNextPage)
                    // Read as a plain Boolean snapshot, so the list sees the loading flag as it
                    // stood at this recomposition.
                    val isLoading: Boolean = newsState.value.isLoading
                    // Resolved from resources during composition and passed as the list's
                    // background colour.
                    val backgroundColor = colorResource(R.color.v3_white)
                    // itemContent is passed as an empty lambda; the card for each position is
                    // built in itemContentWithIndex, which constructs NewsItemContent and invokes
                    // it with that index.
                    AlkPaginatedList(
                        items = news,
                        // Each card is the feed's NewsItemContent; every card shares the player,
                        // the first visible index and the poll permission.
                        itemContent = {},
                        itemContentWithIndex = { index ->
                            NewsItemContent(
                                newsState,
                                coroutineScope,
                                fragment,
                                sharedState,
                                bottomSheetScaffoldState,
                                context,
                                player,
                                currentVisibleItemIndex,
                                hasPollPermission
                            )(index)
                        },
                        // Search box with the tag, author and moment filters.
                        headerContent = {
                            NewsFeedSearchContent(
                                filterKeywordState,
                                fragment,
                                tagsFilterState,
                                coroutineScope,
                                bottomSheetScaffoldState,
                                authorFilterState,
                                momentsFilterState
                            )()
                        },
                        emptyView = {
                            NewsFeedEmptyContent(
                                sharedPreferences,
                                momentsFilterState,
                                authorFilterState,
                                tagsFilterState
                            )()
                        },
                        hasNextPage = hasNextPage,
                        scrollState = state,
                        isLoadingFromState = isLoading,
                        // The view model pages only while it has a next page and is not already
                        // loading one.
                        onReachEndOfList = NewsFeedLoadMoreAction(fragment, newsState),
                        onRefresh = NewsFeedRefreshAction(fragment),
                        backgroundColor = backgroundColor
                    )
                }
            }
        }
    }
}
