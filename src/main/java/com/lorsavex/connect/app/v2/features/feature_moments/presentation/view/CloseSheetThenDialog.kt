/*
 * Runs the sheet-closing call, then the dialog callback, as one action.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import kotlinx.coroutines.Job

internal class CloseSheetThenDialog(
    private val closeSheet: () -> Job,
    private val onDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The returned Job is not awaited, so the dialog callback runs while the sheet may still
        // be closing.
        closeSheet()
        onDialog()
    }
}
