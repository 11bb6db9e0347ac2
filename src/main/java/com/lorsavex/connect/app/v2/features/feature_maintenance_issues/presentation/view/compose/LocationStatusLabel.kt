/*
 * Renders a room's housekeeping section: a fixed heading, then a row of up to two pill-shaped
 * chips. The first chip shows the name of the room's status after passing it through camelCase.
 * The second shows the front-office status after passing it through beautifulPrint. Each chip is
 * drawn only when its value is non-null, so the row can hold two chips, one or none. The
 * composable keeps no state of its own and reads only the Room passed in.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.camelCase
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room

@Composable
fun LocationstatusLabel(room: Room) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading sits 32dp below whatever precedes this column, and the chips sit 16dp below
        // the heading, so the column's top edge is spacing rather than text.
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.housekeeping_status),
            color = colorResource(R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = openSansFamily,
            lineHeight = 22.sp
        )
        Spacer(Modifier.height(16.dp))
        // spacedBy puts 8dp only between chips that are present, so a lone chip gets no extra gap
        // beside it, and an empty row adds no width.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both status and its name are null-checked, so the chip is skipped if either is null;
            // the name string is formatted by camelCase before display.
            room.status?.name?.let {
                // Modifier order shapes the pill: the border wraps everything after it, including
                // the padding. The background uses the same 24dp shape as the border, so the fill
                // and outline corners match. The 16dp by 10dp padding comes last, so it insets the
                // text inside the filled area.
                Box(
                    Modifier
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.v3_lorsavex_blue),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .wrapContentSize(align = Alignment.Center)
                        .background(
                            color = colorResource(R.color.v3_neutral_01),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .padding(
                            start = 16.dp,
                            top = 10.dp,
                            end = 16.dp,
                            bottom = 10.dp,
                        )
                ) {
                    Text(
                        text = camelCase(it),
                        style = TextStyle(
                            color = colorResource(R.color.v3_lorsavex_blue),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = openSansFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // Unlike the first chip, this passes the whole frontOfficeStatus value rather than a
            // name, so its text comes from beautifulPrint called on that value.
            room.frontOfficeStatus?.let {
                Box(
                    Modifier
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.v3_lorsavex_blue),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .wrapContentSize(align = Alignment.Center)
                        .background(
                            color = colorResource(R.color.v3_neutral_01),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .padding(
                            start = 16.dp,
                            top = 10.dp,
                            end = 16.dp,
                            bottom = 10.dp,
                        )
                ) {
                    // The style matches the first chip's text, so both pills look the same and
                    // differ only in their content.
                    Text(
                        text = it.beautifulPrint(),
                        style = TextStyle(
                            color = colorResource(R.color.v3_lorsavex_blue),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = openSansFamily,
                            textAlign = TextAlign.Center
                        )
                    )

                }
            }
        }
    }
}
