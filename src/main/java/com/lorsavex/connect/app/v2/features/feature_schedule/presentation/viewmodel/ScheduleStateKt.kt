/*
 * Maps each leave request type to a user-facing label. The when has no else branch, so a new enum
 * value will not compile until it gets a label.
 */
@file:JvmName("ScheduleStateKt")

package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

fun LeaveRequestType.prettyPrinted(): String {
  return when (this) {
    LeaveRequestType.VACATION -> "Holiday"
    LeaveRequestType.TOIL -> "TOIL"
    LeaveRequestType.BANKHOLIDAY -> "Bank Holiday"
    LeaveRequestType.DAYOFF -> "Day Off"
  }
}
