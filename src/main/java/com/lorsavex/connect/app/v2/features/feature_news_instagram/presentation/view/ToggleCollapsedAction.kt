/*
 * Click handler that inverts the collapsed flag; composables reading it recompose with the new
 * value.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState

class ToggleCollapsedAction(private val isCollapsed: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isCollapsed.value = !isCollapsed.value
    }
}
