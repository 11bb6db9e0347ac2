/*
 * Builds the body of the NFC scan bottom sheet as one centered column. From top to bottom it holds
 * a title, a 100dp NFC icon, a hint line and a full-width cancel button. Strings are read through
 * the fragment and colors from resources. The only interaction is the button, which calls
 * closeSheet through CloseSheetAction. The button's label is drawn by CancelButtonContent.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

import kotlinx.coroutines.Job

/**
 * Keeps the fragment only to read strings and the closeSheet function that the cancel button
 * triggers.
 */
class ChecklistsBottomSheetContent(
    private val fragment: ChecklistsDetailFragment,
    private val closeSheet: () -> Job,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Padding modifiers stack. The result is 16dp on the start side, 16+16=32dp on the end
        // side, 32dp on top and nothing at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = fragment.getString(R.string.ready_to_scan),
                color = colorResource(R.color.v3_grey_05),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily,
                textAlign = TextAlign.Center,
            )
            // The spacers set the vertical rhythm: 32dp below the title, 16dp below the icon, 24dp
            // below the hint and 32dp below the button.
            Spacer(
                modifier = Modifier.height(32.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_nfc),
                contentDescription = "Nfc icon",
                modifier = Modifier.size(100.dp, 100.dp)
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            Text(
                text = fragment.getString(R.string.hold_phone),
                color = colorResource(R.color.v3_black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily,
                textAlign = TextAlign.Center,
            )
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            Button(
                onClick = remember(closeSheet) { CloseSheetAction(closeSheet) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(8.dp))
                    .height(48.dp)
                    .semantics(mergeDescendants = false, properties = SemanticsEmptyBlock),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.v3_grey_04)),
                content = { CancelButtonContent(fragment)(this) },
            )
            Spacer(
                modifier = Modifier.height(32.dp)
            )
        }
    }
}
