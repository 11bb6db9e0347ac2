/*
 * Draws a rounded, clickable chip for a lost item's status, with an icon and a label on a
 * status-colored background. AlkItemLostStatusChip gets the background color resource from
 * getStatusColor and the icon resource from getStatusDrawable. Both functions map the same three
 * statuses and fall back for any other value. Selection changes only the background opacity, and
 * the caller's modifier is chained after the chip's own modifiers.
 */
package com.lorsavex.connect.app.ui.compose.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose.capitalizeFirstLetter

@Composable
fun AlkItemLostStatusChip(
    modifier: Modifier = Modifier,
    status: LostItemStatus?,
    selected: Boolean = true,
    height: Int = 24,
    onClick: (() -> Unit)? = {},
) {
    // The corner radius equals the height, and Compose clamps it to half the height, so the
    // default 24 gives 12dp ends and a full pill shape. The caller's modifier comes after clip,
    // background and clickable, so padding passed in insets the content inside the colored area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(height.dp))
            .height(height.dp)
            .background(
                color = colorResource(
                    id = getStatusColor(status)
                ).copy(
                    alpha = if (selected) 1.0f else 0.3f
                ),
                shape = RoundedCornerShape(height.dp),
            )
            .clickable(
                onClick = { onClick?.invoke() }
            )
            .then(
                modifier
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // A status with no drawable (0) gets a transparent painter, so the icon slot still
            // takes 18dp and the text does not shift left.
            Icon(
                modifier = Modifier
                    .size(18.dp),
                painter = if (getStatusDrawable(status) != 0) painterResource(
                    id = getStatusDrawable(status)
                ) else ColorPainter(Color.Transparent),
                contentDescription = "view",
                tint = colorResource(
                    id = R.color.v3_white
                ),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text =
                if (status?.rawValue() != "\$UNKNOWN") {
                    "${capitalizeFirstLetter(status?.name)?.beautifulPrint() ?: ""}"
                } else stringResource(R.string.not_set),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily,
                color = colorResource(R.color.v3_white)
            )
        }
    }
}

fun getStatusColor(priority: LostItemStatus?): Int {
    // LOST, FOUND and RETURNED each get their own color, and null or any other value falls back to
    // the default chip color.
    return when (priority) {
        LostItemStatus.LOST -> R.color.v3_error
        LostItemStatus.FOUND -> R.color.v3_warning
        LostItemStatus.RETURNED -> R.color.v3_success
        else -> R.color.default_chip_color
    }
}

fun getStatusDrawable(priority: LostItemStatus?): Int {
    // Returns 0 as a no-icon marker for null and other values, and the chip checks for it before
    // calling painterResource.
    return when (priority) {
        LostItemStatus.LOST -> R.drawable.v3_item_lost
        LostItemStatus.FOUND -> R.drawable.v3_item_found
        LostItemStatus.RETURNED -> R.drawable.v3_item_returned
        else -> 0
    }
}
