/*
 * Renders a close icon button at the trailing end of a search top app bar; a click reports a
 * cleared search through the optional callback. The instance holds the app bar's RowScope and the
 * callback, and it is drawn by invoking it from a composable. The button is wrapped in
 * AnimatedVisibility with visible fixed to true, and it gets its semantics label from
 * SearchIconCloseDescription.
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
import androidx.compose.ui.semantics.semantics

internal class SearchAppBarTrailingContent(
    private val topAppBarScope: RowScope,
    private val onSearchTextChanged: ((String?) -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        topAppBarScope.AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                IconButton(
                    onClick = remember(onSearchTextChanged) {
                        {
                            // Each click sends "" first and then null, in that order. remember is
                            // keyed on the callback, so a new callback rebuilds the handler, and a
                            // null callback makes the click do nothing.
                            onSearchTextChanged?.invoke("")
                            onSearchTextChanged?.invoke(null)
                        }
                    },
                    modifier = Modifier.semantics(
                        properties = SearchIconCloseDescription,
                    ),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                        )
                    },
                )
            },
        )
    }
}
