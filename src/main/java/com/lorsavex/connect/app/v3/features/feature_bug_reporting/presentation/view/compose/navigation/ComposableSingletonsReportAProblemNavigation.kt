package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.navigation

import androidx.compose.runtime.Composable

// Empty composable placeholder used by the report-a-problem navigation
@Suppress("ObjectPropertyName")
object ComposableSingletons_ReportAProblemNavigationKt {
  /**
   * Emits nothing, so invoking it adds no UI to the composition.
   */
  internal val emptyContent: @Composable () -> Unit = {
  }
}
