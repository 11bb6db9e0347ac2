/*
 * Shows a message in the main tab's error box under the localized error title.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

/**
 * Nothing is shown when the fragment's activity is missing or is not a MainTabActivity.
 */
internal class ShowErrorOnMainTab(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        (fragment.activity as? MainTabActivity)?.showErrorBox(
            fragment.getString(R.string.error),
            message,
        )
    }
}
