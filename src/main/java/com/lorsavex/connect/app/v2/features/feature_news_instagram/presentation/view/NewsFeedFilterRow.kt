/*
 * Builds the news feed's horizontal filter bar by adding items to a LazyListScope whenever this
 * object is invoked as a function. Each item reads the Compose State sets as it composes, so
 * labels and highlighting follow the current selections. Clicks go through the fragment and the
 * modal sheet: the tags and authors buttons defer to their handler classes, while the moments
 * button sets the sheet type itself before showing the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Filter chips row: tags, author, moment type, plus a reset button while any filter is active.
class NewsFeedFilterRow(
    private val tagsFilterState: State<Set<FilterOption>>,
    private val coroutineScope: CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val authorFilterState: State<Set<FilterOption>>,
    private val momentsFilterState: State<Set<FilterOption>>,
) : (LazyListScope) -> Unit {

    /**
     * Call only inside a lazy list's content block; items appear in the order they are added here.
     */
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item {
            TagsFilterButtonItem(tagsFilterState, coroutineScope, fragment, bottomSheetScaffoldState).invoke(this)
        }
        lazyRow.item {
            // With authors {A, B, C} the label becomes "A +2", with one author just "A", and with
            // none the string resource stays; which name is first follows the set's iteration
            // order.
            var text = stringResource(R.string.filter_author)
            if (authorFilterState.value.isNotEmpty()) {
                text = authorFilterState.value.first().name
                val authorFilterSize = authorFilterState.value.size
                if (authorFilterSize > 1) text += " +" + (authorFilterSize - 1)
            }
            AlkFilterButton(
                labelText = text,
                hasSelectedValue = authorFilterState.value.isNotEmpty(),
                // The authors sheet, as AuthorsFilterHandler opens it.
                onFilterClicked = { AuthorsFilterHandler(coroutineScope, fragment, bottomSheetScaffoldState)(text) },
            )
        }
        lazyRow.item {
            val text = stringResource(R.string.filter_moment_type)
            AlkFilterButton(
                labelText = if (momentsFilterState.value.isNotEmpty()) momentsFilterState.value.first().name
                else text,
                hasSelectedValue = momentsFilterState.value.isNotEmpty(),
                onFilterClicked = {
                    coroutineScope.launch {
                        // The sheet type is set before show() so the sheet has its content; show()
                        // suspends, hence the launch.
                        fragment.viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.MOMENTS_FILTER)
                        fragment.isBottomSheetVisible = true
                        bottomSheetScaffoldState.show()
                    }
                }
            )
        }
        // When all three sets are empty, no reset item is added.
        if (momentsFilterState.value.isNotEmpty() || authorFilterState.value.isNotEmpty() || tagsFilterState.value.isNotEmpty())
            lazyRow.item {
                AlkFilterResetButton { fragment.viewModel.resetFilters() }
            }
    }
}
