/*
 * Tracks an appointment creation request, which stays IDLE until one starts.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

enum class CreateAppointmentsStatus {
  IDLE,
  LOADING,
  SUCCESS,
  ERROR
}
