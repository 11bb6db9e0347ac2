/*
 * Draws one tappable action for a swiped list item: a label followed by an icon, with the whole
 * row handling taps. Its defaults give a delete action, and the preview shows it on its swipe
 * background color.
 */
package com.lorsavex.connect.app.ui.compose.swipeable_items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The text default calls stringResource, so it is resolved during composition with the current
 * resources.
 */
@Composable
fun SwipeableSingleOption(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    @DrawableRes icon: Int = R.drawable.v3_delete,
    @ColorRes iconColor: Int = R.color.v3_chip_text_urgent,
    text: String = stringResource(R.string.delete)
) {
    // clickable wraps the whole row, so the spacers and padding count as tap area too.
    Row(
        modifier = modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 25 dp plus the label's 8 dp start padding gives 33 dp before the text; the end
        // padding leaves 8 dp before the icon.
        Spacer(Modifier.width(25.dp))
        // Text color and icon tint both read iconColor, so one argument recolors both.
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                ),
            color = colorResource(id = iconColor),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            letterSpacing = .5.sp,
            lineHeight = 16.sp
        )

        Icon(
            painter = painterResource(id = icon),
            contentDescription = "delete",
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = iconColor)
        )
        // This leaves 20 dp of trailing space after the 24 dp icon.
        Spacer(Modifier.width(20.dp))
    }
}

/**
 * Only the background is supplied here; every other argument uses its default.
 */
@Preview
@Composable
fun SwipeableSingleOptionsPreview() {
    SwipeableSingleOption(
        modifier = Modifier.background(colorResource(R.color.v3_swipeable_delete_background))
    )
}
