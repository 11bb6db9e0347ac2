/*
 * A function object that closes the check-in type menu by writing false to the shared open state.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState

class CloseCheckinTypeMenu(
    private val isCheckinTypeMenuOpen: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        isCheckinTypeMenuOpen.value = false
    }
}
