/*
 * Draws the themed approval details toolbar, with its title and avatar read from the selected
 * approval in the observed state, so it recomposes when that state changes; the up button
 * delegates to PopBackAction.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.lorsavex.connect.app.ui.legacy.compose.AlkChatToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

internal class ApprovalThemeContent(
    private val approvalHolidaysState: State<ApprovalHolidaysState>,
    private val fragment: ApprovalDetailsFragment
) {
        @Composable
        operator fun invoke() {
            LorsavexTheme {
                AlkChatToolbarV2(
                    approvalHolidaysState.value.selectedApproval?.user?.profile?.fullName ?: "",
                    upButton = true,
                    user = approvalHolidaysState.value.selectedApproval?.user?.profile?.avatar
                        ?.thumb,
                    onUpClicked = PopBackAction(fragment)
                )
            }
        }
    }
