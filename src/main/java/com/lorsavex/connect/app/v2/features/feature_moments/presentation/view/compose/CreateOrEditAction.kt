package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsCreateFragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel

/**
 * Action run when the create button is clicked: marks the create status as loading, then
 * edits or creates the moment depending on the view mode.
 */
internal class CreateOrEditAction(
  private val viewModel: MomentManagementViewModel,
  private val viewMode: MomentsCreateFragment.ViewMode
) : () -> Unit {

  override fun invoke() {
    // Loading is set before the call, so observers see it even if the edit or create finishes at
    // once.
    viewModel.updateCreateStatus(LoadingStatus.LOADING)
    // Any view mode other than EDIT creates a new moment.
    if (viewMode == MomentsCreateFragment.ViewMode.EDIT) viewModel.editMoment() else viewModel.createMoment()
  }
}
