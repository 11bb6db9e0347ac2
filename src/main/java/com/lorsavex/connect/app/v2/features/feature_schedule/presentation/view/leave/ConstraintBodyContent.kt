/*
 * Lays out the leave request form inside a ConstraintLayout: a vertically scrolling column pinned
 * to the parent with ConstrainToParent, and a 20dp gradient strip placed with
 * CommentFieldConstraints. The column holds, in order, the leave type field, the day selection
 * title, the calendar, a card of selected days and the comment field. Each call reads the view
 * model's scheduleState to decide whether the selected-days card appears and to fill the comment
 * value. The fragment and showMenu are handed on to the leave type field.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkFormField
import com.lorsavex.connect.app.ui.legacy.compose.AlkTitle
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

// Leave request form laid out inside the ConstraintLayout: a scrolling column plus a gradient strip below it.
internal class ConstraintBodyContent(
    private val scope: ConstraintLayoutScope,
    private val viewModel: ScheduleViewModel,
    private val fragment: AddRequestFragment,
    private val showMenu: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Clears what the scope kept from an earlier run before new references are made, so each
        // call starts from an empty set.
        scope.reset()
        // Creates two references: scrollRef for the scrolling column and boxRef for the gradient
        // strip.
        val (scrollRef, boxRef) = scope.createRefs()
        Column(
            modifier = with(scope) {
                // The scroll state is remembered, so the scroll position is kept across
                // recompositions; constrainAs is a member of the scope, which is why the modifier
                // is built inside with(scope).
                Modifier.verticalScroll(state = rememberScrollState())
                    .constrainAs(scrollRef, ConstrainToParent)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(height = 16.dp))
            // The leave type field is always given an empty value; its inner content comes from a
            // new LeaveTypeField on every call, receiving the value and showError the field
            // supplies.
            AlkFormField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                label = stringResource(id = R.string.leave_type),
                false,
                value = "",
                content = { value, showError -> LeaveTypeField(fragment, viewModel, showMenu)(value, showError) }
            )
            AlkTitle(
                title = stringResource(id = R.string.select_days),
                subtitle = stringResource(id = R.string.select_days_info),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
            )
            CalendarView(viewModel)
            // When selectedDays is empty, both the card and its 20dp spacer are left out, so the
            // comment field comes straight after the calendar. When one or more days are picked,
            // both appear.
            if (!viewModel.scheduleState.value.selectedDays.isEmpty()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = Color(0xFFEBF6FF),
                    elevation = 0.dp,
                    content = { SelectedDaysHeader(viewModel)() }
                )
                Spacer(modifier = Modifier.height(height = 20.dp))
            }
            // The two padding calls stack, giving 20dp on each side and 20dp on top. The value is
            // the current leaveRequestComment from scheduleState.
            AlkFormField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                label = stringResource(id = R.string.comments),
                false,
                value = viewModel.scheduleState.value.leaveRequestComment,
                content = { value, showError -> CommentField(viewModel)(value, showError) }
            )
            // Adds 20dp of space at the bottom of the column.
            Spacer(modifier = Modifier.height(height = 20.dp))
        }
        // Fixed 20dp strip fading from transparent to light grey, positioned by
        // CommentFieldConstraints.
        Box(
            modifier = with(scope) {
                Modifier.height(height = 20.dp)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(colors = listOf<Color>(Color.Transparent, Color(0xFFE6E6E6)))
                    )
                    .constrainAs(boxRef, CommentFieldConstraints)
            }
        )
    }
}
