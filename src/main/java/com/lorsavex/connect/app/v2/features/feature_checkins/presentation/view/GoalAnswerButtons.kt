/*
 * Draws a two-segment choice for one check-in goal, "achieved" and "not achieved", on a rounded
 * light-gray track. The segment that matches goal.employeeAnswer is filled with the blue color
 * resource and gets white text, while the other stays transparent with black text. Taps go to
 * handlers built from the checkins object and the goal. The widget keeps no state of its own, so
 * it only changes after goal changes.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinGoal

/**
 * If employeeAnswer is neither EMPLOYEE_TRUE nor EMPLOYEE_FALSE, neither segment is highlighted
 * and both show black text on the gray track.
 */
@Composable
fun GoalAnswerButtons(goal: CheckinGoal,checkins: Checkins) {
    // Holds the whole control to a 30dp tall strip with a 20dp inset on every side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .height(30.dp),
        Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This box is the Row's only weighted child, so it takes the full width despite the
            // 0.9 weight. The clip rounds both the gray track and any blue fill drawn inside it.
            Box(
                modifier = Modifier
                    .weight(.9f)
                    .clip(RoundedCornerShape(10.dp)),
                Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.LightGray),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Each segment has weight 1f, so the two split the track evenly. GoalYesClick
                    // is called during composition to build the click handler, so a new handler is
                    // made on each recomposition.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .weight(1f)
                            .height(30.dp)
                            .background(color = if (goal.employeeAnswer == CheckInGoalEmployeeAnswerType.EMPLOYEE_TRUE) colorResource(
                                R.color.v3_lorsavex_blue) else Color.Transparent)
                            .clickable(onClick = GoalYesClick(checkins, goal))
                    ) {
                        Text(
                            text = stringResource(R.string.achieved),
                            color = if (goal.employeeAnswer == CheckInGoalEmployeeAnswerType.EMPLOYEE_TRUE) Color.White else Color.Black
                        )
                    }
                    // Mirrors the first segment, keyed on EMPLOYEE_FALSE and wired to GoalNoClick.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .weight(1f)
                            .height(30.dp)
                            .background(color = if (goal.employeeAnswer == CheckInGoalEmployeeAnswerType.EMPLOYEE_FALSE) colorResource(
                                R.color.v3_lorsavex_blue) else Color.Transparent)
                            .clickable(onClick = GoalNoClick(checkins, goal))) {
                        Text(
                            text = stringResource(R.string.not_achieved),
                            color = if (goal.employeeAnswer == CheckInGoalEmployeeAnswerType.EMPLOYEE_FALSE) Color.White else Color.Black
                        )
                    }
                }
            }
        }
    }
}
