/*
 * Shows a slider message as centred bold text, then an optional lighter sub text, then one button
 * for each option in ascending nOrder. A tap on a button gives a long-press haptic and passes the
 * message id and that option's id to onClick. The default onClick does nothing.
 */
package com.lorsavex.connect.app.ui.compose.slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.AlkSliderMessage
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkSliderBinaryOptions(alkSliderMessage: AlkSliderMessage, onClick: (messageId: String, option: String) -> Unit = { _, _ ->}) {
    val haptic = LocalHapticFeedback.current
    Column {
        Text(
            alkSliderMessage.message, modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.v3_grey_10),
            fontWeight = FontWeight.W600,
            fontFamily = openSansFamily,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
        Spacer(Modifier.height(16.dp))
        // A null or empty subText skips both the text and its trailing spacer, so the buttons sit
        // right after the message's 16dp spacer.
        if (alkSliderMessage.subText?.isNotEmpty() == true) {
            Text(
                alkSliderMessage.subText, modifier = Modifier.fillMaxWidth(),
                fontFamily = openSansFamily,
                color = colorResource(id = R.color.v3_grey_10),
                fontWeight = FontWeight.W400,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
            Spacer(Modifier.height(16.dp))
        }
        // Null options draw no buttons. The sort runs again for each item to find the first one,
        // so spacers fall only between buttons: three options give two 16dp gaps. Any item that
        // compares equal to the first item also gets no gap above it.
        alkSliderMessage.options?.sortedBy { it.nOrder }?.forEach { item ->
            if (item != alkSliderMessage.options?.sortedBy { it.nOrder }?.first()) {
                Spacer(Modifier.height(16.dp))
            }
            // Only an option whose text is exactly "Yes" gets the completed icon. Every other
            // option, including "yes" or "YES", gets the cancel icon.
            val icon = if (item.option == "Yes") R.drawable.v3_poll_icon_completed else R.drawable.ic_cancel
            AlkButton(
                text = item.option,
                iconLeft = icon,
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick(alkSliderMessage.id, item.id)
                }
            )
        }
    }
}
