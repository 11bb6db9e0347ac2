/*
 * Draws one status row: a title in grey 14sp Open Sans text, then a 20dp icon whose tint the
 * caller chooses or which defaults to the same grey.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
fun AlkRowItemStatus(title: String, icon: Int, tintColor: Int? = null) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            letterSpacing = -0.24.sp,
        )
        // Only 2dp separates the title from the icon, so the two read as one label.
        Spacer(modifier = Modifier.width(2.dp))
        // The icon argument is a drawable resource id for painterResource. A non-null tintColor is
        // a color resource id; null falls back to v3_grey_10 so the icon matches the title.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "status",
            modifier = Modifier.size(20.dp),
            tint = if (tintColor != null) colorResource(id = tintColor)
            else colorResource(
                id = R.color.v3_grey_10
            )
        )
        // The trailing 8dp spacer keeps a gap after the icon inside the row's own bounds, so
        // whatever follows the row does not touch the icon.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
