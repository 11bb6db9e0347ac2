/*
 * Draws a filter-sheet header row with an optional back icon that calls the caller's close
 * callback, followed by a semi-bold title.
 */
package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The default modifier adds 16dp padding. Passing any other modifier replaces it, so callers lose
 * that padding unless they add it themselves.
 */
@Composable
fun AlkFilterHeader(
    modifier: Modifier = Modifier.padding(16.dp),
    title: String,
    showArrowBack: Boolean = false,
    closeSheet: () -> Unit // Callback to close the sheet
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showArrowBack is false, only the title is drawn and this header never calls
        // closeSheet.
        if (showArrowBack) {
            // Tapping the back icon runs the same closeSheet callback, so here "back" and "close
            // sheet" are one action.
            IconButton(
                onClick = { closeSheet() },
                modifier = Modifier.size(18.dp),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left_new),
                        contentDescription = "Indietro",
                        tint = colorResource(R.color.v3_grey_10)
                    )
                }
            )
            // The spacer sits inside the condition, so without the icon the title starts flush at
            // the row's start.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_xs)))
        }

        // The title uses the same grey colour resource as the icon tint.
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
