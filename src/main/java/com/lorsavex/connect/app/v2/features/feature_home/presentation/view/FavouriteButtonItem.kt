/*
 * Draws one favourite button in the reorderable home grid. It calls the fragment's FavouriteButton
 * composable, sized from itemHeight and itemSize in dp, and opens the feature through
 * FeatureOpenAction when tapped. A shadow rises while the button is dragged. The caller passes in
 * the isDragging flag from the ReorderableItem block.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.Context
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton

internal class FavouriteButtonItem(
    private val fragment: HomeFragment,
    private val item: FavouriteButton,
    private val itemHeight: Int,
    private val itemSize: Float,
    private val view: View,
    private val context: Context
) {

    @Composable
    operator fun invoke(
        scope: BoxScope,
        isDragging: Boolean
    ) {
        // Animates between 0dp and 2dp, so the shadow grows smoothly when a drag starts and fades
        // when it ends.
        val elevation = animateDpAsState(
            targetValue = if (isDragging) 2.dp else 0.dp
        )

        // A new FeatureOpenAction is built on every recomposition, holding the same view, item,
        // context and fragment.
        fragment.FavouriteButton(
            text = item.tabId,
            modifier = Modifier
                .height(itemHeight.dp)
                .width(itemSize.dp)
                .shadow(elevation = elevation.value)
                .clickable(
                    onClick = FeatureOpenAction(
                        view,
                        item,
                        context,
                        fragment
                    )
                )
        )
    }
}
