/*
 * Shows a fixed, non-interactive marker made of the redo icon and the chat_forwarded_message
 * string, both tinted with the same neutral colour. It takes no parameters, so every caller gets
 * the same label.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun ForwardedLabel() {
    // With no modifier, the row is only as large as its content and does not react to taps.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 16 dp icon and a 4 dp gap keep the marker compact next to the 14 sp text. A null
        // contentDescription means screen readers announce only the text.
        Icon(
            painter = painterResource(R.drawable.redo),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.v3_neutral_04)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // FontWeight(600) gives a semibold weight, which is heavier than the W400 used for normal
        // labels.
        Text(
            text = stringResource(R.string.chat_forwarded_message),
            color = colorResource(R.color.v3_neutral_04),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            letterSpacing = (-0.24).sp
        )
    }
}
