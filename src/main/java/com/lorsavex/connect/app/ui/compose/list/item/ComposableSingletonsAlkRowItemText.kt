/*
 * A single composable lambda that renders one status entry with the comment "Test" and success
 * tint.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.R

internal val sampleStatus: @Composable () -> Unit = {
    AlkRowItemStatus(
        comment = "Test", resourceId = R.drawable.v3_success, colorTint = R.color.v3_success
    )
}
