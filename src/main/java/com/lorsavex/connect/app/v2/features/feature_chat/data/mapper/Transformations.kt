/*
 * Converts chat GraphQL query and mutation results into the app's own comms models. Most mappers
 * serialize the generated object to JSON with a new Gson and parse that JSON back as the target
 * class. Fields therefore carry over only where their JSON names match, and target fields with no
 * match in the JSON are not set from it. The one hand-built mapper turns a user search hit into a
 * room that has no room id, and RoomsSearchQuery.Edge1.toUserSearch supplies the UserSearch it
 * takes.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.mapper

import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.core.model.comms.ChatRoomNode
import com.lorsavex.connect.app.core.model.comms.UserSearch
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsCreateMessageMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsEditMessageMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsGetRoomsQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsRoomForUserMutation
import com.lorsavex.connect.app.graphql.RoomsSearchQuery
import com.lorsavex.connect.app.graphql.ShareContentToChatMutation
import com.google.gson.Gson

/**
 * The round trip needs no field-by-field code, but a field renamed on either side is simply left
 * unset in the result rather than raising an error.
 */
fun LorsavexAppMyLorsavexCommsGetRoomsQuery.Edge.toChatRoom(): ChatRoom? =
    Gson().run {
        fromJson(
            toJson(this@toChatRoom),
            ChatRoom::class.java
        )
    }

fun LorsavexAppMyLorsavexCommsCreateMessageMutation.Message.toMessageNode(): ChatMessageNode? =
    Gson().run {
        fromJson(
            toJson(this@toMessageNode),
            ChatMessageNode::class.java
        )
    }

fun LorsavexAppMyLorsavexCommsGetRoomsQuery.CurrentUser.toUser(): User =
    Gson().run {
        fromJson(
            toJson(this@toUser),
            User::class.java
        )
    }

fun RoomsSearchQuery.Edge.toChatRoom(): ChatRoom =
    Gson().run {
        fromJson(
            toJson(this@toChatRoom),
            ChatRoom::class.java
        )
    }

fun LorsavexAppMyLorsavexCommsEditMessageMutation.Message.toMessageNode(): ChatMessageNode? =
    Gson().run {
        fromJson(
            toJson(this@toMessageNode),
            ChatMessageNode::class.java
        )
    }

fun RoomsSearchQuery.CurrentUser.toUser(): User? =
    Gson().run {
        fromJson(
            toJson(this@toUser),
            User::class.java
        )
    }

fun ShareContentToChatMutation.Message.toMessageNode(): ChatMessageNode? =
    Gson().run {
        fromJson(
            toJson(this@toMessageNode),
            ChatMessageNode::class.java
        )
    }

fun LorsavexAppMyLorsavexCommsRoomForUserMutation.Room.toChatRoomNode(): ChatRoomNode? =
    Gson().run {
        fromJson(
            toJson(this@toChatRoomNode),
            ChatRoomNode::class.java
        )
    }

/**
 * Turns a user search hit into a direct-message room with no room id yet: the user's id is its
 * userId, so tapping it creates the room (ChatRoomList -> createNewRoom). The unread count starts
 * at "0". The name is first and last name joined by a space, e.g. "Ann" and "Lee" give "Ann Lee".
 */
fun UserSearch.toChatRooms(): ChatRoom{
    // kind "dm" marks the direct-message room; avatar is the profile's thumb, or null when the
    // profile has no avatar.
    val item = ChatRoomNode(
        closedMessageCount = "0",
        kind = "dm",
        avatar = node.profile.avatar?.thumb,
        name = node.profile.firstName + " " + node.profile.lastName,
        userId = node.id,
    )
    // The room keeps the search hit's own __typename and cursor rather than values from a room
    // edge.
    return ChatRoom().apply {
        node = item
        __typename = this@toChatRooms.__typename
        cursor = this@toChatRooms.cursor
    }
}
/**
 * Edge1 hits from the same rooms search are read as UserSearch, the input that toChatRooms above
 * expects.
 */
fun RoomsSearchQuery.Edge1.toUserSearch(): UserSearch? =
    Gson().run {
        fromJson(
            toJson(this@toUserSearch),
            UserSearch::class.java
        )
    }
