/*
 * Returns the host activity's default ViewModel factory instead of the fragment's own.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class MaintenanceIssueDetailV2FragmentActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Looked up on each call, and throws if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
