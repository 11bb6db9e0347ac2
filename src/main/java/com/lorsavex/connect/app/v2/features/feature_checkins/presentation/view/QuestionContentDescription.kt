/*
 * Semantics block that labels a question with "question_" plus its index; for example, index 2
 * gives "question_2".
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class QuestionContentDescription(
    private val index: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "question_"+index
    }
}
