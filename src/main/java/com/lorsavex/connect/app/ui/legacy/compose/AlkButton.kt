/*
 * Draws a full-width, 48dp-tall Material button with 8dp rounded corners in one of two styles: an
 * outlined white button with a border and blue label, or a filled blue button with a white label.
 * The enabled flag picks the colors for the border, background, label and some icon tints from
 * color resources. Optional left and right drawable icons are laid out around the label.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.border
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
 * Only an explicit true for outlinedButton picks the outlined style; false and null both give the
 * filled style. When onClick is null, an enabled button still reacts to taps but runs nothing.
 * iconLeft and iconRight are drawable resource ids passed to painterResource.
 */
@Composable
fun AlkButton(
        text: String?,
        outlinedButton: Boolean? = false,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        iconLeft: Int? = null,
        iconRight: Int? = null,
        onClick: (() -> Unit)? = null,
) {
    // The comparison with true is needed because outlinedButton is a nullable Boolean.
    if (outlinedButton == true) {
        // The caller's modifier comes first, so fillMaxWidth, the clip, the border and the 48dp
        // height are applied after it. Clip and border use the same 8dp shape, so the outline
        // follows the clipped corners.
        Button(
                onClick = { onClick?.invoke() },
                modifier =
                        modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .border(
                                        1.dp,
                                        if (enabled) colorResource(R.color.v3_blue_06)
                                        else colorResource(R.color.v3_grey_06),
                                        shape = RoundedCornerShape(8.dp)
                                )
                                .height(48.dp)
                                .semantics {
                                    // A null text falls back to "button", so accessibility
                                    // services still get a label.
                                    contentDescription = text ?: "button"
                                },
                enabled = enabled,
                colors =
                        ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.v3_white),
                                disabledBackgroundColor = colorResource(R.color.v3_white),
                        )
        ) {
            // In the outlined style, the spacer goes only before the left icon, so the icon sits
            // right next to the label. The filled style adds a second spacer after the icon.
            if (iconLeft != null) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                        painter = painterResource(id = iconLeft),
                        contentDescription = "view",
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(R.color.v3_lorsavex_blue)
                )
            }
            // A null text is drawn as an empty string. The label turns grey when disabled and blue
            // when enabled, matching the border color chosen above.
            Text(
                    text = text ?: "",
                    color =
                            if (!enabled) colorResource(R.color.v3_grey_06)
                            else colorResource(R.color.v3_blue_06),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 16.sp,
            )
            // The outlined right icon keeps the same blue tint whether or not the button is
            // enabled.
            if (iconRight != null) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                        painter = painterResource(id = iconRight),
                        contentDescription = "view",
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(R.color.v3_lorsavex_blue)
                )
            }
        }
    } else {
        // The filled style has no border. Its blue background switches to a grey resource when
        // disabled.
        Button(
                onClick = { onClick?.invoke() },
                modifier =
                        modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .height(48.dp)
                                .semantics {
                                    contentDescription = text ?: "button"
                                },
                enabled = enabled,
                colors =
                        ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.v3_blue_06),
                                disabledBackgroundColor = colorResource(R.color.v3_grey_03),
                        )
        ) {
            // Spacers on both sides of the left icon put 8dp between the icon and the label.
            if (iconLeft != null) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                        painter = painterResource(id = iconLeft),
                        contentDescription = "view",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                )
                // Without this spacer, the white left icon would touch the label.
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                    text = text ?: "",
                    color =
                            if (!enabled) colorResource(R.color.v3_grey_06)
                            else colorResource(R.color.v3_white),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 16.sp,
            )
            // Unlike the left icon, which always stays white, the right icon switches to a
            // hard-coded grey tint when the button is disabled.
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
}

/**
 * The preview uses the defaults: the filled style, enabled, no icons and no click action, wrapped
 * in the app theme.
 */
@Preview
@Composable
fun PreviewAlkButton() {
    LorsavexTheme() {
        AlkButton(text = "TEST")

    }
}
