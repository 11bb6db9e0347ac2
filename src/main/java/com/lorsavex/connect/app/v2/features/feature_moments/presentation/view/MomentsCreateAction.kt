/*
 * Opens the moment creation screen in CREATE mode, replacing the main content and adding it to the
 * back stack so back returns to the list.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.R

internal class MomentsCreateAction(
    private val fragment: MomentsListFragment,
) : () -> Unit {
    override fun invoke() {
            val createFragment = MomentsCreateFragment.newInstance(MomentsCreateFragment.ViewMode.CREATE)
            // Without a fragment manager nothing happens.
            val transaction = fragment.fragmentManager?.beginTransaction()
            transaction?.replace(R.id.main_content, createFragment, MomentsCreateFragment.TAG)
            transaction?.addToBackStack(null)
            transaction?.commit()
    }
}
