/*
 * Constraint block that links all four edges to the parent's matching edges, which centres the
 * element when it is smaller than its parent.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
