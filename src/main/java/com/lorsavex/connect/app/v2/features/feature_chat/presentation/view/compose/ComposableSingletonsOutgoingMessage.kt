/*
 * Supplies play and pause icons for outgoing messages, using the same drawables and grey tint as
 * the incoming versions.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

/**
 * Defined once at top level, so callers pass the same lambda instance on every use.
 */
internal val outgoingPlayIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.play),
        contentDescription = null,
        tint = colorResource(R.color.v3_grey_10)
    )
}
/**
 * Matches the play icon's tint, so switching state changes only the shape.
 */
internal val outgoingPauseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.pause),
        contentDescription = null,
        tint = colorResource(R.color.v3_grey_10)
    )
}
