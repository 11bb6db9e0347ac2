/*
 * Click handler that reports an IDEA reaction when a listener is given, then calls onDismiss even
 * if the listener is null.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import com.lorsavex.connect.app.graphql.type.UserReactionType

private class IdeaReactionClick(
    private val onReactionSelected: ((UserReactionType) -> Unit)?,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReactionSelected?.invoke(UserReactionType.IDEA)
        onDismiss()
    }
}
