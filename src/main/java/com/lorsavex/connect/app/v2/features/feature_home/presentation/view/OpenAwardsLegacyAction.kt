/*
 * Shows the legacy awards screen in the main content container and adds the swap to the back
 * stack, so Back returns to home.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.legacy.AwardsLegacyFragment

class OpenAwardsLegacyAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // With no fragment manager, every step is skipped and nothing happens.
        val fragmentTransaction = fragment.fragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.main_content, AwardsLegacyFragment())
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }
}
