/*
 * Draws the lazy-list row for the User at an index with AlkMentionUserV2. When that row is picked,
 * onMentionAdded is told first, the shared text field value is replaced by the result of
 * addMention passed through changeSegmentColor, onTextChanged gets the updated text, and
 * showingMentionPeople is set to false to hide the candidate list.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.lorsavex.connect.app.core.session.app.domain.model.User

internal class MentionItemContent2(
    private val items: List<User>,
    private val onMentionAdded: ((User) -> Unit)?,
    private val mentionBackground: Color,
    private val mentionText: Color,
    private val onTextChanged: ((String) -> Unit)?,
    private val textInput: MutableState<TextFieldValue>,
    private val showingMentionPeople: MutableState<Boolean>
) : kotlin.jvm.functions.Function2<androidx.compose.foundation.lazy.LazyItemScope, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val user = items[index]
        AlkMentionUserV2(
            user,
            {
                onMentionAdded?.invoke(user)
                // The state write is what the text field and any other readers of textInput pick
                // up on recomposition.
                textInput.value = changeSegmentColor(
                    addMention(textInput.value, user),
                    mentionBackground,
                    mentionText,
                    true
                )
                // Reads textInput after the assignment above, so the callback sees the text with
                // the mention added.
                onTextChanged?.invoke(textInput.value.text)
                showingMentionPeople.value = false
            }
        )
    }
}
