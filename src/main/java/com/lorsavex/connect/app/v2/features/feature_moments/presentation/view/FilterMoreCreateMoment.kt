/*
 * Create-moment action: it closes the sheet, starts moment creation from the selected moment, then
 * sets the modal filter to CHAT.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel

import kotlinx.coroutines.Job

class FilterMoreCreateMoment(
    private val closeSheet: () -> Job,
    private val viewModel: MomentsViewModel,
    private val momentsState: MomentsState
) : Function0<Unit> {
    override fun invoke() {
        closeSheet()
        viewModel.initCreateMoment(momentsState.momentSelected)
        // SheetHiddenHandler reacts to CHAT once the sheet is hidden: it resets the filter to NONE
        // and opens MomentsCreateFragment in edit mode.
        viewModel.onFilterChanged(MomentsFilter.CHAT)
    }
}
