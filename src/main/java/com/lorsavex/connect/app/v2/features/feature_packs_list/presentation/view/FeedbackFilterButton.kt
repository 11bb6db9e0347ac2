/*
 * Draws the feedback filter chip: its label and selected flag follow the feedback value in the
 * shared UI state, and a click goes through FeedbackFilterClick to select FEEDBACK and open the
 * sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListUIState
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import kotlinx.coroutines.Job

internal class FeedbackFilterButton(
    private val uiPackState: State<PacksListUIState>,
    private val packsListViewModel: PacksListViewModel,
    private val openSheet: () -> Job
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Uses the feedback value's name rather than a description; with no feedback set the label
        // is the feedback string resource.
        val text = uiPackState.value.filterPackFeedback?.name?.beautifulPrint()
            ?: stringResource(R.string.feedback)
        AlkFilterButton(
            labelText = text,
            hasSelectedValue = uiPackState.value.filterPackFeedback?.name != null,
            onFilterClicked = FeedbackFilterClick(packsListViewModel, openSheet)
        )
    }
}
