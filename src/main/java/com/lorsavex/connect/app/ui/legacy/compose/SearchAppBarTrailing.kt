/*
 * Draws a close button at the end of a search bar row. Tapping it sends an empty string and then
 * null to the given callback, and does nothing if the callback is null. The button sits in a
 * fading visibility block and carries a fixed semantics description.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
private fun RowScope.SearchAppBarTrailing(
    onSearchTextChanged: ((String?) -> Unit)?
) {
    AnimatedVisibility(
        visible = true,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        val contentDescription = "searchIconClose"
        IconButton(
            onClick = {
                // Clears the query, then reports that no search is active
                onSearchTextChanged?.let {
                    it("")
                    it(null)
                }
            },
            modifier = Modifier.semantics {
                this.contentDescription = contentDescription
            }
        ) {
            // The icon's own description is null, so the button's semantics label is the only
            // description for this control.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
    }
}
