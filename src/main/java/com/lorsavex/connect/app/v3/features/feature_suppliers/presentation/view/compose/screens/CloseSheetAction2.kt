/*
 * No-argument callback that runs closeSheet and discards the Job it returns.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import kotlinx.coroutines.Job

private class CloseSheetAction2(
    private val closeSheet: () -> Job
) : () -> Unit {
    override fun invoke() {
        closeSheet()
    }
}
