package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

/**
 * Back arrow from drawable arrow_left_1, tinted v3_lorsavex_blue and labelled "back" for
 * accessibility.
 */
internal val AlkToolbarV2BackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.arrow_left_1),
        contentDescription = "back",
        tint = colorResource(R.color.v3_lorsavex_blue)
    )
}
