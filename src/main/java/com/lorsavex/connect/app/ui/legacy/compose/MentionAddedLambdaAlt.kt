/*
 * Action run when a user row is chosen for mention. It reads and writes two Compose state holders
 * through private properties. Because those holders are shared with the composer, the text update
 * and the list hiding reach every reader of that state.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.lorsavex.connect.app.core.session.app.domain.model.User
import kotlin.jvm.internal.Ref

/**
 * Inserts a mention of the user into the text input, notifies the callbacks and hides the mention list
 */
internal class MentionAddedLambdaAlt(
    private val onMentionAdded: ((User) -> Unit)?,
    private val user: User,
    private val mentionBackground: Ref.LongRef,
    private val mentionText: Ref.LongRef,
    private val onTextChanged: ((String) -> Unit)?,
    private val textInputDelegate: MutableState<TextFieldValue>,
    private val showingMentionPeopleDelegate: MutableState<Boolean>,
) : (User?) -> Unit {
    override fun invoke(selectedUser: User?) {
        // Runs first, before the text changes, and receives the user captured at construction.
        onMentionAdded?.invoke(user)

        // The color holders are read at call time, so later changes to them apply. toULong keeps
        // the bits to form the packed Compose color; for example, -1L becomes ULong.MAX_VALUE.
        val newMessageText =
            textInput.addMention(user).changeSegmentColor(
                Color(mentionBackground.element.toULong()),
                Color(mentionText.element.toULong()),
                true
            )

        textInput = newMessageText
        // This reads the state after the write, so the callback receives the text that now holds
        // the mention.
        onTextChanged?.invoke(textInput.text)

        // This is set last, after the text callback has run.
        showingMentionPeople = false
    }

    /**
     * component1 is the state's current value and component2 is its setter, so assigning here
     * writes through to the shared MutableState.
     */
    private var textInput: TextFieldValue
        get() = textInputDelegate.component1()
        set(value) = textInputDelegate.component2().invoke(value)

    private var showingMentionPeople: Boolean
        get() = showingMentionPeopleDelegate.component1()
        set(value) = showingMentionPeopleDelegate.component2().invoke(value)
}
