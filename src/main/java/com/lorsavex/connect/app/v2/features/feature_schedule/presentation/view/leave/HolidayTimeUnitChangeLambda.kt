package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

/**
 * Toggles the holiday time unit on the view model; the switch state itself is ignored.
 */
internal class HolidayTimeUnitChangeLambda(private val viewModel: ScheduleViewModel) :
    (Boolean) -> Unit {
  /**
   * The checked value is never read, so every call triggers another change on the view model.
   */
  override fun invoke(checked: Boolean) {
    viewModel.changeHolidayTimeUnit()
  }
}
