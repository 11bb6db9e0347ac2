/*
 * Draws the enabled favourite buttons as a four-column lazy grid that can be rearranged by a
 * long-press drag. One reorder state drives both the drag modifiers and the grid's scroll state.
 * GridContentLambda builds the cells from the same button list, sizes, fragment, view and context.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.Context
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import kotlin.math.ceil
import org.burnoutcrew.reorderable.ReorderableLazyGridState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable

@OptIn(ExperimentalFoundationApi::class)
class GridContent(
    private val state: ReorderableLazyGridState,
    private val nonNullFavouriteButtons: List<FavouriteButton>,
    private val itemHeight: Int,
    private val itemSize: Float,
    private val fragment: HomeFragment,
    private val view: View,
    private val context: Context
) {
    @Composable
        operator fun invoke() {
        LazyVerticalGrid(
            GridCells.Fixed(4), // Cambia esto para mostrar más o menos elementos por fila
            Modifier
                .reorderable(state)
                .detectReorderAfterLongPress(state)
                .wrapContentHeight()
                .height((ceil((nonNullFavouriteButtons.filter { it.enabled }.size / 4.toDouble()) * itemHeight).dp),),
            state = state.gridState,
            content = GridContentLambda(nonNullFavouriteButtons, itemSize, itemHeight, state, fragment, view, context)
        )
    }
}
