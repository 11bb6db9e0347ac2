/*
 * Holds composable lambdas for the comment view as shared values: three empty row-scoped slots,
 * and a preview that builds a sample Comment with three child comments and the current Date. The
 * preview then renders the comment through CommentComposableV2 for the shift-notes source, using
 * its own remembered nav controller and actions that do nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.util.Date

object ComposableSingletons_CommentComposableV2Kt {

    /**
     * Each of these three row-scoped lambdas draws nothing, so any row given one stays empty.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = { }

    internal val lambda_2: @Composable (RowScope.() -> Unit) = { }

    internal val lambda_3: @Composable (RowScope.() -> Unit) = { }

    // Preview content: a mocked shift-note comment
    internal val commentPreviewContent: @Composable () -> Unit = { val navController = rememberNavController()

    val comment = Comment(
        text = "Test comment",
        user = User(), // preview sample (the shift-notes mockedUser does not exist)
        createdAt = Date(),
        childCommentsCount = 3
    )

    CommentComposableV2(comment, CommentSource.SHIFT_NOTES, Modifier, "", navController, null, actions = object : CommentActionV2 {
        // These are no-op handlers, so in the preview the delete, show-replies and report clicks
        // change nothing.
        override fun onDeleteClicked(comment: Comment) {}
        override fun onShowRepliesClicked() {}
        override fun onReportClicked(comment: Comment) {}
    }) }
}
