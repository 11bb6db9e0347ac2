package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState

/**
 * Function handler used to hide the reactions picker.
 *
 * @property showReactionsPicker [MutableState] representing the visibility state of the picker.
 */
class NewsFeedReactionsPickerCloseAction(
    private val showReactionsPicker: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Writing the state recomposes its readers. Calling this when the value is already false
        // changes nothing.
        showReactionsPicker.value = false
    }
}
