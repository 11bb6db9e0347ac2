/*
 * Click handler that replaces the main_content container with the given tab fragment and adds the
 * change to the back stack. The fragment is tagged with the item's tabId.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton

class HomeFavouriteTabAction(
    private val fragment: HomeFragment,
    private val tabFragment: Fragment,
    private val item: FavouriteButton
) : () -> Unit {
    override operator fun invoke() {
        // Safe calls make the click do nothing when fragmentManager is null.
        fragment.fragmentManager?.beginTransaction()
            ?.replace(R.id.main_content, tabFragment, item.tabId)
            ?.addToBackStack(null)
            ?.commit()
    }
}
