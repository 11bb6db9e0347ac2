/*
 * Each call flips the shared expanded flag, for example from false to true. Composables that read
 * this MutableState redraw.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.runtime.MutableState

class MainScreenToggleExpanded(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
