/*
 * Draws a progress row for the selected checklist: a label, a coloured linear bar and a
 * "done/total" count. All values come from the observed ChecklistsState, read through State.value
 * while composing, so a change to that state recomposes the row. A missing state or checklist
 * falls back to zero counts.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose.porcentageCalculator
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

/**
 * Keeps the State holder itself rather than its current value, so each composition reads the
 * latest checklist.
 */
@Suppress("ktlint:standard:function-naming")
internal class ChecklistsDetailProgressRow(
    private val checklistsState: State<ChecklistsState?>,
) {
    /**
     * Being an operator, an instance is called like a composable function, e.g.
     * ChecklistsDetailProgressRow(state)().
     */
    @Composable
    operator fun invoke() {
        // This spacer is emitted outside the Row, so the caller's layout decides where it goes.
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.progress),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = openSansFamily,
                style =
                    TextStyle(
                        letterSpacing = (-0.24).sp,
                    ),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Completed checklists show success, warned ones the events colour, others the default blue
            val color =
                if (checklistsState.value?.selectedChecklist?.taskCount == checklistsState.value?.selectedChecklist?.taskDoneCount) {
                    // Equal counts pick success, including 0/0 and the case where both sides are
                    // null because no checklist is selected.
                    R.color.v3_success
                } else {
                    if (checklistsState.value?.selectedChecklist?.warn == true) R.color.v3_events else R.color.v3_blue_06
                }
            // Done and total go in as doubles, with null becoming 0.0; the result is narrowed to
            // Float for the indicator, e.g. 3 done of 5 tasks passes 3.0 and 5.0.
            LinearProgressIndicator(
                progress =
                    porcentageCalculator(
                        checklistsState.value?.selectedChecklist?.taskDoneCount?.toDouble() ?: 0.0,
                        checklistsState.value?.selectedChecklist?.taskCount?.toDouble() ?: 0.0,
                    ).toFloat(),
                modifier =
                    Modifier
                        .clip(shape = RoundedCornerShape(4.dp))
                        .height(8.dp)
                        .weight(1f, fill = false),
                color = colorResource(color),
                backgroundColor = Color(0xFFF0F0F0),
            )
            // The weighted bar takes the width left after both texts and spacers, and fill = false
            // lets it end up narrower.
            Spacer(modifier = Modifier.width(12.dp))
            // Shows e.g. "3/5"; a missing count prints "0" on its side.
            Text(
                text =
                    "${checklistsState.value?.selectedChecklist?.taskDoneCount ?: "0"}/${checklistsState.value?.selectedChecklist?.taskCount ?: "0"}",
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = openSansFamily,
                style =
                    TextStyle(
                        letterSpacing = (-0.24).sp,
                    ),
            )
        }
    }
}
