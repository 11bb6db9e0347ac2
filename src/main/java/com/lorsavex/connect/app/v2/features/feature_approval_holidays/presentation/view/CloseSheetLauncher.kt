/*
 * Turns the suspend collapse into a plain lambda: each call launches a new coroutine in the given
 * scope and returns its Job. This matches the closeSheet parameter used by the scaffold content.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
fun CloseSheetLauncher(coroutineScope: CoroutineScope, modalBottomSheetState: BottomSheetScaffoldState) = {
    coroutineScope.launch { collapseSheet(modalBottomSheetState) }
}
