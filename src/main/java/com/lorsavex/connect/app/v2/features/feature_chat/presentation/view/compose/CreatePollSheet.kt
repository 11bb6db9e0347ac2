/*
 * Renders a scrollable poll-creation form for a chat room, in which the view model's chatState
 * draft (createPoll) is the only source of truth. Every field reads its value from that draft and
 * reports each edit back through a view model setter, so the form keeps no local state and only
 * updates once chatState emits again. The title, the option texts and the two toggles flow through
 * setTitleCreatePoll, setOptionCreatePoll, setAnonymousCreatePoll and setMultipleVoteCreatePoll.
 * The create button appears only when the draft passes a validity check, and tapping it calls
 * onCreate and then sendMessage for roomID.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.compose.checkbox.AlkCheckbox
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextInput
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

/**
 * The roomID is used only when the create button is tapped, and onCreate lets the caller react,
 * for example by closing the sheet, before the message is sent.
 */
@Composable
fun CreatePollSheet(viewModel: ChatViewModel, roomID: String, onCreate: () -> Unit) {
    // Collection is lifecycle-aware, and reading state.value during composition makes every new
    // chatState emission recompose the form.
    val state = viewModel.chatState.collectAsStateWithLifecycle()
    LorsavexTheme {
        // The vertical scroll keeps the create button reachable when the list of options grows
        // taller than the screen.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.chat_message_poll_create),
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                fontSize = 18.sp,
                color = colorResource(id = R.color.v3_grey_10)
            )
            Spacer(modifier = Modifier.height(25.dp))

            // The title input is controlled, so typed text shows only after setTitleCreatePoll
            // updates chatState, and it receives null while there is no draft.
            AlkTextInput(
                value = state.value.createPoll?.title,
                strokeColor = null,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.title),
                placeholder = stringResource(id = R.string.title),
                onValueChange = { viewModel.setTitleCreatePoll(it) }
            )

            Text(
                text = stringResource(id = R.string.chat_message_poll_options),
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = colorResource(id = R.color.v3_grey_10)
            )

            // One field is drawn per option in the draft, and none at all if createPoll or its
            // options are null. The number of rows follows the list held by the view model,
            // because this composable never adds or removes options itself.
            state.value.createPoll?.options?.forEachIndexed { index, option ->
                val text = option.text ?: ""
                // Numbering is 1-based: the option at index 0 shows the placeholder followed by
                // "1", and index 2 shows "3".
                val placeholder = "${stringResource(id = R.string.chat_message_poll_option)} ${index + 1}"
                // A null option text is shown as an empty string, and onValueChange passes the
                // index so the view model replaces only that option.
                TextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = text,
                    textStyle = TextStyle(
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        fontSize = 16.sp,
                        letterSpacing = (-0.24).sp,
                        color = colorResource(id = R.color.v3_grey_10)
                    ),
                    onValueChange = { viewModel.setOptionCreatePoll(it, index) },
                    placeholder = {
                        Text(
                            text = placeholder,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(400),
                            fontSize = 16.sp,
                            color = colorResource(id = R.color.v3_grey_07)
                        )
                    },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = colorResource(id = R.color.v3_grey_10),
                        disabledTextColor = LocalContentColor.current.copy(alpha = ContentAlpha.disabled),
                        focusedIndicatorColor = LocalContentColor.current,
                        unfocusedIndicatorColor = LocalContentColor.current.copy(alpha = ContentAlpha.disabled),
                        disabledIndicatorColor = LocalContentColor.current.copy(alpha = ContentAlpha.disabled)
                    )
                )
            }

            Text(
                text = stringResource(id = R.string.chat_message_poll_settings),
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = colorResource(id = R.color.v3_grey_10)
            )

            // Tapping anywhere in the 60dp row flips the current isAnonymous value. While
            // createPoll is null the tap does nothing, because let is skipped.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clickable {
                        state.value.createPoll?.let { viewModel.setAnonymousCreatePoll(!it.isAnonymous) }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Text(
                    text = stringResource(id = R.string.chat_message_poll_allow_anonymous),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    color = colorResource(id = R.color.v3_grey_10)
                )
                // The weighted spacer takes up the free width and pushes the checkbox to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))

                // With no draft the checkbox shows unchecked, and its callback passes the new
                // checked value straight to the view model instead of negating it.
                AlkCheckbox(
                    checked = state.value.createPoll?.isAnonymous ?: false,
                    onCheckedChange = { viewModel.setAnonymousCreatePoll(it) }
                )
            }

            // This row mirrors the anonymous row, but it toggles isMultiVote through
            // setMultipleVoteCreatePoll and does nothing while createPoll is null.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clickable {
                        state.value.createPoll?.let { viewModel.setMultipleVoteCreatePoll(!it.isMultiVote) }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Text(
                    text = stringResource(id = R.string.chat_message_poll_allow_multiple),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    color = colorResource(id = R.color.v3_grey_10)
                )
                Spacer(modifier = Modifier.weight(1f))

                AlkCheckbox(
                    checked = state.value.createPoll?.isMultiVote ?: false,
                    onCheckedChange = { viewModel.setMultipleVoteCreatePoll(it) }
                )
            }

            // The button is shown only with at least two options, at least two of them with
            // non-empty text, and a non-empty title. Each `== true` turns a null chain into false.
            // Example: the options "Yes", "" and null with the title "Lunch?" give a count of 3
            // but only 1 filled option, so the button stays hidden. A text made only of spaces
            // counts as filled.
            if (state.value.createPoll?.options?.count()?.let { it > 1 } == true &&
                state.value.createPoll?.options?.filter { it.text.isNullOrEmpty().not() }?.count()?.let { it > 1 } == true &&
                state.value.createPoll?.title?.isNotEmpty() == true
            ) {
                Spacer(modifier = Modifier.weight(1f))
                // onCreate runs before sendMessage, which receives an empty string as its text
                // together with roomID. No form value is passed as an argument, so any poll
                // content sent has to come from the view model's own state.
                AlkButton(
                    stringResource(id = R.string.chat_message_poll_create),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onCreate()
                        viewModel.sendMessage("", roomID)
                    }
                )
            }
        }
    }
}
