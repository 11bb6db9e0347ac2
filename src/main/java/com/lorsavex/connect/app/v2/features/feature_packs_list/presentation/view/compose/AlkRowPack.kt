/*
 * Renders one tappable list row for a pack-type DynamicForm and holds the two string helpers it
 * uses. AlkRowPack reads the pack name, category, creation date, approver and status description
 * from the model and stacks them in a white column that ends in a divider, forwarding any tap on
 * the row to onClickAction. The category passes through transformString and the creation date
 * through formatDate, and both return empty text instead of failing on missing input. When
 * isSurvey is true, the review line is left out and the row goes straight from the sent line to
 * the status pill.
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
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun AlkRowPack(
    pack: DynamicForm,
    isSurvey: Boolean,
    onClickAction: () -> Unit
) {
    // Background and clickable come before padding, so the ripple and tap area cover the padded
    // edges too. Bottom padding is zero because the trailing spacer and divider supply that gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .clickable(onClick = onClickAction)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null pack or name gives empty text. A single line with an ellipsis keeps every row the
        // same height whatever the name's length.
        Text(
            text = pack.pack?.name ?: "", modifier = Modifier.wrapContentWidth(), style = TextStyle(
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                color = colorResource(id = R.color.v3_grey_10),
                fontWeight = FontWeight(700),
                lineHeight = 22.sp,
            ), overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The raw category is shown word by word, so "FIRST_AID" appears as "First Aid". A null
        // category becomes "", which transformString returns unchanged.
        Text(
            text = transformString(pack.pack?.packConfig?.category ?: ""),
            modifier = Modifier.wrapContentWidth(),
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                color = colorResource(id = R.color.v3_grey_08),
                letterSpacing = (-0.24).sp
            ), overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1
        )

        Spacer(modifier = Modifier.height(22.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.packs_item_sent),
                modifier = Modifier.wrapContentWidth(),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = openSansFamily,
                    color = colorResource(id = R.color.v3_grey_10),
                    fontWeight = FontWeight(600)
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            // A null createdAt yields "", leaving the label with nothing after it.
            Text(
                text = formatDate(pack.createdAt),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = openSansFamily,
                    color = colorResource(id = R.color.v3_grey_10),
                    fontWeight = FontWeight(400)
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }

        // Surveys have no review step, so this whole line and its spacer are skipped for them.
        if (!isSurvey) {
            Spacer(modifier = Modifier.height(22.dp))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.packs_item_reviewed),
                    modifier = Modifier.wrapContentWidth(),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        color = colorResource(id = R.color.v3_grey_10),
                        fontWeight = FontWeight(600)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                // Only whether approvedBy is null is checked. Any non-null value counts as
                // reviewed, and the icon below uses the same test, so text and icon always agree.
                val reviewDescription = if (pack.approvedBy != null)
                    stringResource(id = R.string.packs_item_hr)
                else
                    stringResource(id = R.string.packs_item_not_yet)

                Text(
                    text = reviewDescription,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 4.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        color = colorResource(id = R.color.v3_grey_10),
                        fontWeight = FontWeight(400)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                // Padding is applied after size, so the 4.dp start gap is taken out of the 24.dp
                // box rather than added to it, leaving the drawing 20.dp wide.
                Image(
                    painter = painterResource(id = if (pack.approvedBy != null) R.drawable.approvals_approved else R.drawable.approvals_declined),
                    contentDescription = "info",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(start = 4.dp)
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The match is exact and case-sensitive. Null or any value other than the two listed,
        // including differently cased ones, gets the approved colour.
        val statusDescriptionColor = when (pack.statusDescription) {
            "in_progress" -> R.color.v3_pending
            "pending" -> R.color.v3_warning
            else -> R.color.v3_status_approved
        }

        // Clip comes before background so the fill takes the rounded pill shape, and
        // wrapContentWidth lets the pill shrink to its text.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .wrapContentWidth()
                .background(color = colorResource(id = statusDescriptionColor))
                .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp), contentAlignment = Alignment.TopStart
        ) {
            // Only the first character is uppercased and underscores are kept, so "in_progress"
            // shows as "In_progress", unlike the category above.
            Text(
                text = pack.statusDescription?.capitalize(Locale.getDefault()) ?: "",
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    fontSize = 10.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    color = colorResource(id = R.color.v3_white),
                    letterSpacing = (-0.24).sp,
                    lineHeight = 15.sp
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }


        Spacer(modifier = Modifier.height(16.dp))

        // The divider sits inside the column's 16.dp side padding, so it is inset from both edges
        // of the row.
        Divider(color = colorResource(id = R.color.v3_grey_02), thickness = 1.dp, startIndent = 0.dp)
    }

}

/**
 * Returns "" for null, otherwise day/month/year and 24-hour time, such as "05/03/yyyy 14:07" with
 * the real year. A new formatter is built on each call, so no SimpleDateFormat instance is shared
 * between calls. Any formatting exception also yields "".
 */
private fun formatDate(date: Date?): String {
    if (date == null) return ""
    return try {
        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        formatter.format(date)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Lowercases the input, splits it on underscores, uppercases the first letter of each piece and
 * joins the pieces with single spaces, so "PACK_TYPE_A" becomes "Pack Type A". Repeated
 * underscores leave empty pieces, so "a__b" becomes "A  B" with two spaces, and an empty input
 * returns "". The default locale is used for the case changes, so letter casing can differ between
 * device languages.
 */
fun transformString(input: String): String {
    val words = input.lowercase(Locale.getDefault()).split("_")
    val transformedWords = words.map { word ->
        word.capitalize(Locale.getDefault())
    }
    val transformedString = transformedWords.joinToString(" ")

    return transformedString
}
