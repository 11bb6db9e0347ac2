/*
 * Builds the holidays screen as a composable that takes scaffold padding. A themed bottom sheet
 * layout draws the main content underneath and the sheet content above it. Both parts get the same
 * sheet state, fragment and holidays state. The main content can open the sheet, and the sheet
 * content closes it through the closeSheet function it is given.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The holidays state and both Dp values are passed as State holders, not as values, so the sheet
 * content reads their current values and can write the Dp ones.
 */
internal class ApprovalHolidaysModalContent(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val fragment: ApprovalHolidaysFragment,
    private val closeSheet: () -> Job,
    private val approvalHolidaysState: State<ApprovalHolidaysState>,
    private val dpValueMin: MutableState<Dp>,
    private val dpValueMax: MutableState<Dp>,
    private val coroutineScope: CoroutineScope,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(padding: PaddingValues) {
        LorsavexTheme {
            ModalBottomSheetLayout(
                sheetState = modalBottomSheetState,
                sheetContent = {
                    with(ApprovalHolidaysSheetContent(
                        fragment = fragment,
                        closeSheet = closeSheet,
                        modalBottomSheetState = modalBottomSheetState,
                        approvalHolidaysState = approvalHolidaysState,
                        dpValueMin = dpValueMin,
                        dpValueMax = dpValueMax,
                    )) { Content() }
                },
                sheetBackgroundColor = Color.White,
                // Only the top corners are rounded
                sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                scrimColor = Color.Black.copy(alpha = 0.7f),
            ) {
                // Only the main content gets the coroutine scope; the sheet content gets
                // closeSheet instead.
                ApprovalHolidaysContent(
                    approvalHolidaysState = approvalHolidaysState,
                    fragment = fragment,
                    scope = coroutineScope,
                    modalBottomSheetState = modalBottomSheetState,
                )
            }
        }
    }
}
