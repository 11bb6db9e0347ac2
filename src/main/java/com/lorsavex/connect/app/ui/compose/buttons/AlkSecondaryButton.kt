/*
 * Renders a full-width, 48dp-tall text button with a transparent background and optional 24dp
 * icons on either side of its label, plus a themed preview. The label colour comes from the
 * caller's colour resource when one is given, and otherwise from the enabled state. A null click
 * handler still yields a tappable button that simply does nothing.
 */
package com.lorsavex.connect.app.ui.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

@Composable
fun AlkSecondaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textColor: Int? = null,
    enabled: Boolean = true,
    @DrawableRes iconLeft: Int? = null,
    @DrawableRes iconRight: Int? = null,
    onClick: (() -> Unit)? = null,
) {
    // A click lambda is always passed, even when onClick is null, so only enabled = false blocks
    // taps; a null text makes the semantics description "button" while the label renders empty.
    TextButton(
        onClick = { onClick?.invoke() },
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .semantics { contentDescription = text ?: "button" },
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.transparent),
            disabledBackgroundColor = colorResource(id = R.color.v3_grey_03)
        ),
    ) {
        // The left icon sits between two 8dp spacers, giving it a gap on both sides, whereas the
        // right icon only gets a spacer before it.
        if (iconLeft != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // The left icon's tint stays white whether enabled or not, while the right icon
            // switches to grey when disabled.
            Icon(
                painter = painterResource(id = iconLeft),
                contentDescription = "view",
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // textColor is a colour resource id, not a colour value, and when set it wins over both
        // states, e.g. a passed id keeps its colour even with enabled false.
        Text(
            text ?: "",
            color = colorResource(
                id = textColor ?: if (enabled) R.color.v3_blue_06 else R.color.v3_grey_06
            ),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp
        )
        if (iconRight != null) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = iconRight),
                contentDescription = "view",
                modifier = Modifier.size(24.dp),
                tint = if (enabled) Color.White else Color(0xFFB0B0B0)
            )
        }
    }
}

/**
 * The preview uses the same drawable for both icons inside the app theme.
 */
@Preview
@Composable
fun PreviewAlkSecondaryButton() {
    LorsavexTheme {
        AlkSecondaryButton(
            modifier = Modifier.padding(8.dp),
            text = "Button",
            iconLeft = R.drawable.ic_add,
            iconRight = R.drawable.ic_add,
            enabled = true,
            onClick = { }
        )
    }
}
