/*
 * Click handler that closes a dropdown by setting its shared expanded flag to false.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.runtime.MutableState

internal class CollapseDropdown(
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
