/*
 * Turns closeSheet into a no-argument callback; each call closes once and ignores the returned
 * Job.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import kotlinx.coroutines.Job

private class CloseSheetAction13(
    private val closeSheet: () -> Job
) : () -> Unit {
    override fun invoke() {
        closeSheet()
    }
}
