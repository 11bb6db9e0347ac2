/*
 * Draws a rounded banner in the error colour with white text. A fixed status heading sits above
 * the given hotel name. The caller decides when the banner is shown.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Red banner shown at the top of home while an evacuation is in progress at the given hotel.
 */
@Composable
internal fun HomeEvacuationAlert(hotelName: String) {
    // background comes before padding, so the error colour covers the 16dp inset as well as the
    // text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.v3_error), RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // The heading comes from a fixed string resource, so only the hotel line changes between
        // alerts.
        Text(
            text = stringResource(R.string.evac_list_status),
            color = colorResource(R.color.v3_white),
            fontSize = 16.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.SemiBold
        )
        // The hotel name is shown as given, in a smaller size than the heading.
        Text(
            text = hotelName,
            color = colorResource(R.color.v3_white),
            fontSize = 14.sp,
            fontFamily = openSansFamily
        )
    }
}
