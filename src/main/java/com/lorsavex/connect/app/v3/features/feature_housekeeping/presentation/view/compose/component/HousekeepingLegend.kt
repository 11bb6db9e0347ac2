/*
 * Draws one legend entry for the housekeeping screen: an 18dp icon, a 4dp gap and 12sp
 * regular-weight text laid out in a row. The icon and the text take their tint from the same blue
 * colour resource, so the pair reads as one colour. The caller supplies only a drawable resource
 * id and the label.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun HousekeepingLegend(
    icon: Int,
    text: String
) {
    // Top alignment keeps the icon level with the first line of text when the label wraps onto
    // several lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "icon",
            modifier = Modifier.size(18.dp),
            tint = colorResource(id = R.color.v3_blue_09)
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(text = text,
            color = colorResource(id = R.color.v3_blue_09),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = openSansFamily
        )
    }
}
