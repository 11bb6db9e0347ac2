/*
 * Callback object that only sets the shared expanded flag to false, closing whatever it controls.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState

internal class CollapseMenuAction constructor(
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        this.expanded.value = false
    }
}
