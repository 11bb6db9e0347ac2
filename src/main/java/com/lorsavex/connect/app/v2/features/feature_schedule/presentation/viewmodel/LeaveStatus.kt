/*
 * Leave screen states, with separate holiday-error and create/delete success outcomes.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

enum class LeaveStatus {
  LOADING,
  EMPTY,
  LOADED,
  ERROR,
  HOLIDAYERROR,
  SUCCESSCREATE,
  SUCCESSDELETE
}
