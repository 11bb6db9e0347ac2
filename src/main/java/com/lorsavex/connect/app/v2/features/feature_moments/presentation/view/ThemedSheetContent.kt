/*
 * Wraps the moments bottom sheet layout in `LorsavexTheme` so the sheet and list below it take the
 * app theme. All six constructor values pass unchanged to `SheetBodyContent`. The sheet, list and
 * close action therefore share one sheet state, dialog flag and scope.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Screen content wrapped in the app theme, hosting the moments bottom sheet layout.
 */
@OptIn(ExperimentalMaterialApi::class)
class ThemedSheetContent(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val fragment: MomentsListFragment,
    private val closeSheet: () -> Job,
    private val momentsState: State<MomentsState>,
    private val showDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        LorsavexTheme {
            // Built and run on each recomposition; the trailing `()` calls its composable `invoke`
            // inside the theme block.
            SheetBodyContent(
                modalBottomSheetState,
                fragment,
                closeSheet,
                momentsState,
                showDialog,
                coroutineScope,
            )()
        }
    }
}
