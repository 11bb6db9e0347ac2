/*
 * Shows a pill-shaped row of six icon buttons that lets the user pick a reaction. Each button is
 * tied to one UserReactionType and passes that value to the caller's callback when tapped. No
 * selection state is kept here, so the caller decides what a pick does, such as sending it or
 * closing the popup.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CatchingPokemon
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.outlined.SentimentSatisfied
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.graphql.type.UserReactionType

/**
 * The callback is optional: when it is null, every button still shows and responds to taps, but a
 * tap does nothing because of the safe call.
 */
@Composable
fun ReactionsPopup(onReactionSelected: ((UserReactionType) -> Unit)? = null) {
    // The outer Box only places the pill at its top-start corner, so the popup takes no more room
    // than the pill needs.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Modifier order matters here: the clip comes before the padding, so it cuts to the full
        // 60dp-tall bounds, while the shadow comes after the padding and is drawn around the
        // 40dp-tall inner area. A 50dp corner radius is more than half of either height, so the
        // shape is capped at half the height and both ends come out fully round.
        Box(
            modifier = Modifier
                .height(60.dp)
                .wrapContentWidth()
                .clip(RoundedCornerShape(50.dp))
                .padding(10.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(50.dp),
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // The white background is set on the Row, not on the Box, so it fills only the padded
            // inner area behind the buttons, and the horizontal padding keeps the first and last
            // icons off the rounded ends.
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each button follows the same pattern: a tap sends one fixed reaction value, and
                // a semantics label names the button.
                IconButton(
                    onClick = { onReactionSelected?.invoke(UserReactionType.LIKE) },
                    modifier = Modifier.semantics {
                        // Screen readers and UI tests find each button by this label, so changing
                        // one of these strings changes what they look for.
                        contentDescription = "thumbsup_btn"
                    }
                ) {
                    // The icon has no description of its own, so the button's label is the only
                    // one read out for it.
                    Icon(
                        imageVector = Icons.Outlined.ThumbUp,
                        contentDescription = null
                    )
                }

                IconButton(
                    onClick = { onReactionSelected?.invoke(UserReactionType.LOVE) },
                    modifier = Modifier.semantics {
                        contentDescription = "love_btn"
                    }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Favorite,
                        contentDescription = null
                    )
                }

                IconButton(
                    onClick = { onReactionSelected?.invoke(UserReactionType.CLAP) },
                    modifier = Modifier.semantics {
                        contentDescription = "clap_btn"
                    }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.EmojiEvents,
                        contentDescription = null
                    )
                }

                IconButton(
                    onClick = { onReactionSelected?.invoke(UserReactionType.LAUGH) },
                    modifier = Modifier.semantics {
                        contentDescription = "laugh_btn"
                    }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.SentimentSatisfied,
                        contentDescription = null
                    )
                }

                IconButton(
                    onClick = { onReactionSelected?.invoke(UserReactionType.IDEA) },
                    modifier = Modifier.semantics {
                        contentDescription = "bulb_btn"
                    }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Lightbulb,
                        contentDescription = null
                    )
                }

                // The last button sends PRAY and shows the CatchingPokemon outlined icon.
                IconButton(
                    onClick = { onReactionSelected?.invoke(UserReactionType.PRAY) },
                    modifier = Modifier.semantics {
                        contentDescription = "pray_btn"
                    }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.CatchingPokemon,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
