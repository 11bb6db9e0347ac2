/*
 * Chooses how the detail screen starts after clearing searches. It loads the issue when issueId is
 * set, otherwise creates one from the review room, otherwise starts a blank creation for siteId.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

fun MaintenanceIssueDetailV2Fragment.loadIssueOrCreate() {
    viewModel.cleanSearches()
    if (issueId != null) {
        viewModel.loadIssue(
            issueId
        )
        return
    }
    if (issueRoom != null) {
        issueRoom?.let {
            viewModel.setCreateIssueFromReview(
                issueTitle ?: "",
                issueRoom,
                inventory,
                siteId
            )
        } ?: parentFragmentManager.popBackStack()
        return
    }
    viewModel.setCreateIssue(siteId)
}
