/*
 * Handles a reaction chosen from a push notification. It reads the id and reaction type from the
 * intent extras, dismisses that notification, and sends a reaction mutation for the team news item
 * with the same id through the shared Apollo client. The call is queued asynchronously, so
 * onReceive returns before the server answers.
 */
package com.lorsavex.connect.app.core.receivers.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi

import com.lorsavex.connect.app.core.notifications.push_notifications.PushNotificationsManager
import com.lorsavex.connect.app.graphql.WebReactMutation
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views.CommentReactionHelper
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class ReactionReceiver : BroadcastReceiver() {

    companion object {
        const val KEY_TEXT_REACTION  = "reply"
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onReceive(context: Context, intent: Intent) {

        // If the extras, "id" or "type" are missing, the handler stops here, before any
        // notification is cancelled or any mutation is sent.
        val remoteInput = intent.extras ?: return

        val id = remoteInput.get("id") ?: return;

        val type = remoteInput.get("type") ?: return;

        // The same "id" extra is parsed as the Int notification id and also used as the reacted
        // item id. For example, id "42" cancels notification 42 and reacts to item "42".
        PushNotificationsManager(context).notificationManager.cancel(id.toString().toInt())

        // The "type" extra is converted to a reaction type and sent as an optional mutation input.
        val userReactionType = CommentReactionHelper.stringToNewsReactionType(type.toString())

        val apolloClient = LocalApolloClient.getApolloClient()

        val mutationCall: ApolloCall<WebReactMutation.Data> = apolloClient.mutate(
                WebReactMutation( id.toString(), ReactableEnum.TEAM_NEWS ,Input.optional(userReactionType)) )


        // The result of the reaction is ignored
        mutationCall.enqueue(object : ApolloCall.Callback<WebReactMutation.Data>() {
            override fun onFailure(e: ApolloException) {
            }

            override fun onResponse(response: Response<WebReactMutation.Data>) {
            }
        })

    }

}
