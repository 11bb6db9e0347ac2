/*
 * Draws a horizontal row of small overlapping round avatars, one for each of the first few users.
 * Each avatar passes the user's profile thumbnail, first name and a drawable resource to AlkImage.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User

/**
 * nItems limits how many users are drawn. take returns the whole list when it is shorter, so an
 * empty list or an nItems of zero gives an empty row, and a negative nItems makes take throw
 * IllegalArgumentException.
 */
@Composable
fun UserListChip(
    users: List<User>,
    nItems: Int = 4,
    showBackground: Boolean = true,
) {
    // Negative spacing makes the avatars overlap
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy((-10).dp),
    ) {
        // With nItems 4 and six users, only the first four are shown, in list order.
        itemsIndexed(users.take(nItems)) { _, user ->
            val profile = user.profile
            // Clipping the 25 by 25 dp box to a circle keeps each overlapping avatar round.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .height(25.dp)
                    .width(25.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // When profile or avatar is null, the safe calls hand null values to AlkImage
                // rather than failing.
                AlkImage(
                    profile?.avatar?.thumb,
                    profile?.firstName,
                    R.drawable.v3_user_avatar,
                    true,
                    0f,
                    Modifier.height(25.dp)
                        .width(25.dp),
                )
            }
        }
    }
}
