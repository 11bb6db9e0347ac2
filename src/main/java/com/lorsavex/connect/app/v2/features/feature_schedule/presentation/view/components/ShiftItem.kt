/*
 * Draws one scheduled shift as a card with a blue border and two parts. On the left is a coloured
 * date badge taken from the shift start. On the right are the time range, department and shift
 * type, a grey chip with the hotel name, role icons and an optional note. The badge colour comes
 * from getColor, which parses the shift's hex string into a Compose Color or falls back to the
 * brand blue. getColor reads a colour resource, so it is composable and can only be called during
 * composition, as ShiftItem does.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.formatTo
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Shift

/**
 * Stateless. Every value shown is read from the shift on each recomposition, and nothing is
 * remembered or written back.
 */
@Composable
fun ShiftItem(
    shift: Shift
) {
    // The two paddings are chained, so the item has 10 dp on left and right and 10 dp below, which
    // separates items stacked in a list. With the inner Column, IntrinsicSize.Min limits the
    // height to the content's minimum intrinsic height. That bounded height lets the badge's
    // fillMaxHeight stretch to the details beside it instead of having nothing to fill against.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 10.dp, vertical = 0.dp)
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = MaterialTheme.colors.background,
        border = BorderStroke(2.dp, colorResource(id = R.color.v3_lorsavex_blue)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The date badge is fixed at 60 dp wide and stretched to the row's height. Its
                // background is the shift's own colour, resolved by getColor.
                Card(
                    Modifier
                        .width(60.dp)
                        .fillMaxHeight()
                        .defaultMinSize(60.dp, 60.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = getColor(shift.color),
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Both badge lines are derived from shiftStart only, so a shift that runs
                        // past midnight is labelled by the day it starts.
                        Text(
                            text = shift.shiftStart.formatTo("EEE"),
                            style = MaterialTheme.typography.subtitle1,
                            color = Color.White
                        )
                        Text(
                            text = shift.shiftStart.formatTo("dd"),
                            style = MaterialTheme.typography.h6,
                            color = Color.White
                        )
                    }

                }
                // This empty Box is a fixed 10 dp horizontal gap between the badge and the
                // details.
                Box(modifier = Modifier.width(10.dp))
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Both child columns carry weight(4f). The weights are equal, so the width
                    // splits 1:1, for example 120 dp and 120 dp out of 240 dp. No space is left
                    // over, so SpaceEvenly has nothing to distribute.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(4f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // This line shows the start and end joined by " - ", both formatted
                            // with the same pattern.
                            Text(
                                text = "${shift.shiftStart.formatTo("HH:mm")} - ${shift.shiftEnd.formatTo("HH:mm")}",
                                color = MaterialTheme.colors.onBackground,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.body1,
                            )
                            Box(modifier = Modifier.height(2.dp))
                            // A null department name is shown as an empty string rather than
                            // failing, and the 2 dp spacers around it are still laid out.
                            Text(
                                text = shift.department.name ?: "",
                                color = MaterialTheme.colors.onBackground,
                                fontWeight = FontWeight.Light,
                                style = MaterialTheme.typography.body2,
                            )
                            Box(modifier = Modifier.height(2.dp))
                            // The shift type follows the same null-to-empty rule as the department
                            // name.
                            Text(
                                text = shift.shiftType.name ?: "",
                                color = MaterialTheme.colors.onBackground,
                                fontWeight = FontWeight.Light,
                                style = MaterialTheme.typography.body2,
                            )
                        }
                        // The right-hand column aligns its children to the end edge, so the hotel
                        // chip and the role icons sit flush right.
                        Column(
                            modifier = Modifier
                                .weight(4f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {

                            // The chip wraps its text and is drawn even when the hotel or its name
                            // is null. In that case only the empty text with its 5 dp side padding
                            // shows. A long hotel name is cut at two lines.
                            Card(
                                modifier = Modifier
                                    .wrapContentSize(),
                                shape = RoundedCornerShape(10.dp),
                                backgroundColor = Color.LightGray,
                            ) {
                                Text(
                                    text = shift.department.hotel?.name ?: "",
                                    modifier = Modifier
                                        .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                                    style = MaterialTheme.typography.overline,
                                    color = MaterialTheme.colors.onBackground,
                                    maxLines = 2
                                )
                            }
                            // This is a small vertical gap between the hotel chip and the role
                            // icons, sized by the xxs spacing resource.
                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_xxs)))
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Each icon is preceded by its own 5 dp spacer, so any subset of
                                // the three flags still lines up. The order is fixed: fire warden,
                                // first aid, duty manager. For example, first aid plus duty
                                // manager gives 5 dp, icon, 5 dp, icon, which is 50 dp in all.
                                if (shift.isFireWarden) {
                                    Spacer(modifier = Modifier.width(5.dp))
                                    Icon(
                                        painter = painterResource(R.drawable.v3_firewarden),
                                        contentDescription = "is fire warden",
                                        modifier = Modifier.size(20.dp),
                                        tint = colorResource(id = R.color.v3_grey_08)
                                    )
                                }
                                if (shift.isFirstAid) {
                                    Spacer(modifier = Modifier.width(5.dp))
                                    Icon(
                                        painter = painterResource(R.drawable.v3_firstaid),
                                        contentDescription = "is first aid",
                                        modifier = Modifier.size(20.dp),
                                        tint = colorResource(id = R.color.v3_grey_08)
                                    )
                                }
                                if (shift.isDutyManager) {
                                    Spacer(modifier = Modifier.width(5.dp))
                                    Icon(
                                        painter = painterResource(R.drawable.v3_dutymanager),
                                        contentDescription = "is duty manager",
                                        modifier = Modifier.size(20.dp),
                                        tint = colorResource(id = R.color.v3_grey_08)
                                    )
                                }
                            }
                        }
                    }
                    // The note shows only when it is non-null and non-empty. The spacer is inside
                    // that check, so a shift without a note leaves no extra gap under the details.
                    shift.note?.let { note ->
                        if (note.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_xxs)))
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                    Text(
                                        text = note,
                                        color = Color.Gray,
                                        style = MaterialTheme.typography.overline
                                    )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * These two annotations render the preview twice, once in the default mode and once in night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ShiftItemPreview() {
    LorsavexTheme {
    }
}

// Parses "#RRGGBB" or "#AARRGGBB"; anything not starting with '#' falls back to the brand blue.
@Composable
private fun getColor(color: String?): Color {
    // A null colour falls back to the brand blue. colorResource needs composition, which is why
    // this helper is marked composable.
    if (color == null) return colorResource(id = R.color.v3_lorsavex_blue)
    if (color.firstOrNull() != '#') return colorResource(id = R.color.v3_lorsavex_blue)
    return when (color.length) {
        // Seven characters means '#' plus six hex digits with no alpha. ORing with -0x1000000 sets
        // the alpha byte to FF, so "#3366CC" becomes opaque 0xFF3366CC.
        7 -> {
            Color(java.lang.Long.parseLong(color.substring(1), 16) or -0x1000000)
        }
        9 -> {
            // Nine characters means '#' plus eight hex digits with alpha first. The value is used
            // as ARGB unchanged, so "#80FF0000" is red at about half opacity.
            Color(java.lang.Long.parseLong(color.substring(1), 16))
        }
        else -> {
            // Any other length throws instead of falling back, for example the short form "#FFF".
            // Non-hex digits at length 7 or 9 make parseLong throw NumberFormatException. Either
            // exception leaves composition.
            throw IllegalArgumentException("Unknown color")
        }
    }
}
