/*
 * Returns the host activity's view model store, so the fragment shares view model instances with
 * that activity.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TasksDetailsFragmentViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
