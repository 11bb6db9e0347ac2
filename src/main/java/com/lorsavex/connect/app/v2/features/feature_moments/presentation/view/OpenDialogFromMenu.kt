/*
 * Callback that opens the dialog by setting the shared show-dialog flag to true.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.MutableState

internal class OpenDialogFromMenu(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
