package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/**
 * This is a composable that represents the reply icon that is displayed in a comment item.
 * It shows "reply" when there are no replies, or the number of replies otherwise.
 *
 * @param commentCount The number of replies that the comment has.
 * @param onClicked The action to be executed when the icon is clicked.
 */
@Composable
fun CommentRepliesIcon(
    commentCount: Int = 0,
    onClicked: () -> Unit = {},
) {
    TextButton(onClick = { onClicked() }) {
        // The icon has no content description, so accessibility services rely on the text beside
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_baseline_subdirectory_arrow_right_24),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.primary,
        )

        // Zero shows the plain "reply" label rather than a plural form. Any other count, negatives
        // included, goes through the plural resource, where commentCount both picks the quantity
        // form and fills the format argument, e.g. 3 gives the "other" form with 3.
        val text = if (commentCount == 0) stringResource(id = R.string.reply) else pluralStringResource(
            id = R.plurals.show_n_replies,
            count = commentCount,
            commentCount,
        )

        Text(
            text,
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.caption,
        )
    }
}
