/*
 * Hides the hotel filter bottom sheet by setting the shared Compose visibility state to false.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

internal class CloseBottomSheetFromHotel(
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
