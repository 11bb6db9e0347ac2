/*
 * No-argument callback that sets the shared flag to show the reactions picker; repeated calls
 * leave it true.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState

/**
 * Shows reactions picker
 */
class ShowReactionsPickerAction(
    private val showReactionsPicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showReactionsPicker.value = true
    }
}
