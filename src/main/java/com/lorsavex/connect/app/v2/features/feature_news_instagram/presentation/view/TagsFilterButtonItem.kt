/*
 * Builds a lazy-list filter button whose label reflects the selected tags and whose click opens
 * the tags-filter bottom sheet. tagsFilterState is read during composition, so the label is
 * recomputed whenever that state changes.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TagsFilterButtonItem (
    val tagsFilterState: State<Set<FilterOption>>,
    val coroutineScope: CoroutineScope,
    val fragment: NewsFeedFragment,
    val bottomSheetScaffoldState: ModalBottomSheetState
) {
    @Composable
    fun invoke(
        item: LazyItemScope
    ) {
            // Label shows the first selected tag plus the count of the others
            var text = stringResource(R.string.tags)
            // With no tags selected, the label stays the plain tags string resource.
            if (tagsFilterState.value.isNotEmpty()) {
                text = tagsFilterState.value.first().name
                if (tagsFilterState.value.size > 1)
                    // With three tags A, B and C selected, the label becomes "A +2". The name
                    // shown is whichever tag the set yields first.
                    text += " +${tagsFilterState.value.size - 1}"
            }
            AlkFilterButton(
                text,
                 tagsFilterState.value.isNotEmpty(),
                 onFilterClicked = {
                    coroutineScope.launch {
                        // This follows the same steps as AuthorsFilterHandler but with the tags
                        // type. It is launched in a coroutine because show() suspends.
                        fragment.viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.TAGS_FILTER)
                        fragment.isBottomSheetVisible = true
                        bottomSheetScaffoldState.show()
                        }
                     }
            )
        }
}
