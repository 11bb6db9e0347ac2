/*
 * Shows a slider page as a rating question: a bold message, an optional lighter sub-text, and a
 * row of tappable emoji, one per option, ordered by nOrder. Tapping an emoji gives haptic feedback
 * and marks it as selected in state held by this composable. It then reports the message id and
 * option id to onClick. The selected emoji is drawn blue at 45sp, and the others stay black at
 * 32sp. getEmoji turns each option's label into the emoji shown.
 */
package com.lorsavex.connect.app.ui.compose.slider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.AlkSliderMessage
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * onClick defaults to a no-op, so the row still shows its own selection when no listener is
 * passed.
 */
@Composable
fun AlkSliderWithOptions(alkSliderMessage: AlkSliderMessage, onClick: (String, String) -> Unit = { _, _ ->}) {
    val hapticFeedback = LocalHapticFeedback.current
    Column {
        Text(
            text = alkSliderMessage.message,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The isNullOrEmpty check is what makes the !! below hold, since subText is read only when
        // it is non-null and non-empty. Its trailing spacer is skipped along with it, so without
        // sub-text there is a single 16dp gap above the row.
        if (!alkSliderMessage.subText.isNullOrEmpty()) {
            Text(
                text = alkSliderMessage.subText!!,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // Selection starts as the empty string, so no option is highlighted at first. remember
        // keeps the value across recompositions, but not after this composable leaves the
        // composition.
        val selectedOption = remember {
            mutableStateOf("")
        }

        // SpaceBetween spreads the emoji across the full width, with the first and last at the
        // edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null options list leaves the row empty. sortedBy returns a new list and is stable,
            // so options with equal nOrder keep their given order.
            alkSliderMessage.options?.sortedBy {
                it.nOrder
            }?.forEach {
                // A label outside the five known ones gives an empty string, which draws nothing
                // visible but still has padding and a clickable area.
                val emoji = getEmoji(it.option)
                Text(
                    text = emoji,
                    modifier = Modifier
                        .clickable {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            // Setting this state recomposes the row, so the tapped emoji grows and
                            // turns blue. Tapping the same emoji again re-sends the same ids.
                            selectedOption.value = it.id
                            onClick.invoke(alkSliderMessage.id, it.id)
                        }
                        .padding(4.dp),
                    color = if (it.id == selectedOption.value) Color.Blue else Color.Black,
                    fontSize = if (it.id == selectedOption.value) 45.sp else 32.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}

/**
 * Matching is exact and case-sensitive on the option's label, and any other label yields an empty
 * string.
 */
private fun getEmoji(option: String): String {
    return when(option) {
        "Very bad" -> "\uD83D\uDE20"
        "Bad" -> "\uD83D\uDE41"
        "Neutral" -> "\uD83D\uDE10"
        "Good" -> "\uD83D\uDE42"
        "Excellent" -> "\uD83D\uDE01"
        else -> ""
    }
}
