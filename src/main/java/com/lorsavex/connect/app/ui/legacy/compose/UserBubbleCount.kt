/*
 * Shows up to nItems overlapping circular user avatars in a row, followed by a "+N" label for the
 * users left out. The LazyRow and the label use the same nItems, so when the label appears, the
 * avatars shown plus N equal users.size. The preview composable feeds it five users, two of them
 * with a profile that has a first name.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Five users with the default nItems of 3 render three avatars and a "+2" label.
 */
@Preview
@Composable
fun PreviewUserBubbleCount() {

    val profile = Profile().apply {
        firstName = "John"
    }

    val lastUser = User(profile = profile)

    val users: ArrayList<User> = arrayListOf(
        User("1"),
        User("2"),
        User("3", profile = profile),
        User("4"),
        lastUser
    )

    UserBubbleCount(users)
}


/**
 * nItems must be non-null, because both uses unwrap it with !!, and it must be non-negative,
 * because take rejects a negative count.
 */
@Composable
fun UserBubbleCount(
    users: List<User>,
    nItems: Int? = 3,
    showBackground: Boolean = true
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The clipping Box and the image use this same size, so the circle and its border line up.
        val itemSize: Int = 25
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy((-10).dp),
        ) {
            // take returns the whole list when there are fewer than nItems users.
            itemsIndexed(users.take(nItems!!)) { index, user ->
                val profile = user.profile
                // Users with no profile or avatar get an empty thumb string, passed along with
                // R.drawable.v3_user_avatar.
                val thumb = profile?.avatar?.thumb ?: ""
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .height(itemSize.dp)
                        .width(itemSize.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    AlkImage(
                        thumb,
                        profile?.firstName,
                        R.drawable.v3_user_avatar,
                        true,
                        modifier = Modifier
                            .height(itemSize.dp)
                            .width(itemSize.dp)
                            .clip(CircleShape)
                            .border(0.75.dp, color = colorResource(id = R.color.v3_white), CircleShape),
                    )
                }
            }
        }

        // With five users and nItems 3 the label reads "+2"; with three or fewer users no label is
        // drawn.
        if (users.size > nItems!!) {
            Text(
                "+${users.size - nItems}",
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 11.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                style = TextStyle(letterSpacing = (-0.24).sp)
            )
        }

    }
}
