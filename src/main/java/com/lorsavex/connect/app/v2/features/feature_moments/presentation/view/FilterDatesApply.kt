/*
 * Apply action for the date filter sheet: it records whether a request filter is active, reloads
 * moments, then closes the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel

import kotlinx.coroutines.Job

class FilterDatesApply(
    private val momentsState: MomentsState,
    private val viewModel: MomentsViewModel,
    private val closeSheet: () -> Job
) : Function0<Unit> {
    override fun invoke() {
        // True only when both compare dates are set, so a single date counts as no filter.
        viewModel.onRequestFilterApplied(
            momentsState.dateFromCompare != null && momentsState.dateToCompare != null
        )
        viewModel.getMoments()
        closeSheet()
    }
}
