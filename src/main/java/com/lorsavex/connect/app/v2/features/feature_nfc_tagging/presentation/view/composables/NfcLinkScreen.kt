/*
 * Shows a centered prompt for scanning an NFC tag, made of a bold heading, a black-tinted NFC
 * icon, a subtitle and one full-width button. The screen holds no state and never reads a tag
 * itself. The button only calls the onClose lambda it is given, so closing whatever hosts this
 * screen is left to the caller. A preview function renders it inside the app theme with an empty
 * callback.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Takes onClose as its only input and calls it once per button press; nothing else in the layout
 * triggers it.
 */
@Composable
fun NfcTagReadScreen(onClose: () -> Unit) {
    // The outer column adds spacing_s above and below the inner content. The inner column adds
    // spacing_m padding on every side, so the gap at the top is spacing_s plus spacing_m.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_s)))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.spacing_m)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Ready to Scan",
                color = colorResource(id = R.color.v3_grey_05),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily,
                textAlign = TextAlign.Center,
            )
            // The same spacing_s gap sits between each pair of items, so the vertical rhythm stays
            // even if one item is removed.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_s)))
            // The icon is drawn at a fixed 100 by 100 dp and tinted black whatever the drawable's
            // own colors are. A null contentDescription makes accessibility services treat it as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_nfc),
                contentDescription = null,
                modifier = Modifier.size(100.dp, 100.dp),
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.black)),
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_s)))
            Text(
                text = stringResource(id = R.string.nfc_bottom_sheet_subtitle),
                color = colorResource(id = R.color.v3_black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_s)))
            // Height is fixed at 48 dp and width fills the inner column, which already sits inside
            // spacing_m padding, so the button stops short of the screen edges by that padding.
            Button(
                onClick = {
                    onClose()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .height(48.dp)
                    .semantics {},
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.v3_grey_04)),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The label takes body2 from the current MaterialTheme and only overrides its
                    // weight. Its size and font family therefore follow the surrounding theme
                    // rather than the openSansFamily used by the other texts.
                    Text(
                        text = stringResource(id = R.string.nfc_bottom_sheet_action),
                        color = colorResource(id = R.color.v3_grey_01),
                        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_s)))
    }
}

@Preview(device = "id:pixel_2_xl", showBackground = true)
@Composable
fun NfcTagReadScreenPreview() {
    LorsavexTheme {
        // An empty lambda is enough here because the preview never presses the button.
        NfcTagReadScreen(onClose = {})
    }
}
