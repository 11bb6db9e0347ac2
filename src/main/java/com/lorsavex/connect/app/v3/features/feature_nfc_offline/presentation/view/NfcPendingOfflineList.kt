/*
 * Draws a light-blue rounded card that stacks a bold title, a subtitle and a primary button,
 * taking all three texts from string resources. The card holds no state of its own and only passes
 * the button click to the caller's lambda. The preview draws the card with a lambda that does
 * nothing.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun NfcPendingOfflineList(onbuttonClick: () -> Unit) {
    // The background comes before the padding in the modifier chain, so the color and the 16dp
    // corners cover the whole card and the 16dp padding insets only the content. Putting padding
    // first would leave an uncolored margin around the card.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                Color(0XFFEBF6FF),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is 16sp Open Sans at weight 700 with a 22sp line height. It uses the same grey
        // as the subtitle.
        Text(
            text = stringResource(R.string.offline_tags_ready_title_home),
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            ),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.offline_tags_ready_subtitle_home),
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily
            ),
        )
        // The gap here is 32dp, compared with 8dp between the title and the subtitle, so the
        // button stands apart from the text.
        Spacer(modifier = Modifier.height(32.dp))
        AlkPrimaryButton(
            text = stringResource(R.string.offline_tags_ready_button_home)
        ) {
            // The click is passed on without arguments, and the caller decides what happens.
            onbuttonClick()
        }
    }
}

@Preview
@Composable
fun NfcPendingOfflineListPreview() {
    // The empty trailing lambda fills the onbuttonClick parameter, so tapping the button in the
    // preview does nothing.
    NfcPendingOfflineList {
    }
}
