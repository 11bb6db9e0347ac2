/*
 * Draws a Material button that holds only a white icon, with a background colour taken from a
 * colour resource and a grey background when disabled. The preview shows it inside the app theme.
 */
package com.lorsavex.connect.app.v2.core.ui.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

/**
 * Callers must pass a non-null modifier and enabled, because both are unwrapped with !! and a null
 * throws NullPointerException. A null onClick makes a click do nothing.
 */
@Composable
fun AlkIconButton(
    modifier: Modifier? = Modifier,
    enabled: Boolean? = true,
    icon: Int = R.drawable.ic_baseline_add_24,
    backgroundColour: Int = R.color.v3_blue_06,
    onClick: (() -> Unit)? = null,
) {
    val colors: ButtonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = colorResource(backgroundColour),
            disabledBackgroundColor = colorResource(R.color.v3_grey_03),
        )
    // The caller's modifier runs first, so its width, for example, applies before the rounded clip
    // and the fixed 48dp height. Zero content padding stops the button's default padding from
    // squeezing the icon.
    Button(
        onClick = {
            onClick?.invoke()
        },
        colors = colors,
        enabled = enabled!!,
        modifier =
            Modifier.then(modifier!!)
                .clip(RoundedCornerShape(8.dp))
                .height(48.dp)
                .semantics(mergeDescendants = false) {},
        contentPadding = PaddingValues(0.dp),
    ) {
        // The white tint replaces the drawable's own colours.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "view",
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )
    }
}

@Composable
@Preview
fun PreviewAlkIconButton() {
    LorsavexTheme {
        // A 48dp width matches the fixed 48dp height, so the preview shows a square button.
        AlkIconButton(
            modifier = Modifier.width(48.dp),
            icon = R.drawable.send_1,
            onClick = {},
        )
    }
}
