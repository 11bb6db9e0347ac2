/*
 * Fills the home lazy grid with favourite buttons. Only enabled buttons are kept. That one
 * filtered list sets the item count, the keys (from HomeFavouriteIdentity), the content types (all
 * null) and each cell's content through ItemContentLambda. Because all four use the same list, an
 * index points at the same button for each of them.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import org.burnoutcrew.reorderable.ReorderableLazyGridState

internal class GridContentLambda(
    private val nonNullFavouriteButtons: List<FavouriteButton>,
    private val itemSize: Float,
    private val itemHeight: Int,
    private val state: ReorderableLazyGridState,
    private val fragment: HomeFragment,
    private val view: View,
    private val context: Context
) : Function1<LazyGridScope, Unit> {

    override fun invoke(lazyGridScope: LazyGridScope) {
        // Disabled buttons are dropped. For example, five buttons with two disabled give three
        // cells, and if none are enabled the grid gets zero items.
        val itemsToShow = mutableListOf<FavouriteButton>()
        nonNullFavouriteButtons.forEach {
            if (it.enabled) {
                itemsToShow.add(it)
            }
        }
        val itemContent = ItemContentLambda(
            items = itemsToShow,
            itemSize = itemSize,
            itemHeight = itemHeight,
            state = state,
            fragment = fragment,
            view = view,
            context = context
        )
        // span = null gives every item the default single-cell span.
        lazyGridScope.items(
            count = itemsToShow.size,
            key = ItemKeyLambda(HomeFavouriteIdentity, itemsToShow),
            span = null,
            contentType = ContentTypeLambda(NullContentType, itemsToShow),
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
