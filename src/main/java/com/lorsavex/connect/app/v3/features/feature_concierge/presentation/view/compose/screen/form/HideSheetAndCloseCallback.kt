/*
 * Plain callback that starts HideSheetAndCloseBlock in the given scope, so non-suspending UI code
 * can hide the sheet and then close it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetAndCloseCallback(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the hide and the flag reset run later inside the launched coroutine.
        scope.launch(block = HideSheetAndCloseBlock(sheetState, showBottomSheet))
    }
}
