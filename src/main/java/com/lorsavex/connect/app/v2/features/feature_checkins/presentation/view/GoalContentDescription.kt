/*
 * Semantics block that labels a goal row with a content description built from its index; for
 * example, index 3 gives "goal_3".
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class GoalContentDescription(private val index: Int) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "goal_$index"
    }
}
