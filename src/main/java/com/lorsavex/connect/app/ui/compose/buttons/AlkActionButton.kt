/*
 * Draws a full-width, 48dp-tall white button with a blue 1dp rounded outline, a label and optional
 * leading and trailing icons. Icon tint and label colour switch from the blue resource to the grey
 * one when `enabled` is false, and a disabled background colour is supplied as well. A preview
 * renders it inside the app theme.
 */
package com.lorsavex.connect.app.ui.compose.buttons

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.shadow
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
 * Every parameter has a default, so a bare call gives an enabled, empty, icon-less button whose
 * click does nothing.
 */
@Composable
fun AlkActionButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    iconLeft: Int? = null,
    iconRight: Int? = null,
    onClick: (() -> Unit)? = null
) {
    Button(
        onClick = { onClick?.let { it() } },
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(R.color.v3_lorsavex_blue), RoundedCornerShape(8.dp))
            .shadow(
                elevation = 0.dp,
                shape = RoundedCornerShape(8.dp),
                clip = true
            )
            .height(48.dp)
            .semantics {
                // A null `text` falls back to the literal "button", so screen readers always have
                // a label even when nothing is shown.
                contentDescription = text ?: "button"
            },
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.v3_white),
            disabledBackgroundColor = colorResource(R.color.v3_grey_03)
        )
    ) {
        // The leading icon has an 8dp spacer on each side, so the label stays 8dp from it.
        if (iconLeft != null) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = iconLeft),
                contentDescription = "view",
                modifier = Modifier.size(24.dp),
                tint = if (enabled) colorResource(R.color.v3_lorsavex_blue) else colorResource(
                    R.color.v3_grey_06
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // A null `text` becomes an empty string, so a Text node is still laid out between the
        // icons.
        Text(
            text = text ?: "",
            color = if (!enabled) colorResource(R.color.v3_grey_06) else colorResource(R.color.v3_lorsavex_blue),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 16.sp,
        )
        // The trailing icon gets only a leading spacer, so it sits flush against the button's
        // content end.
        if (iconRight != null) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = iconRight),
                contentDescription = "view",
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = if (enabled) R.color.v3_lorsavex_blue else R.color.v3_grey_06)
            )
        }
    }
}

/**
 * The preview passes only a label and a left icon and leaves `onClick` null.
 */
@Preview
@Composable
fun PreviewAlkActionButton() {
    LorsavexTheme {
        AlkActionButton(
            text = "Tigo Money",
            iconLeft = R.drawable.icon_payment_tigo_money,
        )
    }
}
