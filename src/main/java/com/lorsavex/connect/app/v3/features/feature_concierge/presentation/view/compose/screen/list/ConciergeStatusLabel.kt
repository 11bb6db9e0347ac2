/*
 * Draws a rounded, clickable status badge for a concierge package. The status picks a background
 * colour, an icon and a label string, and a Row draws the white-tinted icon and text on that
 * colour. An optional progress spinner can be drawn centred over the badge. For any status other
 * than the three handled ones, nothing is drawn and no space is taken. A preview stacks every
 * handled status at default and at larger sizing.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * onClick gets back the same status the label shows, so one handler can serve several labels.
 * isEnabled only changes opacity and does not switch off the click.
 */
@Composable
fun ConciergeStatusLabel(
    modifier: Modifier = Modifier,
    statusLabelType: ConciergePackageStatus,
    verticalPadding: Dp = 4.dp,
    horizontalPadding: Dp = 8.dp,
    textSize: TextUnit = 12.sp,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (ConciergePackageStatus) -> Unit = {}
) {
    // -1 is the marker for a status with no colour, and it is checked by the guard below before
    // any resource lookup.
    val statusColor = when (statusLabelType) {
        ConciergePackageStatus.AWAITING_ARRIVAL -> R.color.v3_status_declined
        ConciergePackageStatus.WITH_CONCIERGE -> R.color.v3_warning
        ConciergePackageStatus.DELIVERED_TO_GUEST -> R.color.v3_status_approved
        else -> -1
    }

    // This maps the same three statuses to icons, and any other enum value falls through to -1.
    val icon = when (statusLabelType) {
        ConciergePackageStatus.AWAITING_ARRIVAL -> R.drawable.truck_time
        ConciergePackageStatus.WITH_CONCIERGE -> R.drawable.box_tick
        ConciergePackageStatus.DELIVERED_TO_GUEST -> R.drawable.tick_circle
        else -> -1
    }
    
    // An unhandled status gets an empty string here, but it is never drawn because the guard
    // returns first.
    val statusText = when(statusLabelType) {
        ConciergePackageStatus.AWAITING_ARRIVAL -> stringResource(id = R.string.concierge_awaiting_arrival)
        ConciergePackageStatus.WITH_CONCIERGE -> stringResource(id = R.string.concierge_with_concierge)
        ConciergePackageStatus.DELIVERED_TO_GUEST -> stringResource(id = R.string.concierge_delivered_to_guest)
        else -> ""
    }

    // Returning before any layout is emitted means an unknown status leaves no empty badge behind.
    // It also keeps -1 away from colorResource and painterResource.
    if (statusColor == -1 || icon == -1) return

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. The background comes before padding, so the colour fills
        // the padded pill. clickable comes after padding, so the touch and ripple area is only the
        // inner content. A disabled badge is dimmed twice over: the background colour alone gets
        // alpha 0.5 through copy, and the trailing alpha modifier then scales the ripple and
        // children by 0.5. For example, a disabled badge draws its white icon at half opacity.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .background(
                    colorResource(id = statusColor).copy(alpha = if (isEnabled) 1f else 0.5f),
                    RoundedCornerShape(24.dp),
                )
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true
                    ),
                    onClick = {
                        onClick(statusLabelType)
                    }
                )
                .alpha(if (isEnabled) 1f else 0.5f),
            horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint paints the drawable solid white whatever its own colours are, so the badge
            // colour alone tells the statuses apart.
            Image(
                painter = painterResource(id = icon),
                contentDescription = "concierge status laben icon",
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.v3_white))
            )
            // Long labels wrap to two lines and then end in an ellipsis. With lineHeight fixed at
            // 15sp, a 14sp text size gives tightly packed lines.
            Text(
                text = statusText,
                style = TextStyle(
                    color = colorResource(id = R.color.v3_white),
                    fontSize = textSize,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 15.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        
        // The spinner is a sibling drawn over the Row in the Box rather than a replacement for it.
        // It matches the 18dp icon size so the badge does not grow while loading.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(18.dp),
                color = colorResource(id = R.color.v3_lorsavex_blue),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * The preview shows each status once with default sizing and once with larger padding and text.
 */
@Preview
@Composable
fun ConciergeStatusLabelPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ConciergeStatusLabel(
            statusLabelType = ConciergePackageStatus.AWAITING_ARRIVAL
        )
        ConciergeStatusLabel(
            statusLabelType = ConciergePackageStatus.DELIVERED_TO_GUEST
        )
        ConciergeStatusLabel(
            statusLabelType = ConciergePackageStatus.WITH_CONCIERGE
        )
        // This variant uses 8dp and 16dp padding with 14sp text to check how the pill grows with
        // the larger values.
        ConciergeStatusLabel(
            statusLabelType = ConciergePackageStatus.AWAITING_ARRIVAL,
            verticalPadding = 8.dp,
            horizontalPadding = 16.dp,
            textSize = 14.sp,
        )
        ConciergeStatusLabel(
            statusLabelType = ConciergePackageStatus.DELIVERED_TO_GUEST,
            verticalPadding = 8.dp,
            horizontalPadding = 16.dp,
            textSize = 14.sp,
        )
        ConciergeStatusLabel(
            statusLabelType = ConciergePackageStatus.WITH_CONCIERGE,
            verticalPadding = 8.dp,
            horizontalPadding = 16.dp,
            textSize = 14.sp,
        )
    }
}
