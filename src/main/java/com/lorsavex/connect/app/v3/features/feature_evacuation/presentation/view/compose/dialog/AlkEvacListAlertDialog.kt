/*
 * Shows a full-width modal alert with a dark red rounded card holding an optional danger icon, a
 * title, a subtitle and up to two stacked buttons. The caller owns visibility: a dismiss request
 * (back press or tapping outside) calls setShowDialog(false), and the caller must then stop
 * composing the dialog. Button taps only run the supplied actions and do not hide the dialog
 * themselves. A preview renders it with sample text and no icon.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.compose.buttons.AlkSecondaryButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Renders both buttons with the default no-op actions and ignores dismiss requests, since
 * setShowDialog does nothing here.
 */
@Preview
@Composable
fun AlkAlertDialogPreview() {
    AlkEvacListAlertDialog(
        title = "Title",
        subtitle = "Subtitle",
        showIcon = false,
        primaryButtonText = "Primary button text",
        secondaryButtonText = "Secondary button text",
        setShowDialog = {},
    )
}

/**
 * Each button is composed only when its text is non-null. Actions default to empty lambdas, and
 * passing null for an action makes that button's tap do nothing.
 */
@Composable
fun AlkEvacListAlertDialog(
    title: String,
    subtitle: String,
    showIcon: Boolean = true,
    primaryButtonText: String? = null,
    primaryButtonAction: (() -> Unit)? = {},
    secondaryButtonText: String? = null,
    secondaryButtonAction: (() -> Unit)? = {},
    setShowDialog: (Boolean) -> Unit
) {
    // With usePlatformDefaultWidth off, the card spans the screen width minus the Surface's 16dp
    // side padding, instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = { setShowDialog(false) },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Padding comes before shadow, so the 16dp-radius shadow is drawn around the inset card
        // rather than the full-width area, and it matches the Surface shape.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .shadow(10.dp, RoundedCornerShape(16.dp)),
            shape = RoundedCornerShape(16.dp),
            color = colorResource(id = R.color.v3_lorsavex_dark_red_1)
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                ) {

                    // The spacer sits inside this branch, so hiding the icon also removes its 16dp
                    // gap and the title starts right at the top padding.
                    if (showIcon) {
                        Image(
                            painter = painterResource(R.drawable.v3_danger_icon),
                            contentDescription = "Alert icon",
                            modifier = Modifier.size(44.dp)
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    Text(
                        text = title,
                        style = TextStyle(
                            color = colorResource(R.color.v3_white),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = openSansFamily,
                        )
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = subtitle,
                        style = TextStyle(
                            color = colorResource(R.color.v3_white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily
                        )
                    )

                    // This 28dp gap is added even when both button texts are null, so the card
                    // then ends with blank space above its bottom padding.
                    Spacer(modifier = Modifier.height(28.dp))

                    if (primaryButtonText != null) {
                        AlkPrimaryButton(
                            text = primaryButtonText,
                            backgroundColour = R.color.v3_lorsavex_dark_red_2,
                            textColor = R.color.v3_white,
                            onClick = { primaryButtonAction?.invoke() }
                        )

                        // The gap between buttons is added only when both are shown, so a lone
                        // primary button has no trailing spacer.
                        if (secondaryButtonText != null) {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                    // The secondary button does not depend on the primary one. If only the
                    // secondary text is set, this button follows the 28dp spacer directly.
                    if (secondaryButtonText != null) {
                        AlkSecondaryButton(
                            text = secondaryButtonText,
                            onClick = { secondaryButtonAction?.invoke() }
                        )
                    }
                }
            }
        }
    }
}
