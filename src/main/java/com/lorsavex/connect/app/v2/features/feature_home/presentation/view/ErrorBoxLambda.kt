/*
 * Shows an error message in the host activity's error box, under the title from R.string.error.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

internal class ErrorBoxLambda(
    private val fragment: HomeFragment
) : (String) -> Unit {

    /**
     * Shows nothing if the activity is not a MainTabActivity; requireActivity throws if the
     * fragment is detached.
     */
    override fun invoke(error: String) {
        (fragment.requireActivity() as? MainTabActivity)?.showErrorBox(
            fragment.getString(R.string.error),
            error
        )
    }
}
