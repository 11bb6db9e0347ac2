package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.graphql.GetRoomUsersMentionsQuery
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the users of the currently selected room that can be @-mentioned and match
 * [keyword], then publishes them with `setMentionUsers`.
 *
 * ## Threading
 * The Apollo GraphQL call is issued on [Dispatchers.IO] via [withContext].
 *
 * ## Post-processing
 * Each found user's `profile.firstName` is set to `profile.fullName` and `profile.lastName`
 * is cleared before the list is published.
 *
 * Silently no-ops on GraphQL errors and on request failure.
 */
internal suspend fun ChatViewModel.loadRoomUserMentions(keyword: String) = withContext(Dispatchers.IO) {
    // A null selected room is sent as an empty string.
    val selectedRoom = (LorsavexKotlinApp.sharedViewModel.sharedState).value.selectedRoom

    // enqueue is asynchronous, so withContext returns before the response arrives and the
    // callbacks run outside this context.
    LocalApolloClient.getApolloClient().query(
        GetRoomUsersMentionsQuery(selectedRoom ?: "", Input.optional(keyword))
    ).enqueue(object : ApolloCall.Callback<GetRoomUsersMentionsQuery.Data>() {

        override fun onResponse(response: Response<GetRoomUsersMentionsQuery.Data>) {
            if (!response.hasErrors()) {
                val users = response
                    .data
                    ?.myalkimii()
                    ?.comms()
                    ?.roomUsers()
                    ?.nodes() ?: listOf()

                val customUsers = converToCustomUserListClass(users)
                customUsers?.forEach {

                    // Mutates the converted users in place. A null fullName leaves firstName
                    // empty.
                    it.profile?.firstName = it.profile?.fullName ?: ""
                    it.profile?.lastName = ""

                }

                // A null conversion publishes nothing, while an empty list is published as empty.
                customUsers?.let { found -> setMentionUsers(found) }
            }
        }

        override fun onFailure(e: ApolloException) {
        }
    })
}
