/*
 * Fires the room message-count GraphQL mutation for a room and count, on the IO dispatcher.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsRoomMessageCountMutation
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.markAsReadOrUnreadBlock(room: String, count: Int) {
    withContext(Dispatchers.IO) {
        // Enqueued with no callback, so the response and any error go unobserved.
        LocalApolloClient.getApolloClient().mutate(
            LorsavexAppMyLorsavexCommsRoomMessageCountMutation(room, count)
        ).enqueue(null)
    }
}
