/*
 * Links a ConstraintLayout element's start and end to its parent's start and end, which centres it
 * horizontally, and anchors its bottom to the parent's bottom.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.constraintlayout.compose.ConstrainScope

internal object CommentFieldConstraints: (ConstrainScope)->Unit{

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

}
