/*
 * Semantics block that sets a goal row's content description from its position.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class GoalDescriptionSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    private val index: Int

    constructor(index: Int) {
        this.index = index
    }

    override fun invoke(p1: SemanticsPropertyReceiver) {
        // The index is zero-based and the label one-based: index 0 gives goal_1, and index 2 gives
        // goal_3.
        p1.contentDescription = "goal_${index + 1}"
    }
}
