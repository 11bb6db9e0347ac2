/*
 * Renders a stateless screen with no parameters: a semi-bold 18sp heading, a regular 14sp body
 * text and a full-width illustration. They are stacked from the top and start of a padded column,
 * with 32dp gaps between them. All text and colours come from resources, so the content changes
 * only through those resources.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun NfcNotCompatible() {
    // Two-value padding is horizontal then vertical: 16dp at the sides and 32dp at the top and
    // bottom.
    Column(
        modifier = Modifier.padding(16.dp, 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.nfc_not_available),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 18.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 22.sp
        )
        // An empty Spacer takes its size from the padding alone, so 16dp on each side gives a 32dp
        // gap.
        Spacer(modifier = Modifier.padding(16.dp))
        Text(
            text = stringResource(R.string.nfc_not_supported),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            letterSpacing = (-0.24).sp
        )
        Spacer(modifier = Modifier.padding(16.dp))

        // This child overrides the column's start alignment and centres itself, while fillMaxWidth
        // stretches its bounds across the padded width.
        Image(
            painter = painterResource(id = R.drawable.empty_suppliers),
            contentDescription = "no nfc",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        )
    }
}
