/*
 * Shows SearchAppBarV2 at full width with the fixed query "Search query", passing query changes to
 * AlkToolbarV2SearchBarOnQueryChange.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val AlkToolbarV2SearchBar: @Composable () -> Unit = {
    SearchAppBarV2(
        query = "Search query",
        modifier = Modifier.fillMaxWidth(),
        onQueryChange = AlkToolbarV2SearchBarOnQueryChange
    )
}
