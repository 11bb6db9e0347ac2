/*
 * Expands the scaffold's bottom sheet when invoked, launching the suspending expand call in the
 * given scope so non-suspending callers such as click handlers can trigger it.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExpandAttachmentSheet(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: BottomSheetScaffoldState
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            modalBottomSheetState.bottomSheetState.expand()
        }
    }
}
