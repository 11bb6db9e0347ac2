/*
 * Click handler for the feedback chip, passed to AlkFilterButton as a (String) -> Unit callback.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListFilterType
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import kotlinx.coroutines.Job

internal class FeedbackFilterClick(
    private val packsListViewModel: PacksListViewModel,
    private val openSheet: () -> Job
) : (String) -> Unit {
    override fun invoke(it: String) {
        // FEEDBACK is set on the view model before openSheet is called; the Job result is ignored.
        packsListViewModel.onPackListFilterSelected(PacksListFilterType.FEEDBACK)
        openSheet.invoke()
    }
}
