package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views.ReactionListBottomDialogFragment
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views.compose.AlkUserItemReaction

/**
 * The reactions of a chat message (loaded by getMessageReactions) or a news post: one row per person with
 * the reaction they chose, drawn with the reactions bar's emoji icons. Reactions without a user are
 * left out.
 */
@Composable
fun reactionModal(reactionList: List<ReactionData>) {
    val emojiIcons = remember { ReactionListBottomDialogFragment.newInstance() }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 400.dp)
            .background(Color.White)
    ) {
        items(reactionList.filter { it.user != null }) { reaction ->
            AlkUserItemReaction(
                user = reaction.user!!,
                emoji = emojiIcons.findEmoji(reaction.emoji ?: "")
            )
        }
    }
}
