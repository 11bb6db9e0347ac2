/*
 * Opens the type dropdown by setting the shared open flag to true when it is invoked as a
 * no-argument callback.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.runtime.MutableState

internal class OpenTypeMenu(
    private val isTypeMenuOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isTypeMenuOpen.value = true
    }
}
