/*
 * Shows a slider page's message as centered bold text with a button below it. The button reads the
 * close string on the last page and the next string on any other page. Either way, a tap goes to
 * the same onClick.
 */
package com.lorsavex.connect.app.ui.compose.slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.AlkSliderMessage
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkSliderText(alkSliderMessage: AlkSliderMessage, isLastPage: Boolean, onClick: () -> Unit) {

    Column {
        Text(
            text = alkSliderMessage.message,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        // A fixed 32dp gap separates the button from the message, however long the message is.
        Spacer(modifier = Modifier.size(32.dp))

        // Both labels fire the same callback, so the caller must use its own page position to
        // decide whether a tap advances or closes.
        AlkButton(
            text = stringResource(id = if (isLastPage) R.string.close else R.string.next),
            onClick = onClick
        )
    }
}
