package com.lorsavex.connect.app.ui.compose.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Shared top-level column count read by the default getItemSpan. A call with
 * non-null columns overwrites it for all later readers, and the default getItemSpan returns it, so
 * an item fills a whole row unless the caller decides otherwise.
 */
var MAX_WIDTH = 3

/**
 * The [AlkGridPaginableList] function is a composable function that takes a [LazyPagingItems] object, which represents a list of
 * paginated items, and displays the items in a [LazyVerticalGrid]. The [AlkGridPaginableList] function takes
 * several parameters that allow the caller to customize the layout and behavior of the list, as follows:
 *
 * @param itemList: A [LazyPagingItems] object that represents the list of paginated items.
 * @param headerComposable: A [Composable] function that defines the layout and content of the header of the list, which is displayed
 * at the top of the list. By default, this is an empty function.
 * @param emptyStateComposable: A [Composable] function that defines the layout and content of the empty state of the list, which
 * is displayed when the list is empty. By default, this is an empty function.
 * @param rowItemComposable: A [Composable] function that defines the layout and content of each item in the list. This function takes
 * a single parameter, which is the data item that the row displays.
 * @param errorStateComposable: A [Composable] function that defines the layout and content of the error state of the list, which is
 * displayed when there is an error loading the list. By default, this is null and an error view already included in the component is shown.
 * @param rowErrorComposable: A [Composable] function that defines the layout and content of the error state of a row item in the list,
 * which is displayed when there is an error loading the row item. By default, this is null and an error view already included in the component is shown.
 * @param getItemSpan: A function that takes a data item and returns the number of spans that the item should occupy in the grid layout.
 * By default, this function returns the maximum width of the grid.
 * @param columns: The number of columns in the grid layout. By default, this is 3, but this can be changed by specifying a different value.
 * @param onRefresh: A function called when the retry button of the included error view is pressed. By default, this is null and the list retries loading itself.
 *
 */

@Composable
fun <T : Any> AlkGridPaginableList(
    itemList: LazyPagingItems<T>,
    headerComposable: (@Composable () -> Unit) = {},
    emptyStateComposable: (@Composable () -> Unit) = {},
    rowItemComposable: (@Composable (T) -> Unit),
    errorStateComposable: (@Composable (() -> Unit))? = null,
    rowErrorComposable: (@Composable (() -> Unit))? = null,
    getItemSpan: (T?) -> Int = { MAX_WIDTH },
    columns: Int? = 3,
    onRefresh: (() -> Unit)? = null,
) {

    // This must run before the grid reads MAX_WIDTH. A null columns keeps whatever value was last
    // stored, which starts at 3.
    if (columns != null) {
        MAX_WIDTH = columns
    }

    var isLoading = itemList.loadState.refresh is LoadState.Loading
    val emptyStateVisible = remember { mutableStateOf(false) }
    val errorStateVisible = remember { mutableStateOf(false) }

    // isRefreshing is always false here, so the pull indicator never shows load progress. A pull
    // only triggers a full refresh.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = false),
        onRefresh = {
            errorStateVisible.value = false
            itemList.refresh()
        },
        modifier = Modifier.fillMaxSize()
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns ?: MAX_WIDTH),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {

            // Header
            item(
                span = {
                    GridItemSpan(maxLineSpan) // Span the full width of the grid
                }
            ) {
                headerComposable()
            }


            // Empty state
            if (emptyStateVisible.value && itemList.itemCount == 0) {
                item(
                    span = {
                        GridItemSpan(maxLineSpan) // Span the full width of the grid
                    }
                ) {
                    emptyStateComposable()
                }
            }

            // Error
            if (errorStateVisible.value && errorStateComposable != null) {
                item(
                    span = {
                        GridItemSpan(maxLineSpan) // Display the error message spanning the full width of the grid
                    }
                ) {
                    errorStateComposable()
                }
            } else if(errorStateVisible.value) {
                item(
                    span = {
                        GridItemSpan(maxLineSpan) // Display the error message spanning the full width of the grid
                    }
                ) {
                    AlkEmptyView (
                        image = R.drawable.empty_filter,
                        text = R.string.error_retreiving_list,
                        buttonText = R.string.refresh,
                        buttonIcon = R.drawable.v3_sync,
                        onClick = {
                            errorStateVisible.value = false
                            if(onRefresh != null){
                                // A caller-supplied onRefresh replaces the default retry. The flag
                                // is cleared first either way, so the error row disappears while
                                // the reload runs.
                                onRefresh.invoke()
                            } else {
                                // retry() re-requests only the failed load and keeps the pages
                                // that are already loaded.
                                itemList.retry()
                            }
                        }
                    )
                }
            }

            // Loading items
            if (isLoading) {
                // This is an empty full-width cell that stands in for the loading view while the
                // first load runs.
                item(
                    span = {
                        GridItemSpan(maxLineSpan) // Span the full width of the grid
                    }
                ) {
                    // Render the loading view
                }
            } else {
                // Each key is the item's position, so keys stay unique even when loaded items
                // share hash codes.
                items(
                    count = itemList.itemCount,
                    key = { index -> index },
                    span = { index ->
                        GridItemSpan(getItemSpan(itemList[index]).coerceAtMost(maxLineSpan))
                    },
                    contentType = itemList.itemContentType { "ITEM" }
                ) { index ->
                    val item = itemList[index]
                    // Null means the item is still a placeholder, so its cell renders nothing
                    // until the page arrives.
                    if (item != null) {
                        rowItemComposable.invoke(item)
                    }
                }
            }

            //Load more items
            when (itemList.loadState.refresh) {
                is LoadState.Loading -> {
                    isLoading = true
                }
                is LoadState.NotLoading -> {
                    if (itemList.loadState.append.endOfPaginationReached) {

                        // Once paging reports no more pages, the empty state is shown only if
                        // nothing was loaded at all.
                        emptyStateVisible.value = itemList.itemCount == 0

                        // Leaves the grid builder early, so no append loading or append error row
                        // is added after the last page.
                        return@LazyVerticalGrid
                    }
                    when (itemList.loadState.append) {
                        is LoadState.Loading -> {
                            item(
                                span = {
                                    GridItemSpan(maxLineSpan) // Span the full width of the grid
                                }
                            ) {
                                // Render the loading view
                            }
                        }
                        is LoadState.Error -> {
                            // Append failures show the caller's row if given, otherwise the
                            // built-in view with the same retry rules as the top-level error.
                            if (rowErrorComposable != null) {
                                item(
                                    span = {
                                        GridItemSpan(maxLineSpan) // Display the error message spanning the full width of the grid
                                    }
                                ) {
                                    rowErrorComposable.invoke()
                                }
                            } else {
                                item(
                                    span = {
                                        GridItemSpan(maxLineSpan) // Display the error message spanning the full width of the grid
                                    }
                                ) {
                                    AlkEmptyView (
                                        image = R.drawable.empty_filter,
                                        text = R.string.error_retreiving_list,
                                        buttonText = R.string.refresh,
                                        buttonIcon = R.drawable.v3_sync,
                                        onClick = {
                                            errorStateVisible.value = false
                                            if(onRefresh != null){
                                                onRefresh.invoke()
                                            } else {
                                                itemList.retry()
                                            }
                                        }
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                }
                is LoadState.Error -> {
                    item(
                        span = {
                            GridItemSpan(maxLineSpan) // Span the full width of the grid
                        }
                    ) {
                        // Composing this full-width item is what raises the error flag, and the
                        // error row itself appears on the next pass through the error branch.
                        errorStateVisible.value = true
                    }
                }
            }

        }
    }

}
