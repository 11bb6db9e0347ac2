package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the constrained element to the top and end of its parent.
 */
internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    // Only top and end are linked, so start and bottom stay unconstrained.
    scope.top.linkTo(scope.parent.top)
    scope.end.linkTo(scope.parent.end)
  }
}
