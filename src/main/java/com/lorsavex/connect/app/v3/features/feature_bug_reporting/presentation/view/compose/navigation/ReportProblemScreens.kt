/*
 * Defines the two route strings used to navigate between the problem-reporting steps.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.navigation

sealed class ReportProblemScreens(val route: String) {
    object ReportProblemFirstScreen : ReportProblemScreens("first")
    object ReportProblemSecondScreen : ReportProblemScreens("second")
}
