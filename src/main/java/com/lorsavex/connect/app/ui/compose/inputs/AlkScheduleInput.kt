/*
 * Renders a labelled, tappable schedule summary: an optional heading, then one row with a schedule
 * icon, the chosen days and the chosen hour range. The row edits nothing itself; tapping it calls
 * onClick, so the caller must open its own picker and pass the updated days and hourRange back in.
 * Each empty list falls back to its hint in a lighter colour.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkScheduleInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    firstHint: String? = null,
    days: List<String> = emptyList(),
    secondHint: String? = null,
    hourRange: List<String> = emptyList(),
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        label?.let {
            Text(
                text = it,
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            )
        }
        // The 24dp gap stays even when label is null, so the row keeps the same offset either way.
        Spacer(modifier = Modifier.height(24.dp))
        // clickable sits on the full-width row rather than the icon, so the whole line is the
        // touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.v3_schedule),
                contentDescription = "warning icon",
                tint = colorResource(R.color.v3_lorsavex_blue),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Days are joined with commas, e.g. ["Mon","Wed"] gives "Mon, Wed" in grey_10; with no
            // days it shows firstHint in grey_08, or an empty string if that is null too.
            Text(
                text = if (days.isNotEmpty()) days.joinToString(", ") else firstHint ?: "",
                color = colorResource(if (days.isNotEmpty()) R.color.v3_grey_10 else R.color.v3_grey_08),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            )

            // This weighted spacer takes all leftover width, pushing the hour text to the row's
            // end edge.
            Spacer(modifier = Modifier.weight(1f))

            // Hours are joined with a dash, e.g. ["09:00","17:00"] gives "09:00 - 17:00"; the
            // elvis only applies to secondHint, since the joined branch is never null.
            Text(
                text = if (hourRange.isNotEmpty()) hourRange.joinToString(" - ") else secondHint
                    ?: "",
                color = colorResource(if (hourRange.isNotEmpty()) R.color.v3_grey_10 else R.color.v3_grey_08),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            )
        }
    }
}
