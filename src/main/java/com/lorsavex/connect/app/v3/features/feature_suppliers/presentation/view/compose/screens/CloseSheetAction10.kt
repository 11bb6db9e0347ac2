/*
 * Wraps a Job-returning close-sheet function as a plain no-argument callback and drops the Job.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import kotlinx.coroutines.Job

private class CloseSheetAction10(
    private val closeSheet: () -> Job
) : () -> Unit {
    override fun invoke() {
        closeSheet()
    }
}
