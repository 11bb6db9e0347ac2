/*
 * Draws a user avatar as a circular image from a URL, with a placeholder drawable, and can add a
 * status bubble in its bottom-end corner. An outer Box of the given size stacks the image and the
 * optional bubble.
 */
package com.lorsavex.connect.app.ui.compose.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.other.AlkUserStatusBubble
import com.lorsavex.connect.app.ui.compose.other.UserStatus
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage

@Composable
fun AlkAvatarImage(
    url: String?,
    contentDescription: String? = null,
    status: UserStatus? = null,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // The fixed size comes before the caller's modifier, so the caller's modifiers are added after
    // that size.
    Box(
        modifier = Modifier
            .size(size)
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image fills the same size but is padded by 1 dp on each side.
        AlkImage(circular = true, 
            url = url ?: "",
            contentDescription = contentDescription,
            placeholder = R.drawable.v3_user_avatar,
            modifier = Modifier
                .size(size)
                .padding(1.dp),
        )

        if (status != null) {
            // The bubble is a quarter of the avatar size, so a 48 dp avatar gets a 12 dp bubble.
            // Its align call overrides the Box's TopStart alignment.
            AlkUserStatusBubble(
                status = status,
                modifier = Modifier
                    .padding(1.dp)
                    .align(Alignment.BottomEnd),
                size = size / 4,
            )
        }
    }
}
