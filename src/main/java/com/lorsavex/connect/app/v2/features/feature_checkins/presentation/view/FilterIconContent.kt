/*
 * Draws the check-ins filter icon, adding a numbered badge when any filter is set. It counts the
 * non-null filter fields of the current CheckinsState into a mutable int box. When the status
 * filter is the unknown value, which marks the unscheduled tab, it counts the unscheduled fields
 * instead. It then passes that same box through BadgedCount to BadgeCountText. Because the count
 * is complete before the badge composes, the badge shows the final total.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import kotlin.jvm.internal.Ref

@Composable
internal fun FilterIconContent(checkinsDelegate: State<CheckinsState>) {
    // This starts at zero on every composition, so counts never build up across recompositions.
    val numberOfFilters = Ref.IntRef()

    // Reading value subscribes this composable to the State, so each new state recomposes it and
    // recounts.
    val checkinsState = checkinsDelegate.value

    // Count the active filters of the current tab; the unscheduled tab has its own set
    if (checkinsState.checkinsFilter != CheckInStatus.`$UNKNOWN`) {
        if (checkinsState.submittedFilter != null) checkinsState.let { numberOfFilters.element++ }
        if (checkinsState.appraiserFilter != null) checkinsState.let { numberOfFilters.element++ }
        if (checkinsState.departmentSelectedFilter != null) checkinsState.let { numberOfFilters.element++ }
        if (checkinsState.employeeFilter != null) checkinsState.let { numberOfFilters.element++ }
        if (checkinsState.filterStartDate != null) checkinsState.let { numberOfFilters.element++ }
        if (checkinsState.filterEndDate != null) checkinsState.let { numberOfFilters.element++ }
    } else {
        if (checkinsState.unscheduledType != null) checkinsState.let { numberOfFilters.element++ }
        if (checkinsState.reportToUnscheduledFilter != null) checkinsState.let { numberOfFilters.element++ }
        if (checkinsState.employeeUnscheduledFilter != null) checkinsState.let { numberOfFilters.element++ }
        if (checkinsState.departmentSelectedUnscheduledFilter != null) checkinsState.let { numberOfFilters.element++ }
    }

    // For example, on a status tab with only employeeFilter and filterEndDate set, the count is 2
    // and the badged branch runs. With nothing set, it stays 0 and the plain icon shows.
    if (numberOfFilters.element == 0) {
        Icon(
            imageVector = Icons.Filled.FilterAlt,
            contentDescription = null,
            tint = colorResource(id = R.color.v3_lorsavex_blue),
        )
    } else {
        BadgedBox(
            badge = {
                with(BadgedCount(numberOfFilters)) {
                    invoke()
                }
            },
        ) {
            Icon(
                imageVector = Icons.Filled.FilterAlt,
                contentDescription = null,
                tint = colorResource(id = R.color.v3_lorsavex_blue),
            )
        }
    }
}
