/*
 * Lets a fragment reach the view models kept by its host activity, looking up the store only when
 * invoked.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of this Fragment's current [Activity][android.app.Activity]
 */
class ActivityViewModelsStore(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws while the fragment is not attached to an activity.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
