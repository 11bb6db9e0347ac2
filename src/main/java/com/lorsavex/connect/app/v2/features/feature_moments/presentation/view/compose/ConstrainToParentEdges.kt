package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint lambda linking a reference to the start, end and bottom edges of its parent. */
internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
  /**
   * Top stays unlinked, so the reference sits on the parent's bottom, centred between start and
   * end.
   */
  override fun invoke(scope: ConstrainScope) = with(scope) {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
  }
}
