/*
 * Closes the bottom sheet by setting its shared visibility flag to false; the sheet state itself
 * is left untouched.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState

private class DismissBottomSheetAction(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showBottomSheet.value = false }
}
