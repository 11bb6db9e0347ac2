/*
 * Load states for appointments: in progress, done, or failed.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

enum class AppointmentsStatus {
  LOADING,
  LOADED,
  ERROR
}
