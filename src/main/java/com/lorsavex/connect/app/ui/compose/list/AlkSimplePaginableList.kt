/*
 * Shows a paged list in a pull-to-refresh LazyColumn and, on each pass, picks one of four bodies:
 * a loading row, an empty-state row, the data rows or an error row. A footer row follows for
 * page-append progress or failure. The empty and error flags are Compose state. They are written
 * while the Paging load state is read, after the body has already been chosen, so a change takes
 * effect on a later pass. A helper supplies the scroll state; it keeps the scroll position while
 * the paged items are still empty and scrolls back once they arrive.
 */
package com.lorsavex.connect.app.ui.compose.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

/**
 * Sentinel default for filterList: the list compares against this exact instance, so only the
 * default omits the filter row; any other lambda, even an empty one, adds a row.
 */
private val NoFilterList: @Composable () -> Unit = {}

/**
 * Body order is loading, then empty, then rows unless the error flag is set, then the error view.
 * Header rows appear only when hasHeaderRow is true, and row keys are positions, not item
 * identities.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun <T : Any> AlkSimplePaginableList(
    filterList: @Composable () -> Unit = NoFilterList,
    items: LazyPagingItems<T>,
    emptyStateComposable: @Composable () -> Unit = {},
    hasHeaderRow: Boolean = false,
    headerRowComposable: @Composable (headerText: String) -> Unit = {},
    getItemHeader: (item: T) -> String = { "" },
    rowItemComposable: @Composable (T, rowIndex: Int) -> Unit,
    showDivider: Boolean = false,
    rowsSpace: Dp = 2.dp,
    verticalPadding: Dp = 8.dp,
    topLoadingPadding: Dp = 250.dp,
    modifier: Modifier? = null
) {
    // Read from the refresh state at the start of the pass, so a refresh in progress replaces
    // every other body with the loading row.
    var isLoading = items.loadState.refresh is LoadState.Loading
    val emptyStateVisible = remember { mutableStateOf(false) }
    val errorStateVisible = remember { mutableStateOf(false) }
    // A caller's modifier replaces the fill-max-size default entirely rather than being combined
    // with it.
    val modifierToUse = if (modifier != null) modifier else
        Modifier
            .fillMaxSize()

    var lastHeader: String? = null

    // isRefreshing is fixed at false, so the swipe indicator never stays visible; progress is
    // shown by the loading row instead.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = false),
        onRefresh = {
            errorStateVisible.value = false
            items.refresh()
        },
        modifier = modifierToUse
    ) {
        // While itemCount is 0, this can hand back a separately saved state rather than the live
        // one (see customRememberLazyListState).
        val state = items.customRememberLazyListState()
        LazyColumn(
            state = state,
            contentPadding = PaddingValues(vertical = verticalPadding),
            verticalArrangement = Arrangement.spacedBy(rowsSpace)
        ) {
            if (filterList !== NoFilterList) {
                item {
                    filterList()
                }
            }

            when {
                isLoading -> {
                    item {
                        AlkLoadingView()
                    }
                }
                emptyStateVisible.value -> {
                    item {
                        emptyStateComposable()
                    }
                }
                // Data rows are shown only while the error flag is clear; swipe-to-refresh and the
                // retry buttons clear it.
                errorStateVisible.value.not() -> {
                    items(
                        count = items.itemCount,
                        key = { index -> index },
                        contentType = items.itemContentType { "ITEM" }
                    ) { index ->
                        items[index]?.let { item ->
                            val header = getItemHeader(item)
                            // a header row starts each new header group
                            if (index == 0 || items[index - 1]?.let { getItemHeader(it) } != header) {
                                // Example: headers A, A, B produce header rows before items 0 and
                                // 2. A null placeholder at index - 1 never equals the header, so
                                // the header is repeated after it.
                                if (hasHeaderRow) {
                                    headerRowComposable(header)
                                    lastHeader = header
                                }
                            }
                            rowItemComposable(item, index)

                            // The last row gets no divider; with 5 items, only rows 0 to 3 are
                            // followed by one.
                            if (showDivider && index < items.itemCount - 1) {
                                Spacer(modifier = Modifier.height(16.dp))
                                HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = 1.dp,
                                    color = colorResource(id = R.color.v3_grey_02)
                                )
                            }
                        }
                    }
                }
                else -> {
                    item {
                        AlkEmptyView(
                            image = R.drawable.empty_filter,
                            text = R.string.error_retreiving_list,
                            buttonText = R.string.refresh,
                            buttonIcon = R.drawable.v3_sync,
                            onClick = {
                                errorStateVisible.value = false
                                items.retry()
                            }
                        )
                    }
                }
            }

            val loadState = items.loadState
            when {
                // Clearing the empty flag means the empty view is computed again from the new
                // result once the refresh ends.
                loadState.refresh is LoadState.Loading -> {
                    isLoading = true
                    emptyStateVisible.value = false
                }
                loadState.refresh is LoadState.Error -> {
                    item {
                        // The flag is set from inside an item's content, so it changes only when
                        // that item is composed; the error body then appears on the next pass.
                        errorStateVisible.value = true
                    }
                }
                loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached -> {
                    // Example: a finished refresh with no more pages and 0 items sets the flag, so
                    // the next pass shows emptyStateComposable.
                    emptyStateVisible.value = items.itemCount == 0
                }
                // The append cases are reached only when refresh is NotLoading and the end of
                // pagination has not been reached.
                loadState.append is LoadState.Loading -> {
                    item {
                        AlkProgressIndicator(
                            modifier = Modifier
                                .padding(vertical = AlkLayoutDefaults.HorizontalItemPadding),
                            strokeWidth = 1.dp
                        )
                    }
                }
                loadState.append is LoadState.Error -> {
                    item {
                        AlkEmptyView(
                            image = R.drawable.empty_filter,
                            text = R.string.error_retreiving_list,
                            buttonText = R.string.refresh,
                            buttonIcon = R.drawable.v3_sync,
                            onClick = {
                                errorStateVisible.value = false
                                items.retry()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the list's scroll state and restores the scroll position across the period when the
 * paged items are empty.
 */
@Composable
fun <T : Any> LazyPagingItems<T>.customRememberLazyListState(): LazyListState {
    val listState = rememberLazyListState()
    val scrollIndex = rememberSaveable { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()

    return if (itemCount == 0) {
        // The initializer runs only when no saved value exists. It records the live first visible
        // index, for example 12, so the scroll can be restored once items arrive.
        rememberSaveable(saver = LazyListState.Saver) {
            scrollIndex.intValue = listState.firstVisibleItemIndex
            LazyListState(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        }
    } else {
        // Example: with 12 saved and 40 items, the list animates to item 12. An index of 0, or one
        // beyond itemCount, skips the scroll.
        if (scrollIndex.intValue in 1..itemCount) {
            // The Unit key runs the effect once each time this branch enters composition. The
            // launch uses the remembered scope, so the scroll is not tied to the effect's
            // lifetime.
            LaunchedEffect(key1 = Unit) {
                coroutineScope.launch {
                    listState.animateScrollToItem(
                        scrollIndex.intValue,
                        scrollOffset = listState.firstVisibleItemScrollOffset
                    )
                    // Resetting to 0 takes the index out of the 1..itemCount range, so later
                    // passes do not scroll again.
                    scrollIndex.intValue = 0
                }
            }
        }
        listState
    }
}
