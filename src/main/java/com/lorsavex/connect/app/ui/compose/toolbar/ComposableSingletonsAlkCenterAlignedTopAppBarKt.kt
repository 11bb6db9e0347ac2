/*
 * Holds a single composable lambda that draws the "more" drawable as an icon, tinted with a colour
 * resource.
 */
package com.lorsavex.connect.app.ui.compose.toolbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

/**
 * As an object, its lambda is created once on first access and every read returns that same
 * instance.
 */
internal object ComposableSingletonsAlkCenterAlignedTopAppBarKt {

    // "More" icon shown in the top app bar
    internal val moreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.more),
            contentDescription = "more",
            tint = colorResource(id = R.color.v3_lorsavex_blue)
        )
    }
}
