/*
 * Shows a modal alert as a Compose dialog: a white rounded card holding a bold title, a grey
 * subtitle and up to two stacked buttons. The caller owns the visibility state and the dialog only
 * reports dismissal through setShowDialog(false). Pressing a button runs its action but does not
 * close the dialog, so an action must change that state itself if the dialog should close. Each
 * button appears only when its text is non-null.
 */
package com.lorsavex.connect.app.ui.compose.dialogs

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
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

@Composable
fun AlkAlertDialog(
    title: String,
    subtitle: String,
    primaryButtonText: String? = null,
    primaryButtonAction: () -> Unit = { },
    primarButtonLeftDrawable: Int? = null,
    @ColorRes primaryButtonColor: Int = R.color.v3_blue_06,
    secondaryButtonLeftDrawable: Int? = null,
    secondaryButtonText: String? = null,
    secondaryButtonAction: () -> Unit = { },
    setShowDialog: (Boolean) -> Unit
) {
    // With the platform default width off, the card can stretch to the full screen width minus the
    // 16dp side padding below, instead of the system's narrower dialog width.
    val properties = DialogProperties(usePlatformDefaultWidth = false)
    // Runs on back press or a tap outside the card, and is the only place that calls
    // setShowDialog.
    Dialog(
        onDismissRequest = {
            setShowDialog(false)
        },
        properties = properties
    ){
        // The shadow and the surface use the same 16dp corner shape, so the shadow follows the
        // rounded outline of the card.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .shadow(
                    elevation = 10.dp,
                    shape = RoundedCornerShape(
                        size = 16.dp
                    )
                ),
            shape = RoundedCornerShape(
                size = 16.dp
            ),
            color = Color.White
        ){
            Box(contentAlignment= Alignment.Center) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    Text(
                        text = title,
                        style = TextStyle(
                            color = colorResource(id = R.color.v3_black),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = openSansFamily
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = subtitle,
                        style = TextStyle(
                            color = colorResource(id = R.color.v3_grey_10),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily
                        )
                    )
                    // The 28dp gap between the text and the buttons is added even when neither
                    // button text is given.
                    Spacer(modifier = Modifier.height(28.dp))
                    // Clicking the primary button runs primaryButtonAction and does nothing else,
                    // so the dialog stays open.
                    primaryButtonText?.let {
                        AlkPrimaryButton(
                            text = primaryButtonText,
                            iconLeft = primarButtonLeftDrawable,
                            backgroundColour = primaryButtonColor,
                            onClick = { primaryButtonAction() }
                        )
                        // The 16dp gap is added only when both buttons are shown, so a lone
                        // primary button has no space below it.
                        if(secondaryButtonText != null){
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                    // The secondary button is independent of the primary one; with only a
                    // secondary text, it sits directly under the 28dp gap.
                    secondaryButtonText?.let {
                        AlkSecondaryButton(
                            text = secondaryButtonText,
                            iconLeft = secondaryButtonLeftDrawable,
                            onClick = { secondaryButtonAction() }
                        )
                    }
                }
            }

        }
    }
}

@Composable
@Preview
fun AlkAlertDialogPreview(){
    // setShowDialog is a no-op here, so a dismiss request in the preview changes nothing.
    AlkAlertDialog(title = "Title", subtitle = "Subtitle", primaryButtonText = "Primary button text", secondaryButtonText = "Secondary button text", setShowDialog = {})
}
