/*
 * Callback object that hides the forward dialog by setting its shared Compose flag to false.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class ForwardDialogDismissAction(private val showForwardDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showForwardDialog.value = false
    }
}
