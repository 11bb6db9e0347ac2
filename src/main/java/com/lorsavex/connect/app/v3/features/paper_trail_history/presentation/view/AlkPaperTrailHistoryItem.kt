/*
 * Draws one history entry as a rounded, bordered card. The header row holds an optional round
 * avatar, then the title and optional subtitle side by side, then an optional caller-supplied slot
 * pushed to the right edge. When sub-items are given, a divider follows and each sub-item is
 * composed below it in list order. Every optional part is skipped when its argument is null; the
 * subtitle and the sub-item list are also skipped when empty.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkRowPaperTrailHistoryItem(
    title: String,
    subtitle: String? = null,
    imageUrl: String? = null,
    topRightComposable: @Composable (() -> Unit)? = null,
    subitemsList: List<@Composable (() -> Unit)>? = null,
    onClick: (() -> Unit)? = null
) {
    // Modifier order matters here. The first background and the two paddings act as an outer
    // margin in the list color. Clip and border then shape the card, so the click ripple stays
    // inside the rounded corners. The second background fills the card, and the last padding
    // insets the content by 16dp.
    Box(
        modifier =
            Modifier
                .background(colorResource(R.color.v3_list_background))
                .padding(horizontal = 16.dp)
                .padding(bottom = 6.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, colorResource(R.color.v3_neutral_02), RoundedCornerShape(16.dp))
                .clickable { onClick?.invoke() }
                .background(colorResource(R.color.v3_neutral_01))
                .padding(16.dp),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only a null URL hides the avatar, and the 8dp gap after it goes with it.
                if (imageUrl != null) {
                    AlkImage(
                        url = imageUrl,
                        contentDescription = "avatar",
                        placeholder = R.drawable.v3_user_avatar,
                        circular = true,
                        modifier =
                            Modifier
                                .size(40.dp)
                                .clip(CircleShape),
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                // weight(1f) gives this inner row all the width left after the avatar and the
                // right slot. That pushes topRightComposable to the far end. Title and subtitle
                // sit on one line here rather than stacked.
                Row(
                    modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = title,
                        color = colorResource(R.color.v3_neutral_06),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp,
                    )
                    // Both null and "" skip the subtitle, so no empty Text takes up space.
                    if (!subtitle.isNullOrEmpty()) {
                        Text(
                            text = subtitle,
                            color = colorResource(R.color.v3_neutral_06),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily,
                            letterSpacing = (-0.24).sp,
                        )
                    }
                }
                // This slot is laid out after the weighted row, so it sits at the right end,
                // vertically centered with the rest of the header.
                topRightComposable?.invoke()
            }
            // The spacing and divider appear only when there is at least one sub-item. With a null
            // or empty list, the card ends right after the header.
            if (!subitemsList.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = colorResource(R.color.v3_grey_02),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Sub-items stack vertically in the Column in list order. No spacing is added
                // between them here, so each lambda handles its own.
                subitemsList.forEach { item ->
                    item()
                }
            }
        }
    }
}
