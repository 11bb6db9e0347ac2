/*
 * Turns a drag move between grid positions into a swap of two favourite buttons by tab id, and
 * skips the swap when either id is null.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import org.burnoutcrew.reorderable.ItemPosition

class FavouriteReorderHandler (
    private val nonNullFavouriteButtons: List<FavouriteButton>,
    private val fragment: HomeFragment
) {
    operator fun invoke(from: ItemPosition, to: ItemPosition) {
        // Indices count enabled buttons only, as the grid shows them: with [A enabled, B disabled,
        // C enabled], index 1 is C.
        val tabIdFrom = nonNullFavouriteButtons.filter { it.enabled }[from.index].tabId
        val tabIdTo = nonNullFavouriteButtons.filter { it.enabled }[to.index].tabId
        tabIdFrom?.let {
            tabIdTo?.let {
                fragment.viewModel.swapFavouriteButtons(tabIdFrom, tabIdTo)
            }
        }
    }
}
