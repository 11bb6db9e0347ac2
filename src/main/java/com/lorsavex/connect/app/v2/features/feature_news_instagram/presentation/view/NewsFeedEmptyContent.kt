/*
 * Draws the placeholder shown when the news feed is empty, as a composable function object whose
 * image and text depend on three filter-state sets and a stored boolean flag. Each State's value
 * is read inside invoke, so Compose recomposes the placeholder whenever a filter set changes.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.SharedPreferences

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class NewsFeedEmptyContent(
    private val prefs: SharedPreferences,
    private val momentsFilterState: State<Set<FilterOption>>,
    private val authorFilterState: State<Set<FilterOption>>,
    private val tagsFilterState: State<Set<FilterOption>>,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The image depends only on whether a filter is active: with all three sets empty it is
        // the no-news drawable, otherwise the empty-filter one.
        AlkEmptyView(
            modifier = Modifier.padding(horizontal = 16.dp),
            image = if (momentsFilterState.value.isEmpty() && authorFilterState.value.isEmpty() && tagsFilterState.value.isEmpty()) R.drawable.v3_no_news else R.drawable.empty_filter,
            text = if (momentsFilterState.value.isEmpty() && authorFilterState.value.isEmpty() && tagsFilterState.value.isEmpty()) {
                // With no filters set, the "Special::create_news" flag (false when absent) picks
                // the creators wording over the plain one.
                if (prefs.getBoolean(
                        "Special::create_news", false
                    )
                ) R.string.empty_news_creators else R.string.empty_news
            } else {
                // The same flag selects between the two filtered-result strings.
                if (prefs.getBoolean(
                        "Special::create_news", false
                    )
                ) R.string.empty_filtered_news_creators else R.string.empty_filtered_news
            }
        )
    }
}
