/*
 * Carries the message id and draft text for saving a draft.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

data class SaveDraftMessageUseCaseInput(
    val messageId: String,
    val message: String
)
