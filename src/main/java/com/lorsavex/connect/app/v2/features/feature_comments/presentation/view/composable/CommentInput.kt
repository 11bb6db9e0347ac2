/*
 * Renders a comment entry row with the user's avatar, a mention-aware text input and a send
 * button. Three remembered states drive it: the current text, the ids of mentioned users, and a
 * toggle that picks which of two input call sites is composed. Typing and mention callbacks from
 * the input update the first two. On send, the text and mentions go to the caller, a
 * scroll-to-bottom event goes onto the application bus, and all state is reset before the keyboard
 * is hidden.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.session.StaffList
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.ScrollToBottomEvent
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.ui.legacy.compose.AlkMentionInput
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.apollographql.apollo.api.Input
import com.skydoves.landscapist.glide.GlideImage

/**
 * The avatar shows the session's current user unless another user is passed in, and the caller
 * receives every submitted comment through onSendClicked.
 */
@Composable
fun CommentInput(
    modifier: Modifier = Modifier,
    text: String = "",
    user: User? = UserSession.currentUser,
    hint: String = stringResource(R.string.write_your_comment_here),
    onSendClicked: (commentWithMentions: commentWithMentions) -> Unit
) {
    // Seeded from text only on first composition, because remember ignores later changes to the
    // text argument.
    val mentionText = remember { mutableStateOf(text) }
    // Its value carries no meaning of its own; each send flips it, so true and false alternate
    // between the two input branches.
    val clearText = remember { mutableStateOf(false) }
    // One entry is added per mention event, so mentioning the same user twice stores the id twice,
    // and removal drops only one occurrence.
    val userListTagged = remember { mutableStateListOf<String>()}
    val keyboardController = LocalSoftwareKeyboardController.current

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // If the user, profile, avatar or thumb is null, the model falls back to an empty string
        // and the placeholder painter is used.
        GlideImage(
            imageModel = user?.profile?.avatar?.thumb ?: "",
            modifier = Modifier
                .padding(top = 4.dp)
                .size(36.dp)
                .clip(CircleShape)
                .background(colorResource(id = R.color.gray_06)),
            placeHolder = painterResource(id = R.drawable.ic_user_placeholder),
            error = painterResource(id = R.drawable.ic_user_placeholder)
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_xs)))
        // Rebuilt on every recomposition and excludes the signed-in user from mention suggestions.
        // If that user's id is null, the elvis fallback is compared instead.
        val userList = StaffList.userList.toList().filter { user ->
            user.id != UserSession.currentUser.id ?: ""
        }

        // Two separate call sites: toggling clearText recreates the input and drops its typed text
        if (clearText.value) {
            AlkMentionInput(
                text = "",
                users = userList,
                modifier = Modifier
                    .weight(weight = 1f)
                    .semantics { contentDescription = "comment_input" },
                onTextChanged = { text -> mentionText.value = text },
                onMentionAdded = { user -> userListTagged.add(user.id!!) },
                onMentionRemoved = { user -> userListTagged.remove(user.id!!) }
            )
        } else {
            // The text comes from mentionText, so once a send has reset it this branch also starts
            // empty.
            AlkMentionInput(
                text = mentionText.value,
                users = userList,
                modifier = Modifier
                    .weight(weight = 1f)
                    .semantics { contentDescription = "comment_input" },
                onTextChanged = { text -> mentionText.value = text },
                onMentionAdded = { user -> userListTagged.add(user.id!!) },
                onMentionRemoved = { user -> userListTagged.remove(user.id!!) }
            )
        }

        IconButton(
            onClick = {
                val mentions = userListTagged.map {
                    // Each tagged id becomes one InputMention. For example, tagged ids a and b
                    // produce a list of two mentions, each targeted at one of those ids.
                    InputMention
                        .builder()
                        .targetedAtInput(Input.optional(it))
                        .build()
                }
                onSendClicked(commentWithMentions(mentionText.value, mentions))
                (LorsavexApplication.getContext() as LorsavexApplication).bus().send(ScrollToBottomEvent())
                userListTagged.clear()
                mentionText.value = ""
                clearText.value = !clearText.value
                keyboardController?.hide()
            },
            modifier = Modifier.semantics { contentDescription = "send_comment" }
        ) {
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CommentInputPreview() {
    // The theme wraps no content, so this preview shows an empty themed surface.
    LorsavexTheme(darkTheme = false) {
    }
}
