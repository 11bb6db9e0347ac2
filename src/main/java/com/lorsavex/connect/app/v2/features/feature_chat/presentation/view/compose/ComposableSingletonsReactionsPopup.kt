/*
 * Defines six reaction images for the reactions popup, each a top-level composable value drawn at
 * a fixed 32 dp size. They use Image rather than Icon, so the emoji drawables keep their own
 * colours with no tint applied.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/**
 * Accessibility services announce this description for the reaction. It is a fixed English word,
 * not a string resource, so it is not translated.
 */
internal val thumbsUpReactionIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.emoji_thumbs_up),
        contentDescription = "thumbsup",
        modifier = Modifier.size(32.dp)
    )
}
internal val loveReactionIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.emoji_heart),
        contentDescription = "love",
        modifier = Modifier.size(32.dp)
    )
}
internal val clapReactionIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.emoji_applause),
        contentDescription = "clap",
        modifier = Modifier.size(32.dp)
    )
}
internal val laughReactionIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.emoji_laugh),
        contentDescription = "laugh",
        modifier = Modifier.size(32.dp)
    )
}
internal val bulbReactionIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.emoji_lightbulb),
        contentDescription = "bulb",
        modifier = Modifier.size(32.dp)
    )
}
/**
 * Uses the same 32 dp size as the other five, so every reaction takes up an equal square in the
 * popup.
 */
internal val prayReactionIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.emoji_praise),
        contentDescription = "pray",
        modifier = Modifier.size(32.dp)
    )
}
