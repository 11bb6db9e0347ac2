/*
 * Draws a rounded, full-width banner with a 32 dp icon, an optional bold title and an optional
 * regular-weight second line. The AlkGenericToastType variant picks the banner's background colour
 * and icon. The banner sits inside an AnimatedVisibility driven by a remembered flag that starts
 * true, so it is shown at once and would slide, shrink and fade out if the flag became false. A
 * null or empty string for either text leaves that text out.
 */
package com.lorsavex.connect.app.ui.compose.alert

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkGenericToast(
    type: AlkGenericToastType,
    messageText: String? = "",
    subMessageText: String? = ""
) {
    // Held with remember so the visibility flag keeps its value across recompositions instead of
    // resetting each time the toast is redrawn.
    val state = remember { mutableStateOf(true) }
    val density = LocalDensity.current
    AnimatedVisibility(
        visible = state.value,
        enter = slideInVertically() + expandVertically() + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        // Success and Error use their own background colours, while Info uses a blue palette
        // colour; any other subtype gets plain white.
        val backgroundColor = when (type) {
            is AlkGenericToastType.Success -> colorResource(R.color.v3_success_background)
            is AlkGenericToastType.Error -> colorResource(R.color.v3_error_background)
            is AlkGenericToastType.Info -> colorResource(R.color.v3_blue_01)
            else -> Color.White
        }
        // Success shows the filled success icon, Error the filled warning icon and Info the filled
        // info icon; this id feeds painterResource in the Image below.
        val imageResId = when (type) {
            is AlkGenericToastType.Success -> R.drawable.success_filled
            is AlkGenericToastType.Error -> R.drawable.warning_filled
            is AlkGenericToastType.Info -> R.drawable.v3_info_filled
            else -> 0
        }

        // The 8 dp rounded background belongs to this outer column, so the inner row's padding
        // keeps the content inset from its edges.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(backgroundColor, shape = RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding is 8 dp above and below, 16 dp before the icon and 24 dp after the text.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp, end = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = "icon",
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(
                    modifier = Modifier
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Null and "" both count as absent, so either value skips the title.
                    if (messageText != null && messageText != ""){
                        Text(
                            text = messageText,
                            color = colorResource(id = R.color.v3_grey_10),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = openSansFamily
                        )
                        // The 4 dp gap appears only when both texts are present. With messageText
                        // "Success" and subMessageText "", only the title is drawn, with no gap
                        // after it. With messageText null and subMessageText "Details", only the
                        // second line is drawn, with no gap before it.
                        if (subMessageText != null && subMessageText != ""){
                            Spacer(modifier = Modifier.height(height = 4.dp))
                        }
                    }

                    // Uses the same null-or-empty check as the title, whether or not the title was
                    // drawn.
                    if (subMessageText != null && subMessageText != ""){
                        Text(
                            text = subMessageText,
                            color = colorResource(id = R.color.v3_grey_09),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily
                        )
                    }
                }

            }
        }
    }
}


@Preview
@Composable
fun AlkGenericToastPreview() {
    // Both texts are non-empty here, so the preview shows the title, the gap and the second line.
    AlkGenericToast(type = AlkGenericToastType.Success, messageText = "Success", subMessageText = "This is a success message")
}
