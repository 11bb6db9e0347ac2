/*
 * Draws a white 60dp top bar with a back button at the start, a centred title that can have an
 * icon, and a 1dp divider underneath. The title is centred by symmetry, not by alignment.
 * Invisible copies of the back button and the title icon fill the same space on the other side, so
 * SpaceBetween leaves equal gaps at both ends. The preview shows it with only a title and a back
 * handler that does nothing.
 */
package com.lorsavex.connect.app.ui.compose.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * An iconResourceId of -1 means there is no title icon. Any other value goes to painterResource,
 * so it must be a real drawable id. onBackClicked runs only when the visible back button is
 * tapped.
 */
@Composable
fun AlkCenteredTitleTopAppBar(
    text: String,
    @DrawableRes iconResourceId: Int = -1,
    @DrawableRes backIcon: Int = R.drawable.arrow_left_1,
    onBackClicked: () -> Unit,
) {
    Surface(elevation = Dp(0f)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Zero content padding puts the back button flush with the start edge. The white
            // colour is set both as the modifier background and as backgroundColor.
            TopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(color = colorResource(id = R.color.v3_white)),
                backgroundColor = colorResource(id = R.color.v3_white),
                elevation = Dp(0f),
                contentPadding = PaddingValues(Dp(0f))
            ) {
                // This row has three children: the back button, the title group and the
                // placeholder. Because the two ends have equal widths, the middle child is
                // centred. For example, on a 360dp bar with 48dp buttons and a 100dp title group,
                // the free space is 164dp, so each gap is 82dp. The title then starts at 130dp,
                // and its centre is at 180dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onBackClicked) {
                        Icon(
                            painter = painterResource(id = backIcon),
                            contentDescription = "back",
                            tint = colorResource(id = R.color.v3_lorsavex_blue)
                        )
                    }
                    // wrapContentWidth makes the group only as wide as its children. spacedBy puts
                    // 8dp between the icon, the text and the icon's hidden copy.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When the value is -1, neither this icon nor its hidden copy is drawn,
                        // and the group holds only the text.
                        if (iconResourceId != -1) {
                            Image(
                                painter = painterResource(id = iconResourceId),
                                contentDescription = "title_icon",
                                modifier = Modifier.size(30.dp)
                            )
                        }
                        // Color.Unspecified lets the colour in the style apply. TextAlign.Center
                        // only has an effect between lines when the title wraps.
                        Text(
                            text = text,
                            modifier = Modifier
                                .wrapContentWidth(),
                            color = Color.Unspecified,
                            overflow = TextOverflow.Ellipsis,
                            style = TextStyle(
                                color = colorResource(id = R.color.v3_lorsavex_blue),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = openSansFamily,
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp
                            )
                        )
                        // Invisible copy of the title icon keeps the text centred
                        if (iconResourceId != -1) {
                            // alpha 0 hides the image but keeps its 30dp of layout space. Without
                            // this copy, the group would gain 38dp (30dp icon plus 8dp gap) on one
                            // side only, so the text would sit 19dp right of centre.
                            Image(
                                painter = painterResource(id = iconResourceId),
                                contentDescription = "title_icon",
                                modifier = Modifier
                                    .size(30.dp)
                                    .alpha(0F)
                            )
                        }
                    }
                    // Invisible placeholder balancing the back button
                    IconButton(
                        onClick = { },
                        modifier = Modifier.alpha(0f)
                    ) {
                        // The placeholder always uses arrow_left_1 and has an empty onClick, so
                        // tapping it does nothing.
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_left_1),
                            contentDescription = "back",
                            tint = Color.Transparent
                        )
                    }
                }
            }
            // The divider sits in the Column below the 60dp bar, which makes the whole component
            // 61dp tall.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.v3_neutral_02),
                thickness = 1.dp
            )
        }
    }
}

@Preview
@Composable
fun AlkTitleToolbarViewPreview() {
    // iconResourceId is left out, so the preview uses the -1 path with no title icon.
    AlkCenteredTitleTopAppBar(
        text = "Evacuation List",
        onBackClicked = { }
    )
}
