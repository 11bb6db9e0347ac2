/*
 * This constraint block pins an element to its parent's start, end and bottom. With no top link,
 * the element's own height decides how far up it reaches.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.constraintlayout.compose.ConstrainScope

internal object LeaveListConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
