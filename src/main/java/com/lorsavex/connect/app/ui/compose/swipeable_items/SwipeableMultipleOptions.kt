/*
 * Draws a fixed-width pair of tappable action icons, by default edit and delete, meant to sit
 * behind a swipeable row; each icon passes its click to a caller-supplied callback, which does
 * nothing by default.
 */
package com.lorsavex.connect.app.ui.compose.swipeable_items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

@Composable
fun SwipeableMultipleOptions(
    modifier: Modifier = Modifier,
    onLeftIconClick: () -> Unit = {},
    onRightIconClick: () -> Unit = {},
    @DrawableRes leftIcon: Int = R.drawable.v3_edit_2,
    @DrawableRes rightIcon: Int = R.drawable.v3_trash_2,
    @ColorRes leftIconColor: Int = R.color.v3_blue_04,
    @ColorRes rightIconColor: Int = R.color.v3_error_05,
) {
    // The caller's modifier is chained after the fixed 120dp width and full height, so it adds to
    // those sizes rather than replacing them; the spacers and icons take 20+24+24+24+16 = 108dp,
    // leaving 12dp free at the end.
    Row(
        Modifier
            .width(120.dp)
            .fillMaxHeight()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(20.dp))
        // Only the 24dp icon itself is clickable, so taps on the spacers around it reach neither
        // callback.
        Icon(
            painter = painterResource(leftIcon),
            contentDescription = "edit",
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    onLeftIconClick()
                },
            tint = colorResource(leftIconColor)
        )

        Spacer(Modifier.width(24.dp))
        Icon(
            painter = painterResource(rightIcon),
            contentDescription = "delete",
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    onRightIconClick()
                },
            tint = colorResource(rightIconColor)
        )
        Spacer(Modifier.width(16.dp))
    }
}

@Composable
@Preview
fun SwipeableMultipleOptionsPreview() {
    // The modifier is passed by position, filling the first parameter; all other arguments keep
    // their defaults.
    SwipeableMultipleOptions(
        Modifier.background(colorResource(R.color.transparent))
    )
}
