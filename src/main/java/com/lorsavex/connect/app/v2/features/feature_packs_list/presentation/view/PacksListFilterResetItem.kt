/*
 * Shows a filter reset button as a lazy list item; each tap goes straight to the view model's
 * onPackListFilterReset, and this class holds no state of its own.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel

class PacksListFilterResetItem(private val packsListViewModel: PacksListViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AlkFilterResetButton(onClick = {
            packsListViewModel.onPackListFilterReset()
        })
    }
}
