/*
 * When invoked, asks the given CheckinsViewModel to switch the status filter to OVERDUE, so it can
 * serve as a no-argument click callback.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import kotlin.jvm.internal.Lambda

internal class SetOverdueFilter(private val viewModel: CheckinsViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.setCheckinsFilter(CheckInStatus.OVERDUE)
    }
}
