/*
 * Draws one row of a user list whose look depends on user.selected, which sets the background
 * tint, the name colour and whether a check icon appears. The Box holds a Row with the avatar, a
 * weighted text column and, for selected users only, the check icon. An 8dp Spacer is emitted
 * after the Box as its sibling, so the gap between rows is never tinted.
 */
package com.lorsavex.connect.app.ui.legacy.compose.UserPicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily

// START code in Compose for Compose screens
@Composable
fun UserItem(user: User, refresh: Boolean) {
    val modifier = Modifier
    // A selected row gets the brand blue at 10% alpha, so the blue name and check icon still stand
    // out against it; any other row is plain white.
    Box(
        modifier = Modifier.background(
            if (user.selected) colorResource(id = R.color.v3_lorsavex_blue).copy(alpha = 0.1F) else colorResource(
                id = R.color.v3_white
            )
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null profile, avatar or thumb all become an empty string, so AlkImage always
            // receives a non-null String.
            val thumb =
                if (user.profile?.avatar?.thumb != null) user.profile?.avatar?.thumb else ""
            AlkImage(
                thumb,
                null,
                R.drawable.v3_user_avatar,
                true,
                modifier = Modifier
                    .height(40.dp)
                    .width(40.dp)
            )

            Spacer(
                modifier = Modifier.width(16.dp)
            )
            // weight(1F) gives the text column all the width left after the 40dp avatar and 16dp
            // spacer, which keeps the check icon pinned to the end edge.
            Column(
                modifier = Modifier
                    .weight(
                        1F
                    )
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The name is chosen in order: user.fullName, then profile.fullName, then
                // profile.fullNameInitialized, then an empty string. For example, a null
                // user.fullName with a profile.fullName of "Ann Lee" shows "Ann Lee".
                val fullName: String = if (user.fullName != null) {
                    user.fullName!!
                } else if (user.profile?.fullName != null) {
                    user.profile?.fullName!!
                } else {
                    user.profile?.fullNameInitialized ?: ""
                }
                // With maxLines 1 and no overflow given, Compose's default clipping applies, so a
                // long name is cut off without an ellipsis, unlike the job title below.
                Text(
                    text = fullName,
                    modifier = Modifier,
                    color = if (user.selected) colorResource(id = R.color.v3_lorsavex_blue) else colorResource(
                        id = R.color.v3_grey_10
                    ),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    maxLines = 1,
                    lineHeight = 22.sp
                )
                val jobTitle = user.profile?.jobTitle
                // isNullOrEmpty skips both a missing and a blank title, and because jobTitle is a
                // local val it is smart-cast to String inside this block.
                if (!jobTitle.isNullOrEmpty()) {
                    Text(
                        text = jobTitle,
                        modifier = Modifier.padding(
                            top = 2.dp,
                            end = 10.dp
                        ),
                        color = colorResource(id = R.color.v3_job_title),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.25).sp,
                        fontWeight = FontWeight(400),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

            }
            // Selection adds 16 + 24 + 16 = 56dp at the end of the row, so the weighted text
            // column shrinks by that much when a user is selected.
            if (user.selected) {
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
                Icon(
                    painter = painterResource(id = R.drawable.v3_check),
                    contentDescription = "check",
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(id = R.color.v3_lorsavex_blue)
                )
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
            }
        }
    }
    Spacer(
        modifier = Modifier.height(8.dp)
    )
}
// END code in Compose for Compose screens
