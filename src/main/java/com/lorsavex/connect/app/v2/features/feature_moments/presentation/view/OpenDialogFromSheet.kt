/*
 * Sheet-side callback that opens the dialog by setting the shared flag to true.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.MutableState

internal class OpenDialogFromSheet(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
