/*
 * Supplies the close action for a search app bar row: a fading button that, when tapped, pushes an
 * empty query and then null through the optional search callback. The row scope is held so
 * AnimatedVisibility can be called as a RowScope extension.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

private class SearchAppBarActions(
    private val scope: RowScope,
    private val onSearchTextChanged: ((String?) -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With visible fixed at true, the fade-in plays on first entry and the fade-out is not
        // driven from this call.
        scope.AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The click lambda is rebuilt only when the callback reference changes; a null
            // callback makes the click a no-op.
            val updateQuery = onSearchTextChanged
            // Clears the query text, then resets it to null
            val onClick = remember(updateQuery) {
                {
                    updateQuery?.invoke("")
                    updateQuery?.invoke(null)
                }
            }
            IconButton(
                onClick = onClick,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription = "searchIconClose"
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }
    }
}
