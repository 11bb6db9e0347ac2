/*
 * Suspending fragment extension that only forwards the whole file list to viewModel.replaceFiles.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.core.model.File

suspend fun MaintenanceIssueDetailV2Fragment.replaceIssueFiles(files: List<File>) {
    viewModel.replaceFiles(files)
}
