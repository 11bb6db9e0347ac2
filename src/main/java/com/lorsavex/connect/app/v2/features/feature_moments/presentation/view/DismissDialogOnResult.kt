/*
 * One-argument callback that hides the dialog by clearing the show-dialog flag, whatever Boolean
 * it receives.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.MutableState

internal class DismissDialogOnResult(
    private val showDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        showDialog.value = false
    }
}
