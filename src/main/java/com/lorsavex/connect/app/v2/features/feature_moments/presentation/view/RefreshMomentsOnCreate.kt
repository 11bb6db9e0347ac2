/*
 * Suspend entry point, called with a coroutine scope, that asks the fragment's view model to
 * reload moments.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import kotlinx.coroutines.CoroutineScope

class RefreshMomentsOnCreate(
    private val fragment: MomentsListFragment
) {
    suspend operator fun invoke(parent: CoroutineScope) {
        fragment.viewModel.getMoments()
    }
}
