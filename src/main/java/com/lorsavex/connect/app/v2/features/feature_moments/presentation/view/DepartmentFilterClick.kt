package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Department filter chip: switches the sheet to the department list, then opens it (show()
 * suspends while animating, hence the launch).
 */
@OptIn(ExperimentalMaterialApi::class)
internal class DepartmentFilterClick(
    private val viewModel: MomentsViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : (String) -> Unit {
    override fun invoke(filterName: String) {
        viewModel.onFilterChanged(MomentsFilter.DEPARTMENT)
        coroutineScope.launch { modalBottomSheetState.show() }
    }
}
