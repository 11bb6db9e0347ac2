/*
 * Renders the body of the news feed's modal bottom sheet and picks one of six layouts from the
 * current NewsState bottomSheetType: comments, reactions, a more-options menu, tag and author
 * multi-choice filters, a single-choice moment filter, or poll votes. The class only holds what
 * its constructor gets, and each recomposition of invoke reads newsState.value again, so any
 * change in that state switches or refreshes the layout. User actions go through small action
 * objects built from the fragment, the view models, the coroutine scope and the sheet state.
 * Hiding the sheet is a suspend call, so each menu row launches it and then goes on with its
 * action without waiting.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedMultiOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.ModalItemType
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.PollViewVotesSheet
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.reactionModal
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentInputV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentsModuleV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the sheet's fixed height, the hosting fragment, the news and shared state holders, the
 * comments view model, and the coroutine scope and sheet state that the menu and filter callbacks
 * use to hide the sheet; the fragment also gives access to its viewModel for the filter and poll
 * flows.
 */
internal class NewsFeedBottomSheetContent(
    private val sheetHeight: Dp,
    private val fragment: NewsFeedFragment,
    private val newsState: State<NewsState>,
    private val commentsViewModel: CommentsViewModelCompose,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val sharedState: State<SharedState>
) {
    /**
     * Declared as a ColumnScope extension operator, so the caller invokes this object inside a
     * column's scope. When bottomSheetType matches none of the checked values, the column is still
     * drawn at sheetHeight tall but stays empty.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Estado para controlar el padding dinámico
        val sheetPadding = remember { mutableStateOf(16.dp) }
        // The fixed height lets children with weight(1f) take whatever space the other children
        // leave, so in the comments branch the scroll area grows or shrinks while the comment
        // input stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(sheetPadding.value)
                .height(sheetHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Comments layout: a weighted scroll area holding a spinner, an empty-state message or
            // the comment list, followed by the comment input outside that scroll area.
            if (newsState.value.bottomSheetType == NewsViewModel.BottomSheetType.COMMENTS) {
                // Resets the inset in case a filter sheet earlier set it to 0.dp.
                sheetPadding.value = 16.dp
                // Contenido scrolleable de comentarios
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Mostrar loading si está cargando comentarios
                    if (newsState.value.isLoadingComments) {
                        // The loading box is half the sheet's height, so with a 600.dp sheet the
                        // spinner sits centred in a 300.dp box at the top of the scroll area.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(sheetHeight / 2),
                            contentAlignment = Alignment.TopStart
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center),
                                color = colorResource(R.color.v3_lorsavex_blue)
                            )
                        }
                    } else {
                        // The title shows only once loading has finished, so the spinner never
                        // appears beneath it.
                        Text(
                            text = stringResource(R.string.comments),
                            color = colorResource(R.color.v3_grey_10),
                            fontSize = 16.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(600),
                            lineHeight = 22.sp
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // Whether the empty-state message or the comment module appears depends on
                        // the comments list in newsState, while the module itself is handed
                        // commentsViewModel and the selected news id as holderId.
                        if (newsState.value.comments.isEmpty()) {
                            // The empty state sits on a white box inset 16.dp on each side and
                            // 40.dp above and below.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 40.dp)
                                    .background(Color.White),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // fillMaxWidth gives the text the whole row, so it is laid out
                                    // across the full width while the column centres the image.
                                    Text(
                                        text = stringResource(R.string.no_comments_yet),
                                        modifier = Modifier.fillMaxWidth()
                                    )

                                    Spacer(modifier = Modifier.height(16.dp))

                                    // The image is decorative and has a null contentDescription,
                                    // so accessibility services skip it.
                                    Image(
                                        painter = painterResource(id = R.drawable.v3_no_comments_checklist),
                                        contentDescription = null
                                    )
                                }

                            }
                        } else {
                            // The comment callbacks are the news feed's handlers: editing, replying,
                            // selecting a parent, counting deletions, reporting and reacting.
                            CommentsModuleV2(
                                commentsSource = CommentSource.NEWS,
                                holderId = newsState.value.selectedNews ?: "",
                                controller = null,
                                viewModel = commentsViewModel,
                                hasReactions = true,
                                onCommentsUpdate = {},
                                onCommentsEdit = { comment -> comment?.let(NewsFeedEditComment(fragment)) },
                                onCommentsIsReply = NewsFeedReplyFocus(fragment),
                                onCommentsIsEdit = NewsFeedEditingChange(fragment),
                                onCommentsParent = { comment -> comment?.let(CommentSelectedFunction(fragment)) },
                                onCommentDeleted = CommentCounterFunction(fragment),
                                onCommentReported = { reported -> ReportResultFunction(fragment)(reported) },
                                onReactionSelected = NewsFeedAddReaction(commentsViewModel)
                            )
                            // Combined with the spacer that follows the if/else, a filled list
                            // ends with 100.dp of space inside the scroll area, while the empty
                            // state ends with 50.dp.
                            Spacer(modifier = Modifier.height(50.dp))
                        }
                        Spacer(modifier = Modifier.height(50.dp))
                    }
                }
                // The input is placed after the weighted scroll box, so scrolling the comments
                // never moves it; isReplying comes from newsState, and sending goes through the
                // submit action built from the comments view model, the fragment and newsState.
                CommentInputV2(
                    isReplying = newsState.value.isReplying,
                    onSendClicked = CommentSubmitFunction(commentsViewModel, fragment, newsState),
                )
            } else if (newsState.value.bottomSheetType == NewsViewModel.BottomSheetType.REACTIONS) {
                // Reactions layout, with no scroll wrapper; it keeps the same 16.dp inset as the
                // comments sheet.
                sheetPadding.value = 16.dp
                // While reactions load, the spinner box has the same half-sheet height as in the
                // comments branch.
                if (newsState.value.isLoadingReactions) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(sheetHeight / 2),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(R.color.v3_lorsavex_blue)
                        )
                    }
                } else {
                    Text(
                        text = stringResource(R.string.reactions),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        lineHeight = 22.sp
                    )

                    // Receives the reactions list as it is in newsState at this recomposition.
                    reactionModal(
                        reactionList = newsState.value.reactions
                    )
                }
            } else if (newsState.value.bottomSheetType == NewsViewModel.BottomSheetType.MORE_OPTIONS) {
                // More-options menu: an edit row, an optional chat-with-author row and a delete
                // row, each 56.dp tall and each followed by a divider, inside a weighted scroll
                // box.
                sheetPadding.value = 16.dp
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The options are stacked from the top and aligned to the start, so the
                    // divider under each row spans the full width.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // hide() is a suspend function, so it is launched in coroutineScope.
                        // The edit screen is opened first and does not wait for the sheet to close.
                        Box(
                            modifier = Modifier
                                .height(56.dp)
                                .fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        NewsFeedCreateNewsAction(fragment, coroutineScope, bottomSheetScaffoldState, newsState)()
                                        coroutineScope.launch {
                                            // This hide is launched after the edit action has
                                            // already been invoked, so the two can overlap.
                                            bottomSheetScaffoldState.hide()
                                        }
                                        if (newsState.value.bottomSheetType.name == "") {
                                            newsState.value.bottomSheetType.name.let { it1 ->
                                                newsState.value.copy(
                                                    bottomSheetType = NewsViewModel.BottomSheetType.COMMENTS
                                                )
                                            }
                                        }
                                    }
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The label is vertically centred on the start edge of its 56.dp row.
                            Text(
                                text = stringResource(id = R.string.news_options_edit),
                                modifier = Modifier.align(Alignment.CenterStart),
                                color = colorResource(R.color.v3_black),
                                fontSize = 16.sp,
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight(400),
                                lineHeight = 22.sp
                            )
                        }

                        // Each divider closes the row above it, so the list ends with a divider
                        // under the delete row.
                        Divider(
                            color = colorResource(R.color.v3_grey_01)
                        )

                        // Chat with author option, shown for other users' posts that allow it
                        if (newsState.value.news.find { it.id == newsState.value.selectedNews }?.user?.id != sharedState.value.currentUser?.id &&
                            newsState.value.news.find { it.id == newsState.value.selectedNews }?.allowChatLink == true) {
                            // The row appears only when the selected post's author id differs from
                            // the current user's id and the post has allowChatLink set to true; if
                            // no post in news matches selectedNews, find returns null,
                            // allowChatLink is then null rather than true, and the row stays
                            // hidden.
                            Box(
                                modifier = Modifier
                                    .height(56.dp)
                                    .fillMaxWidth()
                                    .clickable(
                                        onClick = {
                                            coroutineScope.launch {
                                                // Here hiding is launched before the chat action
                                                // runs, the reverse of the edit row's order.
                                                bottomSheetScaffoldState.hide()
                                            }
                                            if (newsState.value.bottomSheetType.name == "") {
                                                newsState.value.bottomSheetType.name.let { it1 ->
                                                    newsState.value.copy(
                                                        bottomSheetType = NewsViewModel.BottomSheetType.COMMENTS
                                                    )
                                                }
                                            }
                                            // Opens the chat with the post's author.
                                            NewsFeedShowChatAction(coroutineScope, fragment, bottomSheetScaffoldState, newsState)()
                                        }
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The label is the localized prefix, a space and the author's
                                // first name; if the post or the name is missing, orEmpty leaves
                                // just the prefix followed by the space.
                                Text(
                                    text = stringResource(id = R.string.news_chat_with) + " " + newsState.value.news.find { it.id == newsState.value.selectedNews }?.user?.profile?.firstName.orEmpty(),
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    color = colorResource(R.color.v3_black),
                                    fontSize = 16.sp,
                                    fontFamily = openSansFamily,
                                    fontWeight = FontWeight(400),
                                    lineHeight = 22.sp
                                )
                            }

                            // This divider sits inside the condition, so it disappears together
                            // with the chat row.
                            Divider(
                                color = colorResource(R.color.v3_grey_01)
                            )
                        }

                        // The delete row also launches the hide first and then runs the delete
                        // action with the same scope and sheet state.
                        Box(
                            modifier = Modifier
                                .height(56.dp)
                                .fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        coroutineScope.launch {
                                            bottomSheetScaffoldState.hide()
                                        }
                                        NewsFeedDeleteAction(coroutineScope, fragment, bottomSheetScaffoldState)()
                                    }
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Same text style as the edit and chat rows: 16.sp, weight 400, 22.sp
                            // line height.
                            Text(
                                text = stringResource(id = R.string.news_options_delete),
                                modifier = Modifier.align(Alignment.CenterStart),
                                color = colorResource(R.color.v3_black),
                                fontSize = 16.sp,
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight(400),
                                lineHeight = 22.sp
                            )
                        }

                        // The last divider marks the end of the menu.
                        Divider(
                            color = colorResource(R.color.v3_grey_01)
                        )
                    }


                }
            } else if (newsState.value.bottomSheetType == NewsViewModel.BottomSheetType.TAGS_FILTER) {
                // The filter sheets use no inset, so the filter content reaches the sheet's edges.
                sheetPadding.value = 0.dp
                // collectAsStateWithLifecycle gathers the selected tags from the view model's
                // state flow only while the lifecycle is at least STARTED, which is its default.
                val state = fragment.viewModel.tagsFilterState.collectAsStateWithLifecycle()
                // Turns the paged tag flow into LazyPagingItems that the filter list loads page by
                // page as it scrolls.
                val items = fragment.viewModel.tagsFlow.collectAsLazyPagingItems()
                // The chosen tags go to the view model's tag filter; the search text narrows the
                // paged tags. Closing hides the sheet.
                AlkModalPaginatedMultiOptionFilter(
                    currentSelectedItems = state.value,
                    items = items,
                    itemType = ModalItemType.TAG,
                    filterTitle = stringResource(id = R.string.tags),
                    onFilterApplied = NewsFeedTagsFilterAction(fragment),
                    onSearchKeywordChanged = NewsFeedTagKeywordFilterAction(fragment),
                    closeSheet = HideFilterSheetAction(coroutineScope, fragment, bottomSheetScaffoldState)
                )
            } else if (newsState.value.bottomSheetType == NewsViewModel.BottomSheetType.AUTHORS_FILTER) {
                // Zero inset as in the tags sheet.
                sheetPadding.value = 0.dp
                // The already chosen authors, read the same way as the tag selection.
                val state = fragment.viewModel.authorsFilterState.collectAsStateWithLifecycle()
                // Paged authors for the filter list.
                val items = fragment.viewModel.authorFlow.collectAsLazyPagingItems()
                // Same as the tags sheet, for the authors filter.
                AlkModalPaginatedMultiOptionFilter(
                    currentSelectedItems = state.value,
                    items = items,
                    itemType = ModalItemType.USER,
                    filterTitle = stringResource(id = R.string.filter_author),
                    onFilterApplied = NewsFeedAuthorFilterAction(fragment),
                    onSearchKeywordChanged = NewsFeedAuthorKeywordFilterAction(fragment),
                    closeSheet = HideFilterSheetAction(coroutineScope, fragment, bottomSheetScaffoldState)
                )
            } else if (newsState.value.bottomSheetType == NewsViewModel.BottomSheetType.MOMENTS_FILTER) {
                // Zero inset as in the other filter sheets.
                sheetPadding.value = 0.dp
                // Only the paged moment types are gathered here; unlike the multi-choice sheets,
                // no current selection is passed to this filter.
                val items = fragment.viewModel.momentsFlow.collectAsLazyPagingItems()
                // Only one moment type can be chosen; it goes to the view model's moment filter.
                AlkModalPaginatedSingleOptionFilter(
                    items = items,
                    filterTitle = stringResource(id = R.string.filter_moment_type),
                    onItemSelected = MomentFilterFunction(fragment),
                    closeSheet = HideFilterSheetAction(coroutineScope, fragment, bottomSheetScaffoldState)
                )
            } else if (newsState.value.bottomSheetType == NewsViewModel.BottomSheetType.POLL) {
                // Poll layout with the usual 16.dp inset.
                sheetPadding.value = 16.dp
                // Runs during composition, so it runs again on every recomposition of this branch,
                // each time with the poll id of the selected post, or an empty id when the post or
                // its poll is missing.
                fragment.viewModel.updatePollViewVotesState(
                    newsState.value.news.find { it.id == newsState.value.selectedNews }?.poll?.id ?: ""
                )
                // poll is null when no post matches selectedNews or the post has no poll; the
                // votes themselves come from the view model's pollVotesFlow.
                PollViewVotesSheet(
                    poll = newsState.value.news.find { it.id == newsState.value.selectedNews }?.poll,
                    pollVotesFlow = fragment.viewModel.pollVotesFlow,
                )
            }
        }
    }
}
