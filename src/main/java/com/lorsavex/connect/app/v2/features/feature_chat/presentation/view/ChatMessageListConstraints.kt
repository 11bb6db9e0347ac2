package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.constraintlayout.compose.ConstrainScope

// Pins the constrained element to all four edges of its parent.
internal object ChatMessageListConstraints : (ConstrainScope) -> Unit {
    /**
     * Holds no state, so this one object can be passed wherever a (ConstrainScope) -> Unit is
     * expected.
     */
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top)
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
        constraints.bottom.linkTo(constraints.parent.bottom)
    }
}
