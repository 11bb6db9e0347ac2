/*
 * A chat composer bar shows the current user's avatar, collects comment text with user mentions
 * and passes the result to a send callback. Text typed in the Compose mention input is copied into
 * commentText, and mentions added or removed there are tracked as user ids. A separate mention
 * edit text drives a picker list. Its trigger records an insert offset and shows the picker, and
 * choosing a user inserts the mention at that offset and hides the picker. Send turns each tracked
 * id into a mention input, invokes the callback, clears the input and posts a reset on the
 * application bus.
 */
package com.lorsavex.connect.app.ui.legacy.view.chatBottomBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.session.StaffList
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.core.model.comms.ChatResetInput
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.hideSoftKeyboard
import com.lorsavex.connect.app.databinding.ChatBottomBarViewBinding
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.ui.legacy.compose.AlkMentionInput
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.UsersAdapter
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.UsersList
import com.apollographql.apollo.api.Input
import com.bumptech.glide.Glide
import kotlin.jvm.JvmOverloads

class ChatBottomBarView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    private var binding: ChatBottomBarViewBinding
    var mentionsContainerView: LinearLayout? = null
    /**
     * User ids of mentions in the Compose input, in the order they were added. An id can appear
     * twice, and each removal drops only one copy, so every entry becomes one InputMention on
     * send.
     */
    private var mentionsTyped = mutableListOf<String>()

    var commentText = ""
    /**
     * Offset where the mention trigger was typed, recorded by the openMentionPicker callback and
     * read when a user is picked.
     */
    private var insertPosition = 0

    var sendMessageButtonClicked: ((commentWithMentions) -> Unit)? = null

    init {
        binding = ChatBottomBarViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Shows the placeholder avatar until the thumbnail loads; the request gives up after 6000
        // ms.
        Glide.with(this)
            .load(UserSession.currentUser.profile?.avatar?.thumb)
            .timeout(6000)
            .placeholder(R.drawable.v3_user_avatar)
            .into(binding.userAvatar)

        binding.mentionComposable.setContent {
            // remember keeps the text across recompositions; it reads commentText only on first
            // composition.
            var state by remember { mutableStateOf(commentText) }
            LorsavexTheme(false) {
                // Every staff user except the current one is offered as a mention candidate.
                AlkMentionInput(
                    text = state,
                    users = StaffList.userList.toList().filter { it.id != UserSession.currentUser.id },
                    onTextChanged = {
                        state = it
                        commentText = it
                    },
                    onMentionAdded = {
                        mentionsTyped.add(it.id!!)
                    },
                    onMentionRemoved = {
                        mentionsTyped.remove(it.id!!)
                    })
            }
        }

        binding.mentionsEditText.openMentionPicker = { query, triggerOffset ->
            insertPosition = triggerOffset
            openMentionPicker()
        }

        binding.mentionsEditText.closeMentionPicker = {
            closeMentionPicker()
        }

        binding.sendButton.setOnClickListener { view ->
            val listInputMentions = mutableListOf<InputMention>()
            mentionsTyped.forEach { id ->
                val mention = InputMention
                    .builder()
                    .targetedAtInput(Input.optional(id))
                    .build()
                listInputMentions.add(mention)
            }
            sendMessageButtonClicked?.invoke(commentWithMentions(commentText, listInputMentions))
            // Clears the edit text and tracked ids only after the callback has received them.
            binding.mentionsEditText.editTextField?.text?.clear()
            binding.mentionsEditText.editTextField?.clearFocus()
            mentionsTyped.clear()
            // Hides the keyboard, then posts ChatResetInput with an empty string on the
            // application bus.
            hideSoftKeyboard(context, view)
            (LorsavexApplication.getContext() as LorsavexApplication).bus().send(ChatResetInput(""))
        }
    }

    //MENTION PICKER
    var mentionsUserList: List<User> = listOf()
        set(value) {
            //Load users
            val usersList = UsersList(context).apply {
                // Each assignment builds a new UsersList bound to the shared adapter and adds it
                // to the container, so repeated assignments add more list views.
                setUsersListAdapter(usersAdapter)
            }
            usersAdapter.submitList(StaffList.userList)
            mentionsContainerView?.addView(usersList)
            // Stores StaffList.userList rather than the assigned list, so openMentionPicker offers
            // all staff.
            field = StaffList.userList
        }

    /**
     * One adapter is shared by every list the setter builds; a tap inserts the chosen user at
     * insertPosition, then hides the picker.
     */
    private val usersAdapter: UsersAdapter by lazy {
        UsersAdapter {
            binding.mentionsEditText.addMention(it, insertPosition)
            closeMentionPicker()
        }
    }

    /**
     * Empties the adapter and hides the container; does nothing while mentionsContainerView is
     * null.
     */
    private fun closeMentionPicker() {
        if (mentionsContainerView != null) {
            usersAdapter.submitList(mutableListOf())
            mentionsContainerView?.visibility = View.GONE
        }
    }

    /**
     * Refills the adapter from mentionsUserList on each call, so the picker is empty until that
     * property has been assigned.
     */
    private fun openMentionPicker() {
        if (mentionsContainerView != null) {
            usersAdapter.submitList(mentionsUserList.toMutableList())
            mentionsContainerView?.visibility = View.VISIBLE
        }
    }
}
