/*
 * Callback that collapses the priority dropdown by setting its shared open flag to false.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.runtime.MutableState

internal class ClosePriorityMenu(private val isPrioMenuOpen: MutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        isPrioMenuOpen.value = false
    }

}
