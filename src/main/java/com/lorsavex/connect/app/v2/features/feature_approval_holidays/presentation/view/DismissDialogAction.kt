/*
 * Hides the dialog by setting the shared visibility state to false, for use as a no-argument
 * dismiss callback.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
        override fun invoke() {
            dismiss()
        }

    private fun dismiss() {
        showDialog.value = false
    }
}
