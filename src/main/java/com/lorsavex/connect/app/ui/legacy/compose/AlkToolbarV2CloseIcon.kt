package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

/**
 * Close icon tinted v3_lorsavex_blue; contentDescription is an empty string rather than null.
 */
internal val AlkToolbarV2CloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "",
        tint = colorResource(R.color.v3_lorsavex_blue)
    )
}
