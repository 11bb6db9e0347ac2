/*
 * Renders one check-in as a full-width, tappable list row. From top to bottom it shows the title,
 * the appraiser's name after the packs_item_with label, the appointment start time, the feedback
 * state as text plus an icon, a coloured status pill, and a bottom divider. Every value is read
 * from the CheckinItem passed in. Null fields fall back to empty text or to the "not submitted"
 * and error branches, so every element is always laid out. The start date goes through formatDate
 * and the status label through beautifulPrint, and a tap anywhere on the row calls onClickAction.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no state of its own, so recomposing with a different CheckinItem redraws every field from
 * that item alone.
 */
@Composable
fun AlkRowCheckin(
    checkin: CheckinItem,
    onClickAction: () -> Unit
) {

    // Modifier order matters here. Background and clickable come before padding, so the 16dp inset
    // is painted white and also responds to taps. Bottom padding is 0 because the final Spacer and
    // Divider supply the bottom gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color(red = 255, green = 255, blue = 255, alpha = 255))
            .clickable(onClick = onClickAction)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title renders as an empty string, so the line keeps its 22sp height and the rows
        // below do not shift. The title is kept to one ellipsized line.
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = checkin.title ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        // The label and the name are joined with a single space. If appraiser, profile or fullName
        // is null, the text is the label followed by a trailing space.
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = stringResource(id = R.string.packs_item_with).plus(
                " ".plus(checkin.appraiser?.profile?.fullName ?: "")),
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_08),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        Spacer(
            modifier = Modifier.height(22.dp)
        )
        // The sent row pairs a bold label with the formatted appointment start, which is offset by
        // 4dp.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(id = R.string.packs_item_sent),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // When the appointment or its start is missing, formatDate returns "", so only the
            // label and the 4dp gap remain visible.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                text = formatDate(checkin.appointment?.start),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
        Spacer(
            modifier = Modifier.height(22.dp)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(id = R.string.packs_item_feedback),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // The check compares against true, so a null feedbackSubmitted counts as not
            // submitted. The icon below uses the same test, so the text and the icon always agree.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                text = if (checkin.feedbackSubmitted == true)
                    stringResource(R.string.packs_item_submitted) else
                    stringResource(R.string.packs_item_not_submitted),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // Padding is applied after size, so the 4dp start inset sits inside the 24dp box and
            // the painter is fitted into the remaining 20dp of width.
            Image(
                painter = painterResource(id =  if (checkin.feedbackSubmitted == true)
                    R.drawable.approvals_approved else R.drawable.approvals_declined
                    ),
                contentDescription = "info",
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = 4.dp)
            )
        }
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // Clipping before background makes the colour fill a rounded pill, and padding after
        // background keeps the inset inside that colour. Status is lowercased with the default
        // locale before matching. "Completed" maps to the approved colour, "IN_PROGRESS" or
        // "pending" map to the warning colour, and null or any other value falls to the error
        // colour.
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(size = 24.dp))
                .wrapContentWidth()
                .background(
                    color = colorResource(
                        id = when (checkin.status?.lowercase(Locale.getDefault())) {
                            "completed" -> R.color.v3_status_approved
                            "in_progress", "pending" -> R.color.v3_warning
                            else -> R.color.v3_error
                        }
                    )
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The label uses beautifulPrint on the raw status, not the lowercased copy used for
            // the colour. A null status gives empty text, leaving an error-coloured pill that is
            // only its padding.
            Text(
                modifier = Modifier.align(alignment = Alignment.Center),
                text = checkin.status?.let { it.beautifulPrint() } ?: "",
                style = TextStyle(
                    color = colorResource(id = R.color.v3_white),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    letterSpacing = (-0.24).sp,
                    lineHeight = 15.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // The divider spans the content width, which is the row minus its 16dp side padding, and
        // it sits 16dp below the pill.
        Divider(
            color = colorResource(R.color.v3_grey_02),
            thickness = 1.dp,
        )

    }
}

/**
 * Turns a possibly null Date into display text, and never throws.
 */
private fun formatDate(date: Date?): String {
    // A null date skips this block and falls through to the empty string at the end.
    date?.let {
        // runCatching catches any exception from building or using the formatter and yields ""
        // instead of failing the composition.
        return kotlin.runCatching {
            // A new formatter is created on every call, so no formatter instance is shared between
            // rows. The pattern gives a zero-padded day, month, four-digit year and a 24-hour
            // time, in the default time zone and locale.
            val simpleDateFormat =
                SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            simpleDateFormat.format(it)
        }.getOrDefault("")
    }
    return ""
}
