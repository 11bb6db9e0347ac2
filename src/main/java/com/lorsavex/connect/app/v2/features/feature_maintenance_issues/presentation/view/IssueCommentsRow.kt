/*
 * Composable that draws an issue's comment count followed by a message icon in one row. Only the
 * size of the comment list is read, so an empty list shows 0.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

internal class IssueCommentsRow(private val issue: RoomIssue) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p0: Composer, p1: Int) {
        // Top alignment lines up the top edges of the text and the 20dp icon instead of centering
        // them.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The count comes first, with 4dp of padding on each side, so it sits slightly apart
            // from the icon and from whatever precedes the row.
            Text(
                text = issue.comments.size.toString(),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily,
            )

            // The icon is fixed at 20dp, and its contentDescription is a fixed English string that
            // accessibility services read out.
            Image(
                painter = painterResource(R.drawable.message),
                contentDescription = "comments",
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
