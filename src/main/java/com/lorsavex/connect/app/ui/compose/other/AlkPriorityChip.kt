/*
 * Renders a rounded priority chip whose background and text colors come from the two
 * resource-mapping functions below, both given the same nullable DtTaskPriority. The label is the
 * priority name passed through capitalizeFirstLetter and beautifulPrint. When the raw value equals
 * the literal "$UNKNOWN", a localized not-set string is shown instead. Any value outside the four
 * listed priorities, including null, falls back to the default chip colors.
 */
package com.lorsavex.connect.app.ui.compose.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose.capitalizeFirstLetter

@Composable
fun AlkPriorityChip(priority: DtTaskPriority?) {
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .clip(RoundedCornerShape(24.dp))
            .height(24.dp)
            .background(color = colorResource(id = getPriorityColor(priority)), shape = RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.Center
    ) {
        // A null priority makes this a comparison of null with "$UNKNOWN", so it takes the first
        // branch and not the not-set label. The empty-string fallback covers a null result from
        // the helper chain.
        val text = if (priority?.rawValue() != "\$UNKNOWN") {
            capitalizeFirstLetter(priority?.name)?.beautifulPrint() ?: ""
        } else {
            stringResource(id = R.string.not_set)
        }
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = colorResource(id = getPriorityTextColor(priority)),
            fontSize = 13.sp,
            fontWeight = FontWeight(700),
            fontFamily = openSansFamily
        )
    }
}

/**
 * Returns a color resource id rather than a color, so callers must resolve it with colorResource,
 * as the chip does for its background.
 */
fun getPriorityColor(priority: DtTaskPriority?): Int {
    return when (priority) {
        DtTaskPriority.URGENT -> R.color.priority_urgent
        DtTaskPriority.HIGH -> R.color.priority_high
        DtTaskPriority.MEDIUM -> R.color.priority_medium
        DtTaskPriority.LOW -> R.color.priority_low
        else -> R.color.default_chip_color
    }
}

/**
 * Matches getPriorityColor case for case, so each background is paired with its own text color,
 * and unmatched values get the default text color.
 */
fun getPriorityTextColor(priority: DtTaskPriority?): Int {
    return when (priority) {
        DtTaskPriority.URGENT -> R.color.v3_chip_text_urgent
        DtTaskPriority.HIGH -> R.color.v3_chip_text_high
        DtTaskPriority.MEDIUM -> R.color.v3_chip_text_medium
        DtTaskPriority.LOW -> R.color.v3_chip_text_low
        else -> R.color.default_chip_text_color
    }
}
