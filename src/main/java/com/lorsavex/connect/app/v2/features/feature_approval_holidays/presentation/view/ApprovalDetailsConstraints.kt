/*
 * Pins a composable's start, end and bottom edges to its parent's; the top is left unlinked, so
 * the item sits along the parent's bottom.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.constraintlayout.compose.ConstrainScope

class ApprovalDetailsConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

}
