/*
 * Keeps one stored composable lambda that draws a chip for each PropertyRoomStatusEnum value
 * inside a FlowRow scope.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum

/**
 * The opt-in is needed because FlowRowScope is experimental. Each chip gets an empty click lambda,
 * so tapping it does nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
object ComposableSingletons_MaintenanceIssueChipKt {

    // Flow row content showing one chip for every room status
    internal val allStatusChips: @Composable FlowRowScope.() -> Unit = {
        PropertyRoomStatusEnum.values().forEach { status ->
            MaintenanceIssueChipView(status, false, true, {})
        }
    }
}
