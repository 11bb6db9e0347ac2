/*
 * Sends the user to the leave request screen. It does nothing when the fragment is not hosted by a
 * MainTabActivity.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.goToLeaveRequest

internal class OpenLeaveRequest(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? MainTabActivity)?.goToLeaveRequest()
    }
}
