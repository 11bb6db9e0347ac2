/*
 * Draws the grid cell at one index. The button goes inside a ReorderableItem that uses the shared
 * ReorderableLazyGridState, with the button itself as the key. Drawing is left to
 * FavouriteButtonItem, which gets the drag flag. items must be the same list that sets the grid's
 * count and keys. Otherwise an index lands on the wrong button.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.Context
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyGridState

internal class ItemContentLambda(
    private val items: List<FavouriteButton>,
    private val itemSize: Float,
    private val itemHeight: Int,
    private val state: ReorderableLazyGridState,
    private val fragment: HomeFragment,
    private val view: View,
    private val context: Context
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Throws IndexOutOfBoundsException if index is outside items.
        val item = items[index]
        // Modifier applied while the item is being dragged
        val draggingModifier = with(scope) { Modifier.animateItemPlacement() }
            .width(itemSize.dp)
            .height(itemHeight.dp)
        // Arguments are positional: the state, the item as key, a cell modifier with only the
        // height, then draggingModifier.
        ReorderableItem(
            state,
            item,
            Modifier
                .height(itemHeight.dp),
            draggingModifier,
            false
        ) { isDragging ->
            FavouriteButtonItem(
                fragment = fragment,
                item = item,
                itemHeight = itemHeight,
                itemSize = itemSize,
                view = view,
                context = context
            )(this, isDragging)
        }
    }
}
