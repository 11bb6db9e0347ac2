/*
 * Renders one lazy-list reaction row: the reacting user beside the emoji that the dialog fragment
 * resolves.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views.compose.AlkUserItemReaction

class ReactionTableItem3(
    private val data: ReactionData,
    private val fragment: ReactionListBottomDialogFragment
) {

    @Composable
    fun LazyItemScope.ReactionTableItem3() {
        // A reaction without a user throws NullPointerException here, before anything is drawn.
        val user = data.user!!
        // A null emoji reaches findEmoji as an empty string.
        AlkUserItemReaction(
            user = user,
            emoji = fragment.findEmoji(emoji = data.emoji ?: "")
        )
    }
}
