/*
 * Builds the home toolbar with a fixed title, notifications on and home mode set. The awards entry
 * shows only when the current hotel has awards.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.view.View
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2

internal class HomeToolbarContent(private val fragment: HomeFragment, private val view: View) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An awards click runs OpenAwardsLegacyAction, which swaps in the awards screen through
        // the fragment's manager.
        AlkToolbarV2(
            title = "Lorsavex",
            showAwards = UserSession.currentHotel.hasAwards,
            onAwardsClicked = OpenAwardsLegacyAction(fragment),
            activity = fragment.activity,
            parentView = view,
            showNotifications = true,
            isHome = true,
        )
    }
}
