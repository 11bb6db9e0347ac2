/*
 * This gesture loop for the leave header calls changeHolidayTimeUnit on every tap. It suspends for
 * as long as the pointer input scope stays active.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal suspend fun PointerInputScope.detectLeaveHeaderTaps(viewModel: ScheduleViewModel) =
    detectTapGestures(
        onTap = { viewModel.changeHolidayTimeUnit() }
    )
