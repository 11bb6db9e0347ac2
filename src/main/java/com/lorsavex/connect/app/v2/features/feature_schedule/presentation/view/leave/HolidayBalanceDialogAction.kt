package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the holiday balance dialog for the given activity.
 */
internal class HolidayBalanceDialogAction(private val activity: AppCompatActivity) : () -> Unit {
  override fun invoke() {
    // The action holds the activity reference for as long as the callback is kept.
    dialogHolidayBalance(activity)
  }
}
