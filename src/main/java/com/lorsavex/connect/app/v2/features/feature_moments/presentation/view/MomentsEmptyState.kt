/*
 * Shows the empty view for the moments list and picks between a no-results-for-filters variant and
 * a plain no-moments variant.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

internal class MomentsEmptyState(
    private val momentsState: androidx.compose.runtime.State<MomentsState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any of the type, request or department flags, or a selected hotel id that differs from
        // the current user's hotel id, gives the filter variant. For example, no flags with a null
        // selected hotel while the user's hotel has an id counts as a difference, but both ids
        // null counts as equal. The two conditions must stay identical.
        AlkEmptyView(
            image = if ((momentsState.value.applyType || momentsState.value.applyRequest) || momentsState.value.filterHotelSelected?.id != UserSession.currentUser.hotel?.id || momentsState.value.applyDepartment) R.drawable.empty_filter else R.drawable.empty_moments,
            text = if ((momentsState.value.applyType || momentsState.value.applyRequest) || momentsState.value.filterHotelSelected?.id != UserSession.currentUser.hotel?.id || momentsState.value.applyDepartment) R.string.moments_empty_filter else R.string.moments_empty
        )
    }
}
