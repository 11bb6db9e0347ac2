/*
 * Requests the reactions for one message and passes them to setReactionDataList on success with
 * non-null data. A null payload or an error leaves the reaction state untouched.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource

/**
 * Logic for fetching message reactions
 */
internal suspend fun ChatViewModel.fetchMessageReactions(messageId: String) {
    val reactionsDataResponse =
        chatUseCases.getMessageReactions(
            messageId
        )
    when (reactionsDataResponse) {
        is Resource.Success -> {
            reactionsDataResponse.data?.let {
                setReactionDataList(it)
            }
        }
        is Resource.Error -> {
        }

    }
}
