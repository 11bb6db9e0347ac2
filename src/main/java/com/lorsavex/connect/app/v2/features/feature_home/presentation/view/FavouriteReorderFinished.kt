/*
 * Drag-end callback that ignores both indices and tells the view model to reorder favourites.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

class FavouriteReorderFinished(
    private val fragment: HomeFragment
) {
    operator fun invoke(fromIndex: Int, toIndex: Int) {
        fragment.viewModel.reorderFavoriteButtons()
    }
}
