/*
 * Renders a rounded, bordered, clickable card for list screens. AlkRowItem builds the card shell
 * and places an optional avatar from a local resource. It then passes the title, subtitle, remote
 * image URL, left icon and trailing slot to AlkRowItemHeader, which lays them out in a row where
 * the text column takes the spare width. When sub-items are given, a divider separates them from
 * the header and each one is drawn below in list order. The two previews show a left-icon variant
 * and a trailing-icon variant.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkRowItem(
    title: String,
    subtitle: String? = null,
    imageUrl: String? = null,
    imageResourceId: Int? = null,
    topRightComposable: (@Composable () -> Unit)? = null,
    @DrawableRes topLeftIcon: Int? = null,
    subitemsList: List<@Composable () -> Unit>? = null,
    onClick: (() -> Unit)? = null
) {
    // Modifier order matters here. The first background and padding paint the gutter around the
    // card in the list color. Clip and border then shape the card. Clickable comes after clip, so
    // the press ripple stays inside the rounded corners. The second background and padding(16)
    // color and inset only the card's content. Moving clickable before clip would let the ripple
    // spill past the corners.
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.v3_list_background))
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .padding(bottom = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.v3_neutral_02),
                shape = RoundedCornerShape(size = 16.dp)
            )
            .clickable (
                onClick = { onClick?.invoke() }
            )
            .background(colorResource(id = R.color.v3_neutral_01))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column (
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // imageResourceId and imageUrl are checked separately, so passing both shows two
                // 40dp avatars side by side, with the local one first.
                if (imageResourceId != null) {
                    Image(
                        painter = painterResource(id = imageResourceId),
                        contentDescription = "avatar",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                // weight(1f) gives the header all the width left after the avatar and its spacer,
                // so the trailing slot inside the header ends up at the card's right edge.
                AlkRowItemHeader(
                    modifier = Modifier.weight(1f),
                    title = title,
                    subtitle = subtitle,
                    imageUrl = imageUrl,
                    topLeftIcon = topLeftIcon,
                    topRightComposable = topRightComposable
                )
            }
            // A null list and an empty list both skip the divider and its gaps. A list of two
            // items gives a 12dp gap, a 1dp divider, an 8dp gap, then the two items stacked in
            // order.
            if (subitemsList.isNullOrEmpty().not()) {
                Spacer(modifier = Modifier.height(12.dp))
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.v3_grey_02),
                    thickness = 1.dp
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The safe call only satisfies the compiler, because the check above already rules
                // out null here.
                subitemsList?.forEach {
                    it.invoke()
                }
            }
        }
    }
}

/**
 * Lays out, from left to right, an optional remote avatar, an optional 20dp icon, the text column
 * and the trailing slot. Only the text column is weighted, so the leading elements and the
 * trailing slot keep their natural widths, and a long title wraps instead of pushing the slot out
 * of the row.
 */
@Composable
fun AlkRowItemHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    imageUrl: String?,
    @DrawableRes topLeftIcon: Int? = null,
    topRightComposable: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (imageUrl != null) {
            AlkImage(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                url = imageUrl ?: "",
                contentDescription = "avatar",
                placeholder = R.drawable.v3_user_avatar,
                circular = true
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        if (topLeftIcon != null) {
            Icon(
                painter = painterResource(id = topLeftIcon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = R.color.v3_neutral_06)
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.v3_neutral_06),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                letterSpacing = (-0.24).sp
            )
            // An empty subtitle is treated the same as null, so only the title line appears. This
            // check is what keeps the !! below from throwing.
            if (subtitle.isNullOrEmpty().not()) {
                Text(
                    text = subtitle!!,
                    color = colorResource(id = R.color.v3_neutral_06),
                    fontSize = 14.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    letterSpacing = (-0.24).sp
                )
            }
        }
        // Because it is drawn after the weighted column, the trailing composable sits at the row's
        // end and is centered vertically with the text.
        topRightComposable?.invoke()
    }
}

@Preview
@Composable
fun AlkRowItemWithTopLeftIconPreview() {
    LorsavexTheme {
        // With no subtitle, image or sub-items, the card shows only the icon and the title, and no
        // divider.
        AlkRowItem(
            title = "Recovery Days",
            onClick = {},
            topLeftIcon = R.drawable.v3_ic_attendees_stroke
        )
    }
}

@Preview
@Composable
fun AlkRowItemWithTopRightIconPreview() {
    LorsavexTheme {
        // The first two positional arguments fill title and subtitle. The dollar sign is escaped,
        // so the preview shows the literal text instead of a string template.
        AlkRowItem("SUBSCRIPTION NAME", "SUBSCRIPTION DESCRIPT\$ux", onClick = {},
            topRightComposable = {
                Icon(
                    painter = painterResource(id = R.drawable.arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(8.dp),
                    tint = colorResource(id = R.color.v3_neutral_05)
                )
            }
        )
    }
}
