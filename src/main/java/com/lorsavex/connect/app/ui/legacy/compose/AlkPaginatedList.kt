/*
 * Renders a generic list inside a swipe-to-refresh container and asks the caller for more data
 * when the user scrolls to the bottom. AlkPaginatedList derives an end-of-list flag from the
 * LazyListState through isScrolledToEnd. A LaunchedEffect turns that flag, together with
 * hasNextPage, the item count and the loading flag, into an onReachEndOfList call. The LazyColumn
 * body picks one layout: a spinner while loading, the items followed by AlkPaginatedListEdge or a
 * spacer, or, with no items, an error view or the caller's empty view. The caller owns the paging
 * state and must update items, hasNextPage and isLoadingFromState before the next request can
 * fire.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun <T> AlkPaginatedList(
  items: List<T>,
  itemContent: @Composable (T) -> Unit,
  itemContentWithIndex: (@Composable (index: Int) -> Unit)? = null,
  headerContent: @Composable (() -> Unit)? = null,
  filterComposables: @Composable (() -> Unit)? = null,
  emptyView: @Composable (() -> Unit)? = null,
  hasNextPage: MutableState<Boolean> = mutableStateOf(true),
  isRefreshing: MutableState<Boolean>? = mutableStateOf(false),
  scrollState: LazyListState? = rememberLazyListState(),
  isLoadingFromState: Boolean? = null,
  onReachEndOfList: (() -> Unit)? = null,
  onItemTap: ((T) -> Unit)? = null,
  onRefresh: (() -> Unit)? = null,
  backgroundColor: Color = colorResource(R.color.v3_list_background),
  showErrorView: Boolean = false,
  modifier: Modifier? = null
) {
  // The saved value is used only as the initial first visible item index passed to
  // rememberLazyListState.
  val scrollPosition = rememberSaveable {
    0
  }

  // A caller-provided scroll state takes precedence over the saved one
  var listState = rememberLazyListState(scrollPosition)
  if (scrollState != null) {
    listState = scrollState
  }

  // derivedStateOf reads the layout info on every scroll, but readers are notified only when the
  // Boolean result flips, so the effect below restarts on transitions rather than on every scroll
  // frame.
  val endOfListReached: Boolean by remember {
    derivedStateOf {
      listState.isScrolledToEnd()
    }
  }

  // Runs on first composition and again whenever the flag or the loading state changes, so an
  // end reached during a load asks once the load is done. The callback fires only at the list end
  // while a next page exists, with items present and isLoadingFromState exactly false, so passing
  // null means it never fires.
  LaunchedEffect(endOfListReached, isLoadingFromState) {
    if (endOfListReached && hasNextPage.value && items.isNotEmpty()) {
      if (isLoadingFromState != null && !isLoadingFromState!!) {
        onReachEndOfList?.invoke()
      }
    }
  }

  SwipeRefresh(
    modifier = Modifier
      .fillMaxSize()
      .background(backgroundColor)
      .then(modifier ?: Modifier),
    state = rememberSwipeRefreshState(isRefreshing = isRefreshing?.value ?: false),
    onRefresh = {
      onRefresh?.invoke()
    }
  ) {
    LazyColumn(
      modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor),
      state = listState,
      contentPadding = PaddingValues(0.dp)
    ) {
      if (filterComposables != null) {
        item {
          filterComposables()
        }
      }
      // While loading, only the optional filter row and a spinner are emitted. The return skips
      // the header, the items and the empty or error views.
      if (isLoadingFromState == true) {
        item {
          Column(modifier = Modifier.fillMaxWidth()) {
            CircularProgressIndicator(color = colorResource(R.color.v3_lorsavex_blue))
          }
        }
        return@LazyColumn
      }
      // The header is added here only when items exist, and again below when there are none, so it
      // shows in both cases but never twice.
      if (headerContent != null && items.isNotEmpty()) {
        item {
          headerContent()
        }
      }
      if (items.isNotEmpty()) {
        // Keys come from positions, so a key follows an index rather than an item. Reordering
        // items rebinds new content to existing slots.
        items(items.size, key = {
          "edge$it"
        }
        ) { index ->
          val clickModifier = if (onItemTap == null) {
            Modifier.clickable(
              interactionSource = remember { MutableInteractionSource() },
              onClick = {
                onItemTap?.invoke(items[index])
              },
              indication = null
            )
          } else {
            Modifier.clickable {
              onItemTap.invoke(items[index])
            }
          }
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .padding(vertical = 0.dp)
              .then(clickModifier),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
          ) {
            itemContent(items[index])
            itemContentWithIndex?.invoke(index)
            // The last row gets the loading edge when another page exists, otherwise 50dp of
            // bottom space; with 3 items this is index 2.
            if (index == items.size - 1 && hasNextPage.value) {
              AlkPaginatedListEdge()
            } else if (index == items.size -1) {
              Spacer(modifier = Modifier.height(50.dp))
            }
          }
        }
        return@LazyColumn
      }
      if (headerContent != null) {
        item {
          headerContent()
        }
      }
      // Reached only when not loading and there are no items. The error view's button calls the
      // same onRefresh as the pull gesture.
      if (showErrorView) {
        item {
          AlkEmptyView(
            image = R.drawable.empty_filter,
            text = R.string.error_retreiving_list,
            buttonText = R.string.refresh,
            buttonIcon = R.drawable.v3_sync,
            onClick = {
              onRefresh?.invoke()
            }
          )
        }
      } else {
        emptyView?.let {
          item {
            it()
          }
        }
      }
    }
  }
}

@Composable
fun AlkPaginatedListEdge() {
  // The footer is 200dp tall: a 20dp white strip rounded at its bottom corners, a 20dp gap, then a
  // spinner.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .height(200.dp)
      .background(colorResource(R.color.v3_white)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    val edgeSizeDp = 20F
    Box(
      modifier = Modifier
        .height(edgeSizeDp.dp)
        .fillMaxWidth()
        .clip(
          RoundedCornerShape(bottomStart = edgeSizeDp.dp, bottomEnd = edgeSizeDp.dp)
        )
        .background(Color.White)
    )
    Spacer(modifier = Modifier.height(edgeSizeDp.dp))
    CircularProgressIndicator(color = colorResource(R.color.v3_lorsavex_blue))
  }
}

/**
 * Compares the last visible lazy item index with the last index over all lazy items, which include
 * the filter row, the header and the item rows. For example, a filter, a header and 10 items give
 * a totalItemsCount of 12, so this returns true once index 11 is visible. With nothing laid out,
 * lastOrNull is null, which never equals -1, so the result is false.
 */
fun LazyListState.isScrolledToEnd(): Boolean {
  return layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun PreviewAlkPaginatedList() {
  // Two blank strings fill the preview. isLoadingFromState stays null, so the end-of-list callback
  // never fires, and scrollState is null, so the list uses its own remembered state.
  AlkPaginatedList(
    items = listOf("", ""),
    itemContent = {
      Text(text = "test")
    },
    itemContentWithIndex = null,
    headerContent = null,
    filterComposables = null,
    emptyView = null,
    hasNextPage = mutableStateOf(true),
    isRefreshing = null,
    scrollState = null
  )
}
