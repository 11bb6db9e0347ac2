/*
 * Renders a room-status value as a rounded, pill-shaped chip with an icon and a label, and shows
 * every status in a preview. MaintenanceIssueChipView maps the status to a drawable through
 * getChipIcon and to localized text through getChipText. The chip holds no selection state itself:
 * the caller passes isSelected and gets the new selection back through onSelected.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Stateless chip: selection is drawn from isSelected and only reported through onSelected, so the
 * caller must store the result and recompose for the chip to change.
 */
@Composable
fun MaintenanceIssueChipView(
    status: PropertyRoomStatusEnum,
    isSelected: Boolean,
    isEditable: Boolean = false,
    onSelected: (PropertyRoomStatusEnum?) -> Unit
) {
    // Order matters: border, then 0.5dp inset so the fill sits inside the stroke, then background,
    // then inner padding. alpha comes after background, so it fades only the icon and text. Border
    // and fill stay opaque.
    Row(
        modifier = Modifier
            .border(0.5.dp, Color(color = 0xFF6EBBF5), RoundedCornerShape(24.dp))
            .padding(0.5.dp)
            .wrapContentWidth()
            .wrapContentHeight()
            .background(Color(color = 0xFFEBF6FF), RoundedCornerShape(24.dp))
            .padding(
                start = 10.dp,
                top = 5.dp,
                end = 10.dp,
                bottom = 5.dp
            )
            .alpha(alpha = if (isSelected) 1f else 0.5f)
            .then(
                Modifier.clickable {
                    // Tapping a selected chip clears the selection
                    if (isEditable) {
                        // With isEditable false the chip still takes the click but never calls
                        // back. When editable, tapping an unselected DIRTY chip reports DIRTY, and
                        // tapping a selected one reports null.
                        onSelected(if (isSelected) null else status)
                    }
                }
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = 4.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.None draws the icon at its own size, without scaling it to the row.
        Image(
            painter = painterResource(getChipIcon(status)),
            contentDescription = "image description",
            contentScale = ContentScale.None
        )
        Text(
            text = getChipText(status),
            style = TextStyle(
                color = colorResource(id = R.color.v3_blue_09),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
            )
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview
fun MaintenanceIssueChipViewPreview() {
    FlowRow(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // Shows one chip per enum value, all selected. isEditable keeps its false default, so taps
        // in the preview do nothing.
        PropertyRoomStatusEnum.values().forEach {
            MaintenanceIssueChipView(
                status = it,
                isSelected = true
            ) {}
        }
    }
}

/**
 * Returns a drawable resource id. Any status not listed, including values added to the enum later,
 * falls through to the unknown icon.
 */
private fun getChipIcon(status: PropertyRoomStatusEnum): Int {
    return when (status) {
        PropertyRoomStatusEnum.CLEAN -> R.drawable.location_status_clean
        PropertyRoomStatusEnum.OUT_OF_ORDER -> R.drawable.location_status_out_of_order
        PropertyRoomStatusEnum.OUT_OF_SERVICE -> R.drawable.location_status_out_of_service
        PropertyRoomStatusEnum.INSPECTED -> R.drawable.location_status_inspected
        PropertyRoomStatusEnum.DIRTY -> R.drawable.location_status_dirty
        PropertyRoomStatusEnum.PICKUP -> R.drawable.location_status_pickup
        else -> R.drawable.location_status_unknown
    }
}

@Composable
private fun getChipText(status: PropertyRoomStatusEnum): String {
    return when (status) {
        PropertyRoomStatusEnum.CLEAN -> stringResource(R.string.room_status_clean)
        PropertyRoomStatusEnum.OUT_OF_ORDER -> stringResource(R.string.room_status_out_of_order)
        PropertyRoomStatusEnum.OUT_OF_SERVICE -> stringResource(R.string.room_status_out_of_service)
        PropertyRoomStatusEnum.INSPECTED -> stringResource(R.string.room_status_inspected)
        PropertyRoomStatusEnum.DIRTY -> stringResource(R.string.room_status_dirty)
        PropertyRoomStatusEnum.PICKUP -> stringResource(R.string.room_status_pickup)
        else -> stringResource(R.string.room_status_unknown)
    }
}
