/*
 * Renders a housekeeping status string as a rounded, bordered pill with a light fill and blue
 * semibold text, sized to fit its content.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The status string is shown exactly as passed, with no mapping or fallback, so an empty string
 * yields a chip with only its padding and border.
 */
@Composable
fun MaintenanceHouseKeepingStatusChipView(
    houseKeepingStatus: String
) {
    // Modifier order matters here: the border is drawn first, then the 0.5dp padding insets the
    // background so the fill sits inside the stroke instead of covering it. The last padding adds
    // 10dp horizontally and 5dp vertically around the text.
    Row(
        modifier = Modifier.border(
            width = 0.5f.dp,
            color = colorResource(R.color.v3_blue_04),
            shape = RoundedCornerShape(24.dp)
        ).padding(0.5.dp).wrapContentWidth()
            .wrapContentHeight().background(
                color = colorResource(R.color.v3_info_background),
                shape = RoundedCornerShape(24.dp)
            ).padding(start = 10.dp, end = 10.dp, top = 5.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 600 gives semibold text.
        Text(
            text = houseKeepingStatus,
            style = TextStyle(
                color = colorResource(R.color.v3_blue_09),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
            )
        )
    }
}
