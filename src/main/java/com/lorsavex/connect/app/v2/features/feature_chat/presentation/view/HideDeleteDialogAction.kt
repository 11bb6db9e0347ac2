/*
 * Callback object that hides the delete-message dialog by clearing the Compose flag that shows it.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class HideDeleteDialogAction(private val showDeleteMessageDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showDeleteMessageDialog.value = false
    }
}
