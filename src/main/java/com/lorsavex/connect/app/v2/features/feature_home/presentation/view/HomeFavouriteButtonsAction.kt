/*
 * Click handler that reads the favourite buttons from homeState at the moment of the click and
 * hands them to the fragment's dialog. A null list makes the click do nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel.HomeState

class HomeFavouriteButtonsAction(
    private val homeState: State<HomeState>,
    private val fragment: HomeFragment
) : () -> Unit {
    override operator fun invoke() {
        val favouriteButtons = homeState.value.favouriteButtons ?: return
        fragment.showFavouriteButtonsDialog(favouriteButtons)
    }
}
