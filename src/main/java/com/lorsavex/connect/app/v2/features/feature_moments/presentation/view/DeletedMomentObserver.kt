/*
 * Reacts to a finished moment deletion. When the current moments state reports a successful
 * delete, it resets the view model's status and leaves the details screen by popping the parent's
 * back stack; any other state does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.RequestStates

import kotlinx.coroutines.CoroutineScope

internal class DeletedMomentObserver(
    private val fragment: MomentsDetailsFragment,
    private val momentsState: State<MomentsState>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (momentsState.value.deletedState == RequestStates.SUCCESS) {
            fragment.viewModel.setIdleStatus()
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
