/*
 * Callback that stores a laid-out node's top-left corner, in root coordinates, into shared Compose
 * state, replacing the previous value each time it runs.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Tracks component position
 */
class ComponentPositionTracker(
    private val componentPosition: MutableState<Offset>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        componentPosition.value = coords.localToRoot(Offset.Zero)
    }
}
