/*
 * Closes the sheet and then runs the dialog callback, without waiting for the close Job to finish.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import kotlinx.coroutines.Job

class FilterMoreDialog(
    private val closeSheet: () -> Job,
    private val onDialog: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        closeSheet()
        onDialog()
    }
}
