/*
 * Suspending fragment extension that only forwards files to viewModel.addMoreFiles.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.core.model.File

suspend fun MaintenanceIssueDetailV2Fragment.appendFiles(files: List<File>) {
    viewModel.addMoreFiles(files)
}
