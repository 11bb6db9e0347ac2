/*
 * Tracks an appointment deletion request, which stays IDLE until one starts.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

enum class DeleteAppointmentsStatus {
  IDLE,
  LOADING,
  SUCCESS,
  ERROR
}
