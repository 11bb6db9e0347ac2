/*
 * Tells whether an issue screen is creating an issue or viewing one.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

enum class IssueScreenType {
    CREATE,
    VIEW
}
