/*
 * Shows an empty-state screen: a centered column with a full-width image, a centered grey message
 * and, when asked for, a button with an optional left icon that calls onClick. The caller must
 * give the drawable; the message falls back to a generic empty-state string, and the button
 * appears only when a real string resource id is passed.
 */
package com.lorsavex.connect.app.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkEmptyView(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    @StringRes text: Int = R.string.generic_empty_state,
    @StringRes buttonText: Int = -1,
    @DrawableRes buttonIcon: Int? = null,
    onClick: () -> Unit = {}
) {
    // The fixed 16dp padding and wrap-content sizing come first in the chain, so the caller's
    // modifier is applied inside that padding instead of replacing it.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentSize()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(46.dp))
        // The content description is the same fixed text whatever image is passed.
        Image(
            painter = painterResource(id = image),
            contentDescription = "no data",
            modifier = Modifier
                .fillMaxWidth()
        )
        Spacer(Modifier.height(36.dp))

        Text(
            text = stringResource(text),
            color = colorResource(R.color.v3_neutral_06),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            textAlign = TextAlign.Center
        )
        // A buttonText of -1 means no button is shown
        if (buttonText != -1) {
            // This gap lives inside the branch, so no extra space is left under the message when
            // the button is hidden.
            Spacer(Modifier.height(16.dp))
            AlkButton(
                text = stringResource(buttonText),
                iconLeft = buttonIcon,
                onClick = { onClick() }
            )
        }
    }
}

@Preview
@Composable
fun AlkEmptyViewPreview() {
    // Only the image is set, so the preview shows the default message and no button, since
    // buttonText stays at -1.
    AlkEmptyView(
        image = R.drawable.empty_filter
    )
}
