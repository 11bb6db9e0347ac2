/*
 * Click handler for the category chip, usable wherever a (String) -> Unit callback is expected.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListFilterType
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import kotlinx.coroutines.Job

internal class CategoryFilterClick(
    private val packsListViewModel: PacksListViewModel,
    private val openSheet: () -> Job
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Records CATEGORY as the active filter type before openSheet runs; the returned Job is
        // not awaited.
        packsListViewModel.onPackListFilterSelected(PacksListFilterType.CATEGORY)
        openSheet.invoke()
    }
}
