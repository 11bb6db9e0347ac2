/*
 * Opens the bottom sheet in delete-all mode. It sets the shared deleteAll flag first, then expands
 * the sheet in a coroutine on the given scope.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowDeleteAllSheet(
    private val coroutineScope: CoroutineScope,
    private val deleteAll: MutableState<Boolean>,
    private val modalBottomSheetState: BottomSheetScaffoldState
) :
    () -> Unit {
    override fun invoke() {
        deleteAll.value = true
        // expand() suspends until the sheet is expanded, so it runs in a launched coroutine and
        // invoke returns at once.
        coroutineScope.launch {
            modalBottomSheetState.bottomSheetState.expand()
        }
    }

}
