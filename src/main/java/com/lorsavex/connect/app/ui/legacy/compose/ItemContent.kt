/*
 * Renders one entry of a user list by index. The element at that index is shown with
 * AlkMentionUser, and its add-mention action is a new MentionAddedLambda built from this object's
 * callbacks and color holders. The two state holders are passed through unchanged, so every row
 * writes to the same text-input and list-visibility state.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lorsavex.connect.app.core.session.app.domain.model.User
import kotlin.jvm.internal.Ref

class ItemContent(
    private val items: List<*>,
    private val onMentionAdded: ((User) -> Unit)?,
    private val mentionBackground: Ref.LongRef,
    private val mentionText: Ref.LongRef,
    private val onTextChanged: ((String) -> Unit)?,
    private val textInputDelegate: MutableState<TextFieldValue>,
    private val showingMentionPeopleDelegate: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, and the element must be a non-null User, or the cast
        // throws.
        val user: User = items[index] as User
        // A new action object is built on every call, so it always captures the user at this
        // index.
        AlkMentionUser(
            user = user,
            onAddMention = MentionAddedLambda(
                onMentionAdded = onMentionAdded,
                user = user,
                mentionBackground = mentionBackground,
                mentionText = mentionText,
                onTextChanged = onTextChanged,
                textInputDelegate = textInputDelegate,
                showingMentionPeopleDelegate = showingMentionPeopleDelegate
            ),
        )
    }
}
