/*
 * Draws a rounded reaction chip that shows one 20dp image per emoji string, followed by the count
 * in grey text. findEmoji turns each string into a drawable, and existEmoji checks for the same
 * six strings. findEmoji returns the heart drawable for any string it does not know, so the chip
 * always has an image to draw.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * A null modifier falls back to a plain Modifier, and null emojis draws no images. A null count
 * prints as the text "null" through the string template.
 */
@Composable
fun ReactionsView(
    modifier: Modifier? = Modifier,
    emojis: List<String>? = emptyList(),
    count: Int? = 0
) {
    Box(
        modifier = modifier ?: Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The height is fixed at 28dp and the width follows the content. The clip comes before
            // the padding and the shadow, so the shadow is drawn inside the 3dp inset and stays
            // within the rounded clip.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(40.dp))
                    .padding(3.dp)
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(40.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Because of the parent's 3dp padding on each side, the white row fills 28 - 6 =
                // 22dp of height.
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxHeight()
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each emoji adds 26dp: a 20dp image and a 6dp spacer. For example, two emojis
                    // take 52dp before the count, and the last spacer separates the final emoji
                    // from the number.
                    emojis?.forEach { emoji ->
                        Image(
                            painter = painterResource(id = findEmoji(emoji)),
                            contentDescription = emoji,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                    }
                    Text(
                        text = "$count",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }
}

/**
 * findEmoji also returns the heart for unknown strings, so this check is what separates a real
 * match from that fallback. A new reaction must be added here and in findEmoji.
 */
fun existEmoji(emoji: String): Boolean {
    return when (emoji) {
        "❤" -> true
        "\uD83D\uDC4D" -> true
        "\uD83D\uDC4F" -> true
        "\uD83D\uDCA1" -> true
        "\uD83D\uDE02" -> true
        "\uD83D\uDE4F" -> true
        else -> false
    }
}

fun findEmoji(emoji: String): Int {
    return when (emoji) {
        "❤" -> R.drawable.emoji_heart
        "\uD83D\uDC4D" -> R.drawable.emoji_thumbs_up
        "\uD83D\uDC4F" -> R.drawable.emoji_applause
        "\uD83D\uDCA1" -> R.drawable.emoji_lightbulb
        "\uD83D\uDE02" -> R.drawable.emoji_laugh
        "\uD83D\uDE4F" -> R.drawable.emoji_praise
        else -> R.drawable.emoji_heart
    }
}
