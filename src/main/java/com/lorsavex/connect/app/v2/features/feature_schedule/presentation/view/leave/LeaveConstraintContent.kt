/*
 * Draws the body of the leave screen inside a ConstraintLayout scope. A column holds the leave
 * header, a 16dp gap and a body picked from the view model's current leaveStatus. A thin gradient
 * strip is also drawn and pinned to the bottom edge. The class is itself a composable lambda, so a
 * caller can pass an instance wherever content is expected.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.MyScheduleSpinner
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.LeaveStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal class LeaveConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val activity: AppCompatActivity?,
    private val viewModel: ScheduleViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // Only the strip gets a reference. The Column has no constraints, so ConstraintLayout
            // places it at the top-start corner.
            val (gradientContainer) = createRefs()
            Column {
                // The constructor accepts a null activity, but this line throws if the activity is
                // null. That makes a non-null activity a precondition for rendering this content.
                LeaveHeader(activity = activity!!, model = viewModel)
                Spacer(Modifier.height(16.dp))
                // The body follows leaveStatus. LOADING shows a spinner and EMPTY shows an
                // empty-list image with text. Any status not listed falls to else, which draws
                // nothing under the header.
                when (viewModel.scheduleState.value.leaveStatus) {
                    LeaveStatus.LOADING -> {
                        MyScheduleSpinner()
                    }

                    LeaveStatus.EMPTY -> {
                        AlkEmptyView(
                            image = R.drawable.requests_empty,
                            text = R.string.leave_empty_list
                        )
                    }

                    // After a successful create, the body still shows LeaveList rather than a
                    // separate view. After an error it also shows LeaveList rather than the empty
                    // view.
                    LeaveStatus.LOADED,
                    LeaveStatus.SUCCESSCREATE,
                    LeaveStatus.ERROR,
                    -> {
                        LeaveList()
                    }

                    else -> {}
                }
            }
            // The strip is 10dp tall and takes its start, end and bottom links from
            // LeaveListConstraints. With three evenly spaced stops, the top half stays
            // transparent. The lower half then fades to grey at 0x33 alpha, about 20% opacity,
            // shading the bottom edge.
            Box(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .constrainAs(gradientContainer, LeaveListConstraints)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Transparent,
                                Color(0x337D7D7D),
                            )
                        )
                    )
            )
        }
    }
}
