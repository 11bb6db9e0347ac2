/*
 * Holds a shared Boolean state and sets it to false each time the object is called as a plain
 * function.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.runtime.MutableState

private class CollapseExpandedAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
