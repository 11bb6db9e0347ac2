package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

/**
 * Roster load state. EMPTY is separate from LOADED, and there is no error value.
 */
enum class RosterStatus {
  LOADING,
  EMPTY,
  LOADED
}
