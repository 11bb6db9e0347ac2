/*
 * Used as a no-argument callback that flips the shared Compose boolean state on each call.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState

/** Alterna el estado de colapso */
internal class CollapsedToggle(
    private val isCollapsed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCollapsed.value = !isCollapsed.value
    }
}
