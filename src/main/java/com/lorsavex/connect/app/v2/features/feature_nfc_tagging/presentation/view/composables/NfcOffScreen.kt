/*
 * Renders a stateless screen with two texts and a button that launches the system NFC settings
 * activity through an Intent. The context is read from composition first and then captured by the
 * button's click lambda, which runs outside composition. Layout and text styling match
 * NfcNotCompatible, except that the padding here is a uniform 16dp on all sides.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import android.content.Intent
import android.provider.Settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun NfcOffScreen() {
    // LocalContext can only be read during composition, so it is resolved here rather than inside
    // onClick.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.nfc_off),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 18.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 22.sp
        )
        // Padding on an empty Spacer yields a 32dp square, which separates the heading from the
        // body.
        Spacer(modifier = Modifier.padding(16.dp))
        Text(
            text = stringResource(R.string.nfc_turn_on),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            letterSpacing = (-0.24).sp
        )

        // Another 32dp gap, this one placed before the button.
        Spacer(modifier = Modifier.padding(16.dp))

        // Opens the system NFC settings so the user can turn NFC on
        AlkButton(text = stringResource(R.string.go_to_settings), onClick = {
            val intent = Intent(Settings.ACTION_NFC_SETTINGS)
            context.startActivity(intent)
        })
    }
}
