/*
 * Holds the comment input's send icon, tinted with the theme's primary color, and a preview of
 * CommentInput.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable

object ComposableSingletons_CommentInputKt {

    /**
     * A null content description leaves this icon without a spoken label for accessibility
     * services.
     */
    internal val sendIcon: @Composable () -> Unit = { Icon(
        imageVector = Icons.Default.Send,
        contentDescription = null,
        tint = MaterialTheme.colors.primary
    ) }

    internal val commentInputPreviewContent: @Composable () -> Unit = { CommentInput {} }
}
