/*
 * Fills a dropdown column with one item per filter type. Tapping an item sends that type to the
 * view model as the creation type, marks the form as edited and closes the type menu.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

@Composable
internal fun ColumnScope.FilterTypesMenuContent(
    momentsState: MomentsState,
    viewModel: MomentManagementViewModel,
    isEdited: MutableState<Boolean>,
    isTypeMenuOpen: MutableState<Boolean>,
) {
    // An empty filterTypesList renders no items, which leaves the menu blank.
    momentsState.filterTypesList.forEach {
        DropdownMenuItem(
            onClick = {
                viewModel.updateCreationType(it)
                isEdited.value = true
                isTypeMenuOpen.value = false
            }
        ) { TypeItemContent(it) }
    }
}
