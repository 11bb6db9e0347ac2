/*
 * Draws a blue-outlined rounded button with a refresh mark and the reset text, and passes every
 * tap to onClick. The button keeps no state; clearing the filters is up to the caller.
 */
package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R

/** The chip at the head of a filter row that clears every filter. */
@Composable
fun AlkFilterResetButton(onClick: () -> Unit) {
    // 16 dp corners and a 1 dp blue border; the other colours are OutlinedButton defaults.
    OutlinedButton(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, colorResource(id = R.color.v3_lorsavex_blue)),
    ) {
        // contentDescription is null, so the text beside the icon is what names the action for
        // accessibility.
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = null,
            tint = colorResource(id = R.color.v3_lorsavex_blue),
            modifier = Modifier.padding(end = 4.dp)
        )
        // The text colour matches the border and icon.
        Text(text = stringResource(id = R.string.reset), color = colorResource(id = R.color.v3_lorsavex_blue), fontSize = 13.sp)
    }
}
