/*
 * Renders AlkToolbarV2 titled "Test" with back and search turned off and one filled Add button
 * whose click goes to AlkToolbarV2WithAddButtonOnAddClick, while its search callback ignores
 * input.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val AlkToolbarV2WithAddButton: @Composable () -> Unit = {
    AlkToolbarV2(
        title = "Test",
        showBack = false,
        buttons = listOf(
            AlkToolbarButton(
                icon = Icons.Filled.Add,
                modifier = Modifier,
                onClick = AlkToolbarV2WithAddButtonOnAddClick
            )
        ),
        showSearch = false,
        onSearch = AlkToolbarV2WithAddButtonOnSearch
    )
}
