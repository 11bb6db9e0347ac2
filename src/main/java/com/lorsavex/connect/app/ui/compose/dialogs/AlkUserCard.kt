/*
 * Draws a user card with an optional circular avatar overlapping the top of a rounded, scrollable
 * panel. The panel holds a centered title, an optional subtitle, an optional chip and optional
 * sub-item slots separated by dividers. Whether `imageUrl` is null decides the panel's offset, its
 * bottom padding and the top spacers, so the avatar sits partly over the panel. Two previews
 * render the card in the app theme, one with only a title and one with every slot filled.
 */
package com.lorsavex.connect.app.ui.compose.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkUserCard(
    title: String,
    subtitle: String? = null,
    imageUrl: String? = null,
    chip: (@Composable () -> Unit)? = null,
    subitemsList: List<@Composable () -> Unit>? = null
) {
    Box(
        Modifier
            .background(Color.Transparent)
            .wrapContentSize()
    ) {

        if (imageUrl != null) {
            // zIndex 1 draws the avatar above the panel, even though the panel is declared later
            // and would otherwise draw on top.
            Box(
                Modifier
                    .zIndex(1f)
                    .align(Alignment.TopCenter)
            ) {
                AlkImage(circular = true, 
                    url = imageUrl ?: "",
                    contentDescription = "avatar",
                    placeholder = R.drawable.v3_user_avatar,
                    modifier = Modifier
                        .size(100.dp)
                        .clip(CircleShape)
                )
            }
        }


        // The 40dp offset moves the panel down, so the 100dp avatar covers its top 60dp. Offset
        // does not change measured size, so the matching 40dp bottom padding makes the wrapping
        // Box tall enough for the shifted panel. The horizontal padding comes before the clip, so
        // it stays outside the rounded, colored area. The 16dp padding comes after the background,
        // so it is inner spacing.
        Column(
            Modifier
                .offset(x = 0.dp, y = (if (imageUrl != null) 40 else 0).dp)
                .background(colorResource(id = R.color.transparent))
                .padding(horizontal = 16.dp)
                .padding(bottom = (if (imageUrl != null) 40 else 0).dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.v3_neutral_01))
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Worked example: the spacers (16 + 40 = 56dp), the 16dp inner padding and the 40dp
            // offset put the title 112dp below the Box top. That is 12dp under the avatar's bottom
            // edge.
            if (imageUrl != null) {
                Spacer(Modifier.size(16.dp))
                Spacer(Modifier.size(40.dp))
            }

            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )

            // An empty subtitle is treated the same as null and hides the row.
            if (!subtitle.isNullOrEmpty())
                Text(
                    text = subtitle,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.v3_grey_08),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    letterSpacing = (-0.24).sp
                )

            if (chip != null) {
                // The wrapper Column gives the chip a horizontal-center alignment inside the
                // parent column.
                Column(
                    Modifier.align(Alignment.CenterHorizontally)
                ) {
                    chip()
                }
            }

            if (!subitemsList.isNullOrEmpty())
                subitemsList.forEach {
                    it()

                    // Compares the first index of the item with the last index, so a divider
                    // follows every item except the final one. With two items, only one divider is
                    // drawn, between them.
                    if (subitemsList.indexOf(element = it) != (subitemsList.size - 1)) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(id = R.color.v3_grey_02),
                            thickness = 1.dp
                        )
                    }
                }

        }

    }
}

@Composable
@Preview
fun AlkUserCardTitleOnlyPreview() {
    LorsavexTheme {
        // No image is passed, so the panel has no offset, padding or spacers.
        AlkUserCard(title = "Title without subtitle")
    }
}

@Composable
@Preview
fun AlkUserCardFullPreview() {
    LorsavexTheme {
        // The non-null `imageUrl` turns on the avatar branch and the shifted panel layout.
        AlkUserCard(
            title = "Title",
            subtitle = "Subtitle",
            chip = { AlkChip("User") },
            imageUrl = "",
            subitemsList = mutableListOf(
                {
                    AlkKvLine(
                        pair = Pair("Label", "Value")
                    )
                },
                {
                    AlkKvLine(
                        pair = Pair("Label", "Value")
                    )
                }
            )
        )
    }
}
