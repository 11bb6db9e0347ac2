/*
 * Shows a round selection indicator with three looks. Disabled shows a fixed image, enabled and
 * loading shows a spinner, and enabled and idle shows a checked or unchecked icon. A tap reaches
 * onClicked only when the control is enabled and not loading. Selection is not stored here, so the
 * caller must flip selected itself after onClicked.
 */
package com.lorsavex.connect.app.ui.compose.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/**
 * Previews the enabled loading state, which shows only the spinner.
 */
@Preview
@Composable
fun AlkEvacuateUserButtonLoading() {
    AlkRadioButton(selected = false, isLoading = true, isEnabled = true)
}

/**
 * isEnabled has no default, so callers must always pass it, while onClicked defaults to doing
 * nothing.
 */
@Composable
fun AlkRadioButton(
    selected: Boolean,
    onClicked: () -> Unit = { },
    isLoading: Boolean = false,
    isEnabled: Boolean
) {
    // The 48 dp box minus padding leaves a 40 by 32 dp content area. Because clickable comes after
    // padding, only that inner area takes taps.
    Row(
        modifier = Modifier
            .width(48.dp)
            .height(48.dp)
            .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
            .clickable {
                // Clicks are ignored while loading or disabled
                if (!isLoading && isEnabled) {
                    onClicked()
                }
            }
            .alpha(if (isEnabled) 1f else 0.5f),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The disabled check comes first, so a disabled button shows the same image even when
        // isLoading or selected is true.
        if (isEnabled) {
            if (isLoading) {
                // The spinner replaces the icon rather than overlaying it, and taps are already
                // blocked while it shows.
                CircularProgressIndicator(
                    modifier = Modifier.size(size = 16.dp),
                    color = colorResource(id = R.color.v3_lorsavex_blue),
                    strokeWidth = 2.dp
                )
            } else {
                // Both vals are assigned exactly once in each branch below, so they can stay
                // immutable.
                val imagePainter: Painter
                val contentDescription: String

                if (selected) {
                    imagePainter = painterResource(id = R.drawable.success_filled_blue)
                    contentDescription = "Checked"
                } else {
                    imagePainter = painterResource(id = R.drawable.uncompleted)
                    contentDescription = "Unchecked"
                }

                Image(
                    painter = imagePainter,
                    contentDescription = contentDescription
                )
            }
        } else {
            // This image is also faded to half opacity by the alpha modifier on the Row.
            Image(
                painter = painterResource(id = R.drawable.v3_evacuate_button_disabled),
                contentDescription = "Unchecked"
            )
        }
    }
}
