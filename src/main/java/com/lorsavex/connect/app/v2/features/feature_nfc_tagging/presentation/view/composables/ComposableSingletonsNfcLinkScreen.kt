/*
 * Holds two composable lambdas for the NFC link screen, each kept as a single shared value: a
 * styled cancel label and a read-screen content block.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

internal object ComposableSingletonsNfcLinkScreen {
    /**
     * The RowScope receiver lets this go straight into a Row-content slot such as a button's; the
     * text is the cancel string, 14sp with weight 600 (semi-bold), and 16sp line height.
     */
    val cancelLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.cancel),
                color = colorResource(R.color.v3_black),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 16.sp,
            )
        }

    /**
     * The empty trailing lambda means the callback given to NfcTagReadScreen does nothing.
     */
    val nfcTagReadScreenContent: @Composable () -> Unit =
        {
            NfcTagReadScreen {
            }
        }
}
