/*
 * Shows a download prompt for one file: a large tinted document icon and the file name, both
 * centred, then a fixed gap and a primary button. The screen keeps no state of its own; the name
 * comes in as a parameter and taps go straight back to the caller through onDownloadClick.
 */
package com.lorsavex.connect.app.ui.compose.file_download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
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
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkDownloadFileScreen(fileName : String, onDownloadClick : ( )-> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column aligns children to the start, so the icon and the name each override that
        // with align(CenterHorizontally); the button below gets no such modifier here.
        Icon(
            painterResource(R.drawable.v3_document),
            "file",
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.CenterHorizontally),
            tint = colorResource(R.color.v3_lorsavex_blue)
        )

        Text(
            text = fileName,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(R.color.v3_grey_10),
            fontSize = 16.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.W400,
            letterSpacing = (-0.24).sp
        )
        // Fixed 80 dp gap between the file name and the button, whatever the screen height.
        Spacer(modifier = Modifier.size(80.dp))

        // The wrapping lambda calls onDownloadClick once per tap; the label and left icon come
        // from app resources.
        AlkPrimaryButton(
            text = stringResource(
                id = R.string.download_document
            ),
            iconLeft = R.drawable.v3_download,
            onClick = { onDownloadClick() }
        )

    }
}
