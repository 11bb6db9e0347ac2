/*
 * Renders one user as a horizontal row: a round 40dp avatar, then the name and optional job title,
 * then a close icon that calls back to the caller. The card holds no state and never removes
 * anything itself; it only forwards the tap through onRemove, so the caller must drop the user
 * from its list.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun UserCard(
    user: User,
    onRemove: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing profile, avatar or thumb all become an empty URL string, and a placeholder
        // drawable is supplied alongside it.
        val thumbStr = user.profile?.avatar?.thumb ?: ""
        AlkImage(
            url = thumbStr,
            placeholder = R.drawable.v3_user_avatar,
            circular = true,
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
        )

        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fullNameInitialized is used only when fullName is null. A non-null empty fullName
            // still shows as empty, and a null profile gives an empty line; without an overflow
            // setting, long names are cut off at one line.
            Text(
                text = user.profile?.fullName
                    ?: user.profile?.fullNameInitialized.orEmpty(),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
                maxLines = 1
            )
            val jobTitle = user.profile?.jobTitle
            // Both null and empty titles skip this Text, so no blank line or 2dp gap appears below
            // the name.
            if (!jobTitle.isNullOrEmpty()) {
                Text(
                    text = jobTitle,
                    modifier = Modifier.padding(top = 2.dp, end = 10.dp),
                    color = colorResource(R.color.v3_job_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    letterSpacing = (-0.25).sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // This icon is the row's only clickable element.
        Icon(
            painter = painterResource(R.drawable.v3_close),
            contentDescription = "remove",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onRemove),
            tint = colorResource(R.color.v3_grey_10)
        )
    }
}
