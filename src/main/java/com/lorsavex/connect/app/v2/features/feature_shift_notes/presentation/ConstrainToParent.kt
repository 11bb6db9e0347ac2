/*
 * Pins a ConstraintLayout child's start, end and bottom to its parent, leaving the top free so the
 * child hugs the parent's bottom edge.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
