/*
 * Places a constrained element centred between its parent's start and end edges, resting on the
 * parent's bottom edge.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.constraintlayout.compose.ConstrainScope

private data object ChatMessageListConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // There is no top link, so nothing holds the element to the top of the parent.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
