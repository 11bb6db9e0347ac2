package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

/**
 * Roster load state. EMPTY is separate from LOADED; ERROR is a week the request could not load.
 */
enum class RosterStatus {
  LOADING,
  EMPTY,
  LOADED,
  ERROR
}
