/*
 * Renders one housekeeping room as a tappable tile: a round badge holding an icon chosen from the
 * room's status, with the room name below it. A tap writes the room id into the current back stack
 * entry's saved state under "roomSelected" and then navigates to the details screen, so that
 * screen has to read the key from the entry it came from. roomStatusIcon turns each listed status
 * into a drawable and sends everything else to one fallback icon.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.navigation.HousekeepingScreens

@Composable
fun HousekeepingRoomItem(room: HousekeepingRoomModel, navHostController: NavHostController) {

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable {
            // The id must be set before navigate: once navigation runs, currentBackStackEntry is
            // the details entry, so reversing the two calls would store the id on the wrong entry.
            // If there is no current entry, the id is silently skipped but navigation still
            // happens.
            navHostController.currentBackStackEntry?.savedStateHandle?.set(
                "roomSelected",
                room.id
            )
            navHostController.navigate(HousekeepingScreens.HousekeepingDetailsScreen.route)
        }
    ) {
        // A corner radius of 30dp is half of the 60dp side, so the badge is drawn as a circle.
        Box(
            modifier = Modifier
                .size(60.dp)
                .background(
                    color = colorResource(id = R.color.v3_blue_02),
                    shape = RoundedCornerShape(30.dp)
                )
                .border(
                    1.dp,
                    colorResource(R.color.v3_blue_03),
                    RoundedCornerShape(30.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painterResource(roomStatusIcon(room.status?.roomStatus)),
                contentDescription = "icon",
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.Center),
                tint = colorResource(id = R.color.v3_blue_09)
            )
        }

        Spacer(modifier = Modifier.size(8.dp))

        // A null name shows as empty text, and maxLines = 1 keeps long names to a single line.
        val name = room.name ?: ""
        Text(
            text = name,
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(400),
            letterSpacing = (-0.24).sp,
            maxLines = 1
        )

        Spacer(modifier = Modifier.size(16.dp))
    }
}

/**
 * The else branch covers null as well as any enum constant not listed here, so each status always
 * maps to some drawable.
 */
private fun roomStatusIcon(status: PropertyRoomStatusEnum?) = when (status) {
    PropertyRoomStatusEnum.CLEAN -> R.drawable.v3_room_clean
    PropertyRoomStatusEnum.DIRTY -> R.drawable.v3_room_dirty
    PropertyRoomStatusEnum.INSPECTED -> R.drawable.v3_room_inspected
    PropertyRoomStatusEnum.OUT_OF_ORDER -> R.drawable.v3_room_out_of_order
    PropertyRoomStatusEnum.OUT_OF_SERVICE -> R.drawable.v3_room_out_of_service
    PropertyRoomStatusEnum.PICKUP -> R.drawable.v3_room_pick_up
    else -> R.drawable.v3_room_unknown
}
