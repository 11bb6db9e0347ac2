/*
 * Renders one reaction row by passing the reaction's user, together with the emoji the fragment
 * resolves from the stored emoji value, to AlkUserItemReaction.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views.compose.AlkUserItemReaction

internal class TableContentItemOne(
    private val data: ReactionData,
    private val fragment: ReactionListBottomDialogFragment
) {

    @Composable
    fun Content(lazyItemScope: LazyItemScope) {
        AlkUserItemReaction(
            user = data.user!!,
            emoji = fragment.findEmoji(data.emoji.orEmpty())
        )
    }
}
