/*
 * Shows paged data in a LazyColumn whose items are chosen from the refresh and append load states
 * of the given LazyPagingItems. During a refresh a shimmer block stands in for the rows.
 * Afterwards the loaded rows appear, each optionally preceded by a header when its group string
 * changes and followed by a divider; when no rows loaded, an empty or retry view appears instead.
 * After the rows, a trailing shimmer or retry item may follow for a page that is loading or failed
 * to append.
 */
package com.lorsavex.connect.app.ui.compose.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/**
 * Default for filterList. The content lambda compares filterList with this exact instance by
 * identity, so only callers that pass their own lambda, even an empty one, get a filter row at the
 * top.
 */
private val NoFilterList: @Composable () -> Unit = {}

@Composable
fun <T : Any> AlkFilterPaginatedList(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    getItemkey: (T) -> String,
    filterList: @Composable () -> Unit = NoFilterList,
    items: LazyPagingItems<T>,
    hasHeaderRow: Boolean = false,
    headerRowComposable: @Composable (title: String) -> Unit = {},
    getItemHeader: (T) -> String = { "" },
    rowItemComposable: @Composable (T, Int) -> Unit,
    showDivider: Boolean = false,
    rowsSpace: Dp = 2.dp,
    verticalPadding: Dp = 8.dp,
    emptyComposable: @Composable () -> Unit = {
        AlkEmptyView(
            image = R.drawable.empty_filter,
            text = R.string.empty_filter_result,
        )
    }
) {
    // Read from the current refresh state on each recomposition, so it is true only while the
    // refresh is Loading.
    var isLoading = items.loadState.refresh is LoadState.Loading
    // Remembered so the flag keeps its value across recompositions; it is written by the
    // load-state checks at the end of the list content.
    val emptyStateVisible = remember {
        mutableStateOf(false)
    }
    val errorStateVisible = remember {
        mutableStateOf(false)
    }
    // Shown when a load fails. Tapping it hides the error flag and retries the failed load.
    val retryView: @Composable () -> Unit = {
        AlkEmptyView(
            image = R.drawable.empty_filter,
            text = R.string.error_retreiving_list,
            buttonText = R.string.refresh,
            buttonIcon = R.drawable.v3_sync,
            onClick = {
                errorStateVisible.value = false
                items.retry()
            })
    }
    // The vertical padding surrounds the whole list, while rowsSpace is placed between every item,
    // including the filter row and any shimmer or retry item.
    LazyColumn(modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = verticalPadding),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(rowsSpace),
        content = {
            if (filterList !== NoFilterList) {
                item {
                    filterList()
                }
            }
            if (isLoading) {
                // A single item holding 8 shimmer rows replaces all paged rows while the refresh
                // runs.
                item {
                    ShimmerListItem(
                        isLoading = isLoading, contentAfterLoading = {},
                        repeatItems = 8
                    )
                }
            } else {
                if (items.itemCount != 0) {
                    // Keys from getItemkey must be unique among loaded items, since LazyColumn
                    // rejects duplicate keys; one constant content type lets every row share
                    // composition reuse.
                    items(
                        count = items.itemCount,
                        key = items.itemKey(getItemkey),
                        contentType = items.itemContentType { "MyPagingItems" }
                    ) { position ->
                        val item = items[position]
                        // A null entry is a placeholder for data not yet loaded, so nothing is
                        // drawn for that slot.
                        if (item != null) {
                            //region Header Item
                            val header = getItemHeader(item)
                            // A header goes before the first row and before any row whose header
                            // differs from the previous row's; for headers A, A, B it appears at
                            // positions 0 and 2. A null previous slot also counts as different.
                            if (position == 0 || items[position - 1]?.let { getItemHeader(it) } != header) {
                                if (hasHeaderRow) {
                                    headerRowComposable(header)
                                }
                            }
                            //endregion
                            rowItemComposable(item, position)
                            // The last loaded row gets no divider: with 5 items, rows 0 to 3 get a
                            // 16dp gap and then a divider.
                            if (showDivider && (position < items.itemCount - 1)) {
                                Spacer(modifier = Modifier.height(16.dp))
                                HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = 1.dp,
                                    color = colorResource(id = R.color.v3_grey_02)
                                )
                            }
                        }
                    }
                } else {
                    item {
                        // Reached only when refresh is not Loading and no rows exist, so a failed
                        // refresh shows the retry view and any other state shows the empty view.
                        if (items.loadState.refresh is LoadState.Error) {
                            retryView()
                        } else {
                            emptyComposable()
                        }
                    }
                }
            }

            if (items.loadState.refresh is LoadState.Loading) {
                isLoading = true
                emptyStateVisible.value = false
            } else if (items.loadState.refresh is LoadState.Error) {
                // This item draws nothing; composing it only raises the error flag.
                item {
                    errorStateVisible.value = true
                }
            } else if (items.loadState.refresh is LoadState.NotLoading && items.loadState.append.endOfPaginationReached){
                // Set to true only when the refresh finished, the last page was reached and no
                // items were loaded.
                emptyStateVisible.value = items.itemCount == 0
            } else if (items.loadState.append is LoadState.Loading) {
                // Append states are checked only when refresh is neither Loading nor Error and the
                // end of pagination was not reached; a trailing shimmer then marks the next page
                // as loading.
                item {
                    ShimmerListItem(
                        isLoading = true, contentAfterLoading = {},
                        repeatItems = 8
                    )
                }
            } else if (items.loadState.append is LoadState.Error) {
                // When appending a page fails, a retry view is placed at the end of the list.
                item {
                    retryView()
                }
            }
        }
    )

}
