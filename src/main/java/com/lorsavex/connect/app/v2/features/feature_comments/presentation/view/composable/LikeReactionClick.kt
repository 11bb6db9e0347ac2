/*
 * Click handler that reports a LIKE reaction when a listener is given, then calls onDismiss even
 * if the listener is null.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import com.lorsavex.connect.app.graphql.type.UserReactionType

private class LikeReactionClick(
    private val onReactionSelected: ((UserReactionType) -> Unit)?,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReactionSelected?.invoke(UserReactionType.LIKE)
        onDismiss()
    }
}
