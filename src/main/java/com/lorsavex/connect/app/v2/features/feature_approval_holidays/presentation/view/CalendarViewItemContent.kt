/*
 * Renders the date-range row of the holiday approval screen: a start column and an end column of
 * equal width with a forward arrow between them. Each column shows a bold caption above a bordered
 * box. The box holds the matching date from approvalHolidaysState, formatted by the fragment, or a
 * placeholder string when that date is null. Captions and placeholders come from the fragment's
 * getString, so the fragment needs a context while Content is composed. Content is an extension on
 * LazyItemScope, so it can only be called inside a lazy list item block.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

/**
 * Both fields are read each time Content composes, so the dates shown are whatever
 * approvalHolidaysState holds at that moment.
 */
internal class CalendarViewItemContent(
    private val outerFragment: ApprovalHolidaysFragment,
    private val approvalHolidaysState: ApprovalHolidaysState
) {
    
    @Composable
    fun LazyItemScope.Content() {
        // Bottom alignment lines the arrow up with the date boxes rather than the captions.
        // SpaceBetween leaves no visible gap here, because the two weighted columns take all the
        // width left after the 40dp icon.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // Both columns have weight 1f, so they split the leftover width equally. For example,
            // a 360dp row leaves 320dp after the icon, which gives each column 160dp.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Unlike the end caption, this one gets 8dp end padding and its string is used as
                // is, without capitalize().
                Text(
                    text = outerFragment.getString(R.string.approval_request_from),
                    modifier = Modifier.padding(end = 8.dp),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp,
                )
                // All four conditional properties test dateFromCompare: text, colour (grey_10 or
                // grey_08), size (16 or 14sp) and line height. Changing the placeholder style
                // therefore means editing each branch. The border comes before the padding, so the
                // 16dp padding sits inside the outline.
                Text(
                    text = if (approvalHolidaysState.dateFromCompare != null) outerFragment.formatDate(approvalHolidaysState.dateFromCompare!!) else outerFragment.getString(R.string.approval_request_start_date),
                    modifier = Modifier
                        .border(
                            1.dp,
                            colorResource(R.color.v3_grey_10),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(16.dp)
                        .fillMaxWidth(),
                    color = if (approvalHolidaysState.dateFromCompare != null) colorResource(R.color.v3_grey_10) else colorResource(
                        R.color.v3_grey_08
                    ),
                    fontSize = if (approvalHolidaysState.dateFromCompare != null) 16.sp else 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = if (approvalHolidaysState.dateFromCompare != null) 21.79.sp else 10.07.sp,
                )
            }

            // A width of 40dp with 10dp padding on each side leaves 20dp for the glyph. The 8dp
            // offset only shifts the drawing down and doesn't change the space the row reserves. A
            // null contentDescription makes accessibility services skip the arrow.
            Icon(
                imageVector = Icons.Filled.ArrowForwardIos,
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .height(50.dp)
                    .offset(y = 8.dp)
                    .padding(horizontal = 10.dp),
                tint = colorResource(R.color.v3_grey_10),
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // capitalize() uppercases only the first character of the resource string.
                Text(
                    text = outerFragment.getString(R.string.approval_request_to).capitalize(),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp,
                )
                // Mirrors the start box, but uses dateToCompare and the end-date placeholder. Here
                // fillMaxWidth comes before padding. Because the border is outermost in both
                // boxes, the padding still falls inside the outline and both boxes end up the same
                // size.
                Text(
                    text = if (approvalHolidaysState.dateToCompare != null) outerFragment.formatDate(approvalHolidaysState.dateToCompare!!) else outerFragment.getString(R.string.approval_request_end_date),
                    modifier = Modifier
                        .border(
                            1.dp,
                            colorResource(R.color.v3_grey_10),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = if (approvalHolidaysState.dateToCompare != null) colorResource(R.color.v3_grey_10) else colorResource(
                        R.color.v3_grey_08
                    ),
                    fontSize = if (approvalHolidaysState.dateToCompare != null) 16.sp else 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = if (approvalHolidaysState.dateToCompare != null) 21.79.sp else 10.07.sp,
                )
            }
        }
    }
}
