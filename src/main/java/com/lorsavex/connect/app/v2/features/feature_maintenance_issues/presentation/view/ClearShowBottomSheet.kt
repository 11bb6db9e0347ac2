/*
 * Closes the bottom sheet by clearing the flag that FilterHeader's filter row sets true.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

internal class ClearShowBottomSheet(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.showBottomSheet.value = false
    }
}
