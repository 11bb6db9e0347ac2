/*
 * Renders one row of a reaction list: a white, tappable 60dp row with the user's circular avatar,
 * their full name on one line, and an optional emoji image at the trailing end. The caller
 * supplies the user, a drawable resource id for the emoji, and an optional tap callback, which is
 * the row's only interaction.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage

/**
 * Emoji is a drawable resource id, and null leaves out both the emoji image and the spacer before
 * it. With onItemTap null, taps still hit the clickable Box but do nothing.
 */
@Composable
fun AlkUserItemReaction(
    user: User,
    emoji: Int?,
    onItemTap: (() -> Unit)? = null
) {
    val state = remember { mutableStateOf(user.selected) }

    Box(
        modifier = Modifier
            .background(color = Color.White)
            .clickable {
                // The safe call makes a null callback a no-op instead of a crash.
                onItemTap?.invoke()
            },
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout {
            // A thin gray divider with no constraints, drawn at the layout's top-start corner,
            // above the row.
            Divider(
                color = Color.Gray,
                thickness = 0.5.dp
            )
            // The explicit 60dp height comes after wrapContentHeight, so the row is a fixed 60dp
            // tall, with 10dp padding on each side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(60.dp)
                    .padding(
                        horizontal = 10.dp,
                        vertical = 0.dp,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            )
            {
                Row(
                    modifier = Modifier
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A missing profile, avatar or thumb all become an empty url, and the
                    // placeholder drawable is passed alongside it. The avatar is a 45dp circle.
                    AlkImage(
                        url = user.profile?.avatar?.thumb ?: "",
                        placeholder = R.drawable.v3_user_avatar,
                        circular = true,
                        modifier = Modifier.height(45.dp).width(45.dp),
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The name column sizes to its text. The Text keeps to one line and ellipsizes
                    // long names, and a null fullName shows as an empty line.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(0.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Text(
                                text = user.fullName ?: "",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    )
                    if (emoji != null) {
                        // The weighted spacer takes whatever width the avatar, gap and name leave
                        // in the row. This pushes the 35dp emoji to the trailing edge.
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(id = emoji),
                            contentDescription = "",
                            modifier = Modifier.height(35.dp).width(35.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewAlkUserItem(){
    // Preview with a user that has only a full name, so the avatar url becomes empty. It shows the
    // heart emoji and has no tap handler.
    AlkUserItemReaction(User(fullName = "Test full name"), R.drawable.emoji_heart)
}
