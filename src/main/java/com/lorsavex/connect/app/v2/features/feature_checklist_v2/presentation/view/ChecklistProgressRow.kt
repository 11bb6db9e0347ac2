/*
 * Renders one checklist's progress line: a spacer, then a row with a label, a coloured progress
 * bar, a done/total count and an NFC status icon. Every value comes from the MyChecklist given at
 * construction, and null counts are treated as zero for both the bar and the text.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose.getNfcIcon
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose.porcentageCalculator

internal class ChecklistProgressRow(
    private val checklist: MyChecklist
) {
    /**
     * Emits two siblings into the caller's layout, the 8dp spacer and the row, so the caller's
     * container decides where the spacer sits relative to the row.
     */
    @Composable
    operator fun invoke() {
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.progress),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                style = TextStyle(letterSpacing = (-0.24).sp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Success colour when every task is done, warning colour when flagged, blue otherwise
            val progressColor = if (checklist.taskCount == checklist.taskDoneCount) {
                colorResource(R.color.v3_success)
            } else if (checklist.warn == true) {
                colorResource(R.color.v3_events)
            } else {
                colorResource(R.color.v3_blue_06)
            }
            // Null counts become 0.0 before porcentageCalculator is called, and its Double result
            // is narrowed to the Float the indicator takes. weight(1f) makes the bar fill the
            // width left between the two texts, and clipping before setting the height rounds its
            // corners.
            LinearProgressIndicator(
                progress = porcentageCalculator(
                    checklist.taskDoneCount?.toDouble() ?: 0.0,
                    checklist.taskCount?.toDouble() ?: 0.0
                ).toFloat(),
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .height(8.dp)
                    .weight(1f),
                color = progressColor,
                backgroundColor = Color(0xFFF0F0F0)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Each null count prints as 0, so a done count of 3 with a null total shows 3/0.
            Text(
                text = "${checklist.taskDoneCount ?: "0"}/${checklist.taskCount ?: "0"}",
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                style = TextStyle(letterSpacing = (-0.24).sp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // A null NFC status is passed to getNfcIcon as an empty string. The icon is decorative
            // and has no content description.
            Image(
                painter = painterResource(getNfcIcon(checklist.nfcStatus ?: "")),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
