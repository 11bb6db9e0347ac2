/*
 * Records a single date in shared state, clears the all-dates flag that DeclineSheetContent reads,
 * then opens the bottom sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConfirmDeleteAction(
    private val date: RequestedDate,
    private val coroutineScope: CoroutineScope,
    private val deleteId: MutableState<RequestedDate?>,
    private val deleteAll: MutableState<Boolean>,
    private val modalBottomSheetState: BottomSheetScaffoldState
) : Function0<Unit> {

    override fun invoke() {
        confirmDelete()
    }
    private fun confirmDelete() {
        deleteId.value = date
        deleteAll.value = false
        // expand() suspends, so it is launched in the given scope; the state is written first so
        // the sheet opens showing this date.
        coroutineScope.launch {
            modalBottomSheetState.bottomSheetState.expand()
        }
    }
}
