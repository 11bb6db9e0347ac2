/*
 * Renders one lazy-list row that shows an approval request's date range as a "from" block, a
 * decorative forward arrow and a "to" block. Label strings and date formatting come from the
 * MomentsListFragment, and the dates come from MomentsState. Each side shows its compare date when
 * one is set and its baseline date otherwise, and the text styling shows which of the two is on
 * screen. The class holds no state of its own, so each recomposition redraws from the state passed
 * in.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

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
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

/**
 * Built with the fragment and state it reads; Content must be called inside a LazyItemScope, such
 * as an item block of a LazyColumn.
 */
internal class ApprovalRequestItem(
    private val fragment: MomentsListFragment,
    private val state: MomentsState,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Bottom alignment lines the arrow up with the bordered date boxes rather than the
        // headers, and the two weight(1f) columns split whatever width the 40dp arrow leaves, so
        // both date boxes get equal width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Bottom) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                // The 8dp end padding keeps the header text clear of the arrow.
                Text(
                    text = fragment.getString(R.string.approval_request_from),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    modifier = Modifier.padding(end = 8.dp),
                )
                // Example: with dateFromCompare set, the box shows it in grey_10 at 16sp; with it
                // null, dateFrom is shown in grey_08 at 14sp, so a lighter, smaller date marks the
                // baseline value.
                Text(
                    // Shows the compare date if it is set, otherwise the baseline date.
                    text = fragment.formatDate(state.dateFromCompare ?: state.dateFrom),
                    color = if (state.dateFromCompare != null) colorResource(id = R.color.v3_grey_10) else colorResource(id = R.color.v3_grey_08),
                    fontSize = if (state.dateFromCompare != null) 16.sp else 14.sp,
                    lineHeight = if (state.dateFromCompare != null) 21.79.sp else 10.07.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    modifier = Modifier
                        .border(width = 1.dp, color = colorResource(id = R.color.v3_grey_10), shape = RoundedCornerShape(4.dp))
                        .padding(16.dp)
                        .fillMaxWidth(),
                )
            }
            // The icon is decorative only: contentDescription is null, so accessibility services
            // skip it, and the 8dp y offset moves it down to sit beside the date boxes.
            Icon(
                imageVector = Icons.Filled.ArrowForwardIos,
                contentDescription = null,
                tint = colorResource(id = R.color.v3_grey_10),
                modifier = Modifier
                    .width(40.dp)
                    .height(50.dp)
                    .offset(x = 0.dp, y = 8.dp)
                    .padding(horizontal = 10.dp),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                // capitalize() uppercases only the first character of the resource string.
                Text(
                    text = fragment.getString(R.string.approval_request_to).capitalize(),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                )
                // Mirrors the "from" box, using dateToCompare and dateTo with the same colour and
                // size switch.
                Text(
                    // Shows the compare date if it is set, otherwise the baseline date.
                    text = fragment.formatDate(state.dateToCompare ?: state.dateTo),
                    color = if (state.dateToCompare != null) colorResource(id = R.color.v3_grey_10) else colorResource(id = R.color.v3_grey_08),
                    fontSize = if (state.dateToCompare != null) 16.sp else 14.sp,
                    lineHeight = if (state.dateToCompare != null) 21.79.sp else 10.07.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    modifier = Modifier
                        .border(width = 1.dp, color = colorResource(id = R.color.v3_grey_10), shape = RoundedCornerShape(4.dp))
                        .fillMaxWidth()
                        .padding(16.dp),
                )
            }
        }
    }
}
