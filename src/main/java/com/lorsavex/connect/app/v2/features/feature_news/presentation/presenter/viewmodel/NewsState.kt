/*
 * A single snapshot of comment UI state; comments may be null, which is distinct from the
 * empty-list default.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.presenter.viewmodel

import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

data class NewsState(
    val comments: List<Comment>? = emptyList(),
    var commentInput: Comment? = null,
    var isReplying: Boolean = false,
    var isEditing: Boolean = false,
    var parentComment: Comment? = null,
    var commentSelected: Comment? = null
)
