/*
 * Draws a warning row for an approval: a warning icon followed by one text that states how many of
 * its pending dates are in conflict. The counting part is set in semibold, and the trailing
 * resource text is set in normal weight, all laid out left to right and top-aligned.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval

/**
 * Holds the approval whose counts are shown and the fragment used to resolve two of the strings;
 * that fragment must be attached to a context whenever this is composed.
 */
class ApprovalDetailsConflictsContent(
    private val approval: Approval,
    private val fragment: ApprovalDetailsFragment
) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.warning_approval),
                contentDescription = "warning"
            )
            val requestInConflict2 = stringResource(id = R.string.requests_in_conflict2)
            val annotatedString = buildAnnotatedString {
                //region bold
                withStyle(
                    style = SpanStyle(fontWeight = FontWeight.SemiBold)
                ) {
                    // Example: conflictCount 3 and a null totalPendingDates give 3, then the _in_
                    // text, then 0, then the requests_in_conflict text, with no spaces added
                    // between the parts.
                    append("${approval.conflictCount}${fragment.getString(R.string._in_)}${approval.totalPendingDates ?: 0}${fragment.getString(R.string.requests_in_conflict)}")
                }
                //endregion
                append(requestInConflict2)
            }

            Text(
                text = annotatedString,
                modifier = Modifier.padding(start = 10.dp),
                fontSize = 14.sp,
                fontFamily = openSansFamily
            )
        }
    }
}
