/*
 * Draws a padded row with a 19 dp grey calendar icon, an 18 dp gap and a title that counts the
 * days selected in the view model's schedule state. It is a composable function object with no
 * parameters, built around the view model, so it can be passed on as a header slot.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkTitle
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal class SelectedDaysHeader(
    private val viewModel: ScheduleViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description calendar is what accessibility services announce for the icon.
            Icon(
                painterResource(id = R.drawable.calendar_empty),
                contentDescription = "calendar",
                modifier = Modifier
                    .width(19.dp)
                    .height(19.dp),
                tint = colorResource(id = R.color.v3_grey_10)
            )
            Spacer(modifier = Modifier.width(18.dp))
            // The count and the resource text are joined with no separator. For three selected
            // days the title is 3 followed directly by the days_selected text, so any space must
            // come from the string resource.
            val selectedDaysTitle = "${viewModel.scheduleState.value.selectedDays.size}" + stringResource(id = R.string.days_selected)
            AlkTitle(selectedDaysTitle)
        }
    }

}
