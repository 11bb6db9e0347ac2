/*
 * Draws the header of a filter sheet: a close icon at the start, a small gap and then the title
 * text, in one full-width row. Tapping the icon calls closeSheet. The Job it returns is dropped,
 * so the tap does not wait for the sheet to finish closing.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

import kotlinx.coroutines.Job

@Composable
fun FilterModalTopBar(
    title: String,
    closeSheet: () -> Job
) {
    // The two padding calls add up: page-title padding on both sides, then 32 dp above and 20 dp
    // below inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.pagetitles)
            )
            .padding(
                top = 32.dp,
                bottom = 20.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 18 dp size replaces the IconButton's usual larger touch target, so only that small
        // square is tappable.
        IconButton(
            onClick = { closeSheet() },
            modifier = Modifier.size(18.dp),
        ) {
            // Screen readers announce this fixed English description for the button.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close_modal),
                contentDescription = "Close Filters"
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_xs)))

        Text(
            text = title,
            color = colorResource(R.color.v3_grey_10),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 22.sp,
            fontFamily = openSansFamily
        )
    }
}
