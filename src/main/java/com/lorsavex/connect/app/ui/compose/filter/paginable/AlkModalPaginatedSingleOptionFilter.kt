package com.lorsavex.connect.app.ui.compose.filter.paginable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterHeader
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterRadioButton
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.list.AlkFilterPaginatedList
import com.lorsavex.connect.app.ui.compose.search.AlkSearchWithTextInput

/**
 * Modal mobile that shows a Alk searchbar and the result list below
 *
 * @param state: LazyListState, Holds the current state of the list view; can be used to track scroll position, etc.
 * @param keyword: String, Keyword currently being searched
 * @param items: LazyPagingItems<FilterOption>, Items to be shown
 * @param filterTitle: String, AlkFilterHeader headerText
 * @param showArrowBackTitle: Boolean, AlkFilterHeader - show or hide arrow back
 * @param forceHideSearch: Boolean, hides the searchbar for long lists unless a keyword is set
 * @param onItemSelected: (FilterOption) -> Unit, function to notify item selection
 * @param onSearchKeywordChanged: (String) -> Unit;
 * @param closeSheet: () -> Unit;
 * @param emptyComposable: Composable
 * @param closesheetAfterSelectItem: Boolean, "closeSheet" will be called automatically after an item is selected?
 *
 */
@Composable
fun AlkModalPaginatedSingleOptionFilter(
    state: LazyListState = rememberLazyListState(),
    keyword: String? = null,
    items: LazyPagingItems<FilterOption>,
    filterTitle: String,
    showArrowBackTitle: Boolean = false,
    forceHideSearch: Boolean = false,
    onItemSelected: (FilterOption) -> Unit,
    onSearchKeywordChanged: (String) -> Unit = {},
    closeSheet: () -> Unit,
    emptyComposable: @Composable () -> Unit = {
        AlkEmptyView(image = R.drawable.empty_filter, text = R.string.empty_filter_result)
    },
    modifier: Modifier = Modifier,
    closesheetAfterSelectItem: Boolean = true,
) {
    // Seeded from keyword only once and kept across recreation. Later changes to the keyword
    // argument do not reach this state.
    val searchText = rememberSaveable { mutableStateOf(keyword) }
    // Holds the first non-zero item count and never updates it afterwards, so a search that
    // narrows the results does not hide the search bar again. It uses remember rather than
    // rememberSaveable, so it is recaptured after recreation.
    val itemSize = remember { mutableStateOf<Int?>(null) }

    // Keyed on itemCount so the effect runs again when the first page arrives. A count of 0 is
    // skipped because nothing has loaded yet.
    LaunchedEffect(items.itemCount) {
        if (itemSize.value == null && items.itemCount != 0)
            itemSize.value = items.itemCount
    }

    // The caller's modifier is chained after the white background and bottom padding, so it cannot
    // remove them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .wrapContentHeight()
            .background(Color.White)
            .padding(bottom = 16.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        AlkFilterHeader(
            title = filterTitle,
            showArrowBack = showArrowBackTitle,
        ) {
            closeSheet()
        }

        //Search
        if (
            (itemSize.value != null && itemSize.value!! > 9 && !forceHideSearch) ||
            searchText.value.isNullOrEmpty().not()
        ) {
            // Shown when the first loaded count is 10 or more and forceHideSearch is false. It
            // also stays visible while any search text is set, even under forceHideSearch, so the
            // keyword can still be cleared.
            AlkSearchWithTextInput(
                text = searchText.value,
                onSearchTextChanged = remember(searchText, onSearchKeywordChanged) {
                    { it: String ->
                        searchText.value = it
                        // Local text is updated before the caller is notified, so the field
                        // reflects input even if the caller's lookup is slow.
                        onSearchKeywordChanged(it)
                    }
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Filter Option List
        AlkFilterPaginatedList(
            lazyListState = state,
            items = items,
            getItemkey = { it.id },
            verticalPadding = 0.dp,
            emptyComposable = emptyComposable,
            rowItemComposable = { filterOption, index ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    AlkFilterRadioButton(
                        title = filterOption.name,
                        iconResourceId = filterOption.iconResourceId,
                        statusSelected = filterOption.isSelected,
                        onClick = {
                            onItemSelected(filterOption)
                            if(closesheetAfterSelectItem) {
                                // Runs after onItemSelected, so the selection is reported before
                                // the sheet closes.
                                closeSheet()
                            }
                        }
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.v3_grey_02),
                        thickness = 1.dp,
                    )
                }
            }
        )
    }
}
