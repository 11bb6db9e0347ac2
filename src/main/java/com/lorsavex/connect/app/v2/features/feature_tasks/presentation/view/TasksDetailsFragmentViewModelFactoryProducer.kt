/*
 * Returns the host activity's default view model factory, which matches the store producer so that
 * view models are built at activity scope.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TasksDetailsFragmentViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
