/*
 * Opens the feature screen for a favourite after a vibration. The fragment is found by tabId.
 * Features whose tabId is a value in securedFeaturesMap go through biometric authentication, with
 * HomeFavouriteTabAction and ErrorBoxLambda as the callbacks. All others replace main_content
 * straight away.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.Context
import android.view.View
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.biometrics.authenticateWithBiometrics
import com.lorsavex.connect.app.core.utils.biometrics.securedFeaturesMap
import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.core.utils.vibrate
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton

internal class FeatureOpenAction(
    private val view: View,
    private val item: FavouriteButton,
    private val context: Context,
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        view.vibrate()
        // A null tabId is looked up as an empty string.
        val fragmentBase = getFeatureFragment(item.tabId ?: "")
        // Checks the map's values, not its keys.
        if (securedFeaturesMap.containsValue(item.tabId)) {
            authenticateWithBiometrics(
                context,
                HomeFavouriteTabAction(fragment, fragmentBase, item),
                ErrorBoxLambda(fragment)
            )
        } else {
            // Uses tabId as the fragment tag and adds the step to the back stack, so Back returns
            // home. Nothing happens if fragmentManager is null.
            fragment.fragmentManager?.beginTransaction()
                ?.replace(R.id.main_content, fragmentBase, item.tabId)
                ?.addToBackStack(null)
                ?.commit()
        }
    }
}
