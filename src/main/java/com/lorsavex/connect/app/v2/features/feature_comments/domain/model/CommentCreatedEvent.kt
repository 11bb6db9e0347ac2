/*
 * Wraps a newly created Comment so it can be passed as a single event.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.model

data class CommentCreatedEvent(
    var comment: Comment,
)
