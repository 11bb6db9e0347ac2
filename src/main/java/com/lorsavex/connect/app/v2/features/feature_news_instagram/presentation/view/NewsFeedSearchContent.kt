/*
 * Builds the search header above the news feed: a keyword input, then a horizontal row filled by
 * NewsFeedFilterRow, with fixed spacers around both. The class reads only the keyword state
 * itself. The three filter sets, the coroutine scope and the bottom sheet state are passed through
 * to the row unchanged. Because it is a composable function object, it can be handed to a layout
 * as content.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.CoroutineScope

/**
 * The states are held as State objects rather than plain values, so each recomposition reads their
 * current contents.
 */
internal class NewsFeedSearchContent(
    private val filterKeywordState: State<String>,
    private val fragment: NewsFeedFragment,
    private val tagsFilterState: State<Set<FilterOption>>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val authorFilterState: State<Set<FilterOption>>,
    private val momentsFilterState: State<Set<FilterOption>>,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // invoke has no layout of its own, so the spacers, input and row are stacked by whatever
        // parent calls it.
        Spacer(modifier = Modifier.height(16.dp))
        // Shows the current keyword. Edits go to KeywordFilterHandler, which is bound to the
        // fragment.
        AlkSearchInput(
            filterKeywordState.value,
            stringResource(R.string.search),
            KeywordFilterHandler(
                fragment
            )
        )
        // This 16dp gap separates the search input from the filter row and matches the top spacer.
        Spacer(modifier = Modifier.height(16.dp))
        // Full width with 16dp side padding and 8dp gaps. Items come from NewsFeedFilterRow,
        // which receives all three filter sets and the bottom sheet state.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = NewsFeedFilterRow(
                tagsFilterState = tagsFilterState,
                coroutineScope = coroutineScope,
                fragment = fragment,
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                authorFilterState = authorFilterState,
                momentsFilterState = momentsFilterState
            ),
        )
        // A smaller 8dp gap after the filter row closes the header.
        Spacer(modifier = Modifier.height(8.dp))

    }
}
