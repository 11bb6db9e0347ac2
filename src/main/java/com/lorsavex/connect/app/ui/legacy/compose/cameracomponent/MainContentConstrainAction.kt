/*
 * Constraint block that pins a composable's start, end and bottom to the parent's and leaves its
 * top unconstrained.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.constraintlayout.compose.ConstrainScope

private object MainContentConstrainAction : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
