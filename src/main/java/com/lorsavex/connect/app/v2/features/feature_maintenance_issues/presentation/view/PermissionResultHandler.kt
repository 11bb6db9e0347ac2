/*
 * Handles the yes/no answer to a runtime permission request by showing a short toast and, only
 * when granted, asking the fragment to open its camera screen.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import android.widget.Toast

import androidx.compose.ui.platform.ComposeView

internal class PermissionResultHandler(
    private val composeView: ComposeView,
    private val fragment: MaintenanceIssueDetailV2Fragment,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        // When denied, only the toast is shown and the user stays on this screen.
        if (isGranted) {
            Toast.makeText(composeView.context, "Permission Granted", Toast.LENGTH_SHORT).show()
            fragment.openCameraFragment()
        } else {
            Toast.makeText(composeView.context, "Permission Denied", Toast.LENGTH_SHORT).show()
        }
    }
}
