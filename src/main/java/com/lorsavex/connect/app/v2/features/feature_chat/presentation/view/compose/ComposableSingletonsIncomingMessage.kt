/*
 * Holds the play and pause icons for incoming messages as top-level composable values, created
 * once and reusable as slot content.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

/**
 * A null description makes accessibility services treat the icon as decorative. The tint is read
 * from resources during composition.
 */
internal val incomingPlayIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.play),
        contentDescription = null,
        tint = colorResource(R.color.v3_grey_10)
    )
}
/**
 * Shares the play icon's grey tint, so switching state changes only the shape.
 */
internal val incomingPauseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.pause),
        contentDescription = null,
        tint = colorResource(R.color.v3_grey_10)
    )
}
