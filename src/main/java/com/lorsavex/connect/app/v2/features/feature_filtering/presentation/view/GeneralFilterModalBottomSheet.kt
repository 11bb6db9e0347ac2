/*
 * Shows a bottom-sheet body that lists paged filter values from a FilteringViewModel in a grid,
 * with a search field, a loading spinner or a no-results message. On each composition it copies
 * the earlier selection and the multiple-choice flag into the view model and collects the view
 * model's paged values. Typing a keyword stores it on the view model and refreshes the paged
 * items, first cancelling the refresh job this closure last launched, if there is one. FilterList
 * places the loaded items in a fixed-column grid, adds a full-width spinner while more pages
 * append, and draws a fading strip over the grid's top edge.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterHeader
import com.lorsavex.connect.app.ui.compose.search.AlkSearchWithTextInput
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun <T : Any> GeneralFilterModalBottomSheet(
    title: String,
    viewModel: FilteringViewModel<T>,
    prevSelected: Filter<T?>,
    columns: Int,
    item: @Composable (item: T) -> Unit
) {
    // The item count and load states read below come from this paging collection, and changes to
    // them recompose this function.
    val items = viewModel.values.collectAsLazyPagingItems()

    // These two lines run on each composition and copy prevSelected into the view model. Null
    // entries are dropped first, so only non-null values reach setSelectedFilters.
    viewModel.setSelectedFilters(prevSelected.selected.filterNotNull())
    viewModel.multipleChoice = prevSelected.multipleChoice

    val coroutineScope = rememberCoroutineScope()
    // This is a plain local and is not remembered, so it only holds a job launched from the
    // closure built in the same composition.
    var refreshJob: Job? = null

    // The previous job is cancelled before a new one is launched, so back-to-back keyword changes
    // from this closure leave only the newest refresh job running.
    val refreshList: () -> Unit = {
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch {
            items.refresh()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(
                max = (LocalConfiguration.current.screenHeightDp * 0.50).dp
            )
            .background(Color.White)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // An empty lambda is passed, so the header's close action does nothing in this sheet.
        AlkFilterHeader(
            closeSheet = {},
            title = title
        )

        // The search field appears once more than 9 items are loaded, or while a keyword is set.
        // For example, 10 items show the field. A keyword that narrows the list to 2 results keeps
        // it visible, so the user can still clear the search.
        if (items.itemCount > 9 || !viewModel.keyword.isNullOrEmpty()) {
            // Each text change stores the keyword before the refresh, so the reload starts after
            // the new keyword has been set.
            AlkSearchWithTextInput {
                viewModel.keyword = it
                refreshList()
            }
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // With no items, a spinner shows only while the refresh load state is Loading. Any other
        // state, including an error, shows the no-results message.
        if (items.itemCount == 0) {
            if (items.loadState.refresh is LoadState.Loading) {
                LoadingItems(
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                NoResultsFoundMessage(
                    modifier = Modifier.fillMaxSize()
                )
            }
        } else {
            FilterList(
                items = items,
                columns = columns,
                itemLayout = item
            )
        }
    }
}

/**
 * Shows a 150dp-high box with a spinner centred inside the padding.
 */
@Composable
private fun LoadingItems(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(150.dp)
            .padding(
                horizontal = 22.dp,
                vertical = dimensionResource(id = R.dimen.spacing_xl)
            )
            .background(
                colorResource(id = R.color.transparent)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(alignment = Alignment.Center),
            color = colorResource(
                id = R.color.v3_lorsavex_blue
            )
        )
    }
}

/**
 * Shows the localized no-results text, centred horizontally, in a 150dp-high column.
 */
@Composable
private fun NoResultsFoundMessage(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .height(150.dp)
            .padding(
                horizontal = 22.dp,
                vertical = dimensionResource(id = R.dimen.spacing_xl)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.no_results_found),
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
            style = androidx.compose.material3.MaterialTheme.typography.headlineSmall,
        )
    }
}

/**
 * Renders the no-results message on its own, inside a Material 3 theme.
 */
@Preview(
    showBackground = true,
    device = "id:Nexus 5"
)
@Composable
private fun NoResultsFoundMessagePreview() {
    androidx.compose.material3.MaterialTheme {
        NoResultsFoundMessage()
    }
}

/**
 * Shows the loaded items in a grid with a fixed number of columns. A spinner row is added while
 * the next page loads.
 */
@Composable
private fun <T : Any> FilterList(
    items: LazyPagingItems<T>,
    columns: Int,
    itemLayout: @Composable (T) -> Unit
) {
    // Only the append state is checked here, because the caller already handles the refresh case
    // when the list is empty.
    val isLoadMoreLoading: Boolean = items.loadState.append is LoadState.Loading

    Box(
        modifier = Modifier.background(MaterialTheme.colors.surface)
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = dimensionResource(id = R.dimen.spacing_s),
                top = dimensionResource(id = R.dimen.spacing_s),
                end = dimensionResource(id = R.dimen.spacing_s),
                bottom = dimensionResource(id = R.dimen.spacing_xxl_7)
            ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.spacing_xxs)
            )
        ) {
            val itemCount = items.itemCount
            // Each index becomes its own grid cell. Reading items[index] inside the cell lets
            // paging see which positions are shown, so it can load further pages. A null
            // placeholder renders an empty cell.
            for (index in 0 until itemCount) {
                item {
                    val item = items[index]
                    item?.let {
                        itemLayout(it)
                    }
                }
            }

            if (isLoadMoreLoading) {
                // Spanning maxLineSpan makes the spinner take a whole row, whatever columns is set
                // to.
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = colorResource(
                                id = R.color.black
                            )
                        )
                    }
                }
            }
        }

        // This strip is drawn after the grid in the same Box, so it sits over the grid's top edge.
        // Its gradient goes from the surface colour to transparent, so items fade as they scroll
        // under it.
        Box(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.spacing_m))
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colors.surface,
                            Color.Transparent
                        )
                    )
                )
        )
    }
}
