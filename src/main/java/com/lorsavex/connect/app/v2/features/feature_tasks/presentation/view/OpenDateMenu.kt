/*
 * Callback that expands the date dropdown by setting the shared open flag it was given.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.runtime.MutableState

internal class OpenDateMenu(private val isDateMenuOpen: MutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        isDateMenuOpen.value = true
    }

}
