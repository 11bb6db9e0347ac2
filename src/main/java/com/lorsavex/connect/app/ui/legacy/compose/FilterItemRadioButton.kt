/*
 * Draws one selectable row of a filter list: a title that takes the spare width, an 18 dp radio
 * button at the end, then a spacer, a thin divider and another spacer beneath it. The row keeps no
 * state of its own. The caller passes whether it is selected and gets the same onClick from both
 * the title and the button, so it must flip statusSelected itself for the change to show.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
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

/**
 * Emits four nodes into the calling layout: the Row, two spacers and the divider. A vertical
 * parent such as a Column is needed to stack them under the row.
 */
@Composable
fun FilterItemRadioButton(
    title: String,
    statusSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.pagetitles)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the title all the width left after the radio button. Only the text area
        // is clickable, not the row's side padding.
        Text(
            text = title,
            color = colorResource(R.color.v3_grey_10),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.79.sp,
            fontFamily = openSansFamily,
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .weight(1f)
        )
        RadioButton(
            selected = statusSelected,
            onClick = onClick,
            modifier = Modifier.size(18.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(R.color.v3_lorsavex_blue),
                unselectedColor = colorResource(R.color.v3_grey_09),
            )
        )
    }

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_s)))

    // With spacing_s above and below, the divider sits centred between this row and the next one.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.v3_grey_02),
        thickness = 1.dp,
        startIndent = 0.dp,
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_s)))
}
