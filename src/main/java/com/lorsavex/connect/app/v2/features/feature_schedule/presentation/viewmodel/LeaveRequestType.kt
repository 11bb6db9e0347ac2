/*
 * The kinds of leave a request can be; prettyPrinted gives each a display label.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

enum class LeaveRequestType {
  VACATION,
  TOIL,
  BANKHOLIDAY,
  DAYOFF
}
