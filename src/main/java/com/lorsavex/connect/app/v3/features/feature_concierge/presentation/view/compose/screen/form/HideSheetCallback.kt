/*
 * Plain callback that launches HideSheetBlock in the given scope, so non-suspending UI code can
 * hide the sheet without changing any visibility flag.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetCallback(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = HideSheetBlock(sheetState))
    }
}
