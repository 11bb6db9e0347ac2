/*
 * Draws a full-width, 48dp-tall Material button with rounded corners, placing an optional leading
 * icon, the label and an optional trailing icon in that order in its content row. Colours come
 * from resource ids and switch to grey tones when the button is disabled, and the button's own
 * node carries the label as its accessibility description.
 */
package com.lorsavex.connect.app.ui.compose.buttons

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * An explicit textColor always wins over the enabled state; only when it is null does the label
 * turn grey for disabled and white for enabled. onClick may be null, and then a tap does nothing.
 */
@Composable
fun AlkPrimaryButton(
    modifier: Modifier = Modifier,
    text: String?,
    enabled: Boolean = true,
    @DrawableRes iconLeft: Int? = null,
    @DrawableRes iconRight: Int? = null,
    @ColorRes textColor: Int? = null,
    @ColorRes backgroundColour: Int = R.color.v3_blue_06,
    onClick: (() -> Unit)? = null,
) {
    Button(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .height(48.dp)
            .semantics(mergeDescendants = false) {
                // With a null text, screen readers hear the fixed word "button" while the visible
                // label stays empty.
                contentDescription = text ?: "button"

            },
        onClick = { onClick?.invoke() },
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(backgroundColour),
            disabledBackgroundColor = colorResource(R.color.v3_grey_03)
        ),
    ) {

        // The leading icon gets 8dp on both sides, so its gap to the label matches the gap before
        // the trailing icon. Its tint stays white even when the button is disabled.
        if (iconLeft != null) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(iconLeft),
                contentDescription = "view",
                modifier = Modifier.size(24.dp),
                tint = Color.White,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = text ?: "",
            color = textColor?.let { colorResource(it) }
                ?: if (!enabled) colorResource(R.color.v3_grey_06) else colorResource(R.color.v3_white),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp
        )
        // The trailing icon dims to a fixed grey when disabled, unlike the leading one.
        if (iconRight != null) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(iconRight),
                contentDescription = "view",
                modifier = Modifier.size(24.dp),
                tint = if (enabled) Color.White else Color(0xFFB0B0B0)
            )
        }
    }
}

@Preview
@Composable
fun PreviewAlkPrimaryButton() {
    LorsavexTheme {
        // Shows the default blue background with no icons.
        AlkPrimaryButton(text = "Search")
    }
}
