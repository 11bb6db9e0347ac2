/*
 * Draws a full-width title row for the top of a modal, showing the given text at the start edge in
 * 18sp, weight 600, grey, with the app's openSansFamily font.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun ModalTopBar(
    title: String,
) {
    // Each padding call stacks onto the last: the pagetitles dimension on left and right, 32dp on
    // top and 16dp on the bottom.
    Row(Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.pagetitles))
        .padding(top = 32.dp)
        .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 22sp line height is 4sp taller than the 18sp font size, so each line gets extra
        // vertical room.
        Text(
            text = title,
            color = colorResource(R.color.v3_grey_10),
            fontSize = 18.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 22.sp
        )
    }
}
