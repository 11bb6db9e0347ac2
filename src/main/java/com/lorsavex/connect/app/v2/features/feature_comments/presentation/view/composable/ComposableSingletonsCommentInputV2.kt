/*
 * Holds a preview lambda that shows CommentInputV2 with an empty trailing lambda.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.runtime.Composable

object ComposableSingletons_CommentInputV2Kt {

    internal val commentInputPreviewContent: @Composable () -> Unit = { CommentInputV2 {} }
}
