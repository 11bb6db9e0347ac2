/*
 * Function object that hides the fragment's pending-photo view with GONE, so it takes no layout
 * space. It does nothing if that view is null.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

import android.view.View

internal class HidePendingPhotoAction(private val fragment: ProfileTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.pendingPhoto?.visibility = View.GONE
    }
}
