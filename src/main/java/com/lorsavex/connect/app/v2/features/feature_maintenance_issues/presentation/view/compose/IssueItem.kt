/*
 * Draws one maintenance issue as a white list row in Compose. A weighted left column shows the
 * name, the room with an optional inventory name, and then an optional due date, the first
 * assignee and a priority chip; on the right sit the comment count and an icon, with a divider
 * below. The helpers at the end format the due date, turn a priority name into a label, and map
 * each priority to a chip background colour and a text colour. Each optional section ends with its
 * own 16dp spacer, so the gaps between sections stay the same whichever sections are present.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no state of its own: everything it shows comes from the fields of issue and from app
 * resources.
 */
@Composable
fun IssueItem(issue: RoomIssue) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the top gap is fixed here; the gap at the bottom of the row comes from the 16dp
        // spacer after whichever section is drawn last.
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) gives this column the width left over once the comment count, the icon
            // and the 16dp end spacer have been measured, so long text cannot push the count off
            // the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // maxLines is 1 with no overflow setting, so a long name is clipped rather than
                // ended with an ellipsis.
                Text(
                    text = issue.name,
                    modifier = Modifier.padding(start = 16.dp, end = 10.dp),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(700),
                    lineHeight = 22.sp,
                    maxLines = 1
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This room text has no maxLines, so a long room name can wrap onto more lines
                    // and take width from the inventory text beside it.
                    Text(
                        text = issue.room.name,
                        modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                        color = colorResource(id = R.color.v3_grey_08),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        letterSpacing = (-0.24).sp
                    )

                    // The separator appears only when the inventory name is non-null and
                    // non-empty; the inventory Text below is still emitted with "" otherwise.
                    if (!issue.inventory?.name.isNullOrEmpty()) {
                        Text(
                            text = " | ",
                            modifier = Modifier.padding(top = 2.dp),
                            color = colorResource(id = R.color.v3_grey_08),
                            fontSize = 14.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(400),
                            letterSpacing = (-0.24).sp
                        )
                    }
                    // This is the only text in the row that ends with an ellipsis when it runs out
                    // of width; with an empty name it adds nothing visible except its padding.
                    Text(
                        text = issue.inventory?.name ?: "",
                        modifier = Modifier.padding(top = 2.dp, end = 10.dp),
                        color = colorResource(id = R.color.v3_grey_08),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        letterSpacing = (-0.24).sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                }
                Spacer(modifier = Modifier.height(16.dp))

                // Because of this check, formatDate only receives a non-null date here, although
                // it also handles null.
                if (issue.dueDate != null) {
                    val annotatedString = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight(600),
                            )
                        ) {
                            // The label span sets weight 600, while the date appended after it
                            // keeps the Text's weight of 400, so only the label is bold.
                            append(stringResource(id = R.string.due_date) + ": ")
                        }
                        append(formatDate(issue.dueDate))
                    }
                    Text(
                        text = annotatedString,
                        modifier = Modifier.padding(start = 16.dp),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        lineHeight = 19.07.sp,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The null-or-empty check is what makes the !! and the index 0 below safe to
                // reach; only the first assignee is shown and any others are ignored.
                if (!issue.assignees.isNullOrEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.assignee) + ": ",
                            modifier = Modifier.padding(start = 16.dp),
                            color = colorResource(id = R.color.v3_grey_10),
                            fontSize = 14.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(600),
                            lineHeight = 19.07.sp
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // The url falls back to "" when profile, avatar or thumb is null.
                        AlkImage(
                            url = issue.assignees!![0].profile?.avatar?.thumb ?: "",
                            placeholder = R.drawable.v3_user_avatar,
                            circular = true,
                            modifier = Modifier.size(24.dp)
                        )

                        Spacer(modifier = Modifier.width(3.dp))

                        // The name falls back to "" when the first assignee has no profile or no
                        // full name, leaving the label and avatar with no name beside them.
                        Text(
                            text = issue.assignees!![0].profile?.fullName ?: "",
                            color = colorResource(id = R.color.v3_grey_10),
                            fontSize = 14.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(400),
                            lineHeight = 19.07.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                if (issue.priority != null) {

                    // The chip is clipped and filled with the same 24dp rounded shape, and its
                    // height is fixed at 24dp while its width follows the padded label.
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .height(24.dp)
                            .background(
                                color = colorResource(id = getPriorityColor(issue.priority)),
                                shape = RoundedCornerShape(24.dp)
                            )
                            .semantics {
                                // The accessibility description matches the visible label; for
                                // example, URGENT becomes "Urgent".
                                contentDescription = capitalizeFirstLetter(issue.priority?.name) ?: ""
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = capitalizeFirstLetter(issue.priority?.name) ?: "",
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = colorResource(id = getPriorityTextColor(issue.priority)),
                            fontSize = 13.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(700)
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            // comments is read without a null check, so this line relies on the list always being
            // present; the count is aligned to the top of the row.
            Text(
                text = issue.comments.size.toString(),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400)
            )

            // A null contentDescription marks the icon as decorative, so only the count text
            // beside it is read aloud.
            Image(
                painter = painterResource(id = R.drawable.v3_comment),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.width(16.dp))
        }

        // The divider is inset 10dp on both sides, so it does not reach the edges of the row.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            color = colorResource(id = R.color.v3_grey_03),
            thickness = 1.dp
        )
    }
}

/**
 * Worked example: "IN_PROGRESS" becomes "I" plus "n_progress", which gives "In_progress" and then
 * "In progress". Underscores are replaced after the case change, so an underscore in any position,
 * including the first, becomes a space.
 */
fun capitalizeFirstLetter(input: String?): String? {
    // Null or empty input is returned unchanged
    if (input.isNullOrEmpty()) return input
    // Kotlin's uppercase() and lowercase() do not depend on the device locale, so the label does
    // not change with the user's language settings.
    return (input.substring(0, 1).uppercase() + input.substring(1).lowercase())
        .replace("_", " ")
}

/**
 * Returns "" both for a null date and when formatting throws, so the caller shows the due date
 * label with nothing after it instead of crashing.
 */
private fun formatDate(date: Date?): String {
    return if (date != null) {
        try {
            // A new SimpleDateFormat is built on each call because that class is not thread-safe
            // to share. The pattern gives a two-digit day, an abbreviated month name in the
            // default locale, and a four-digit year.
            val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            ""
        }
    } else {
        ""
    }
}

/**
 * Returns a colour resource id, not a colour. Any priority not matched here, including null, gets
 * defaultColor.
 */
fun getPriorityColor(
    priority: DtTaskPriority?,
    defaultColor: Int = R.color.default_chip_color
): Int {
    return when (priority) {
        DtTaskPriority.URGENT -> R.color.priority_urgent
        DtTaskPriority.HIGH -> R.color.priority_high
        DtTaskPriority.MEDIUM -> R.color.priority_medium
        DtTaskPriority.LOW -> R.color.priority_low
        else -> defaultColor
    }
}

/**
 * This follows getPriorityColor case for case, so the chip's background and its text colour are
 * always chosen from the same priority value.
 */
fun getPriorityTextColor(
    priority: DtTaskPriority?,
    defaultColor: Int = R.color.default_chip_color
): Int {
    return when (priority) {
        DtTaskPriority.URGENT -> R.color.v3_chip_text_urgent
        DtTaskPriority.HIGH -> R.color.v3_chip_text_high
        DtTaskPriority.MEDIUM -> R.color.v3_chip_text_medium
        DtTaskPriority.LOW -> R.color.v3_chip_text_low
        else -> defaultColor
    }
}
