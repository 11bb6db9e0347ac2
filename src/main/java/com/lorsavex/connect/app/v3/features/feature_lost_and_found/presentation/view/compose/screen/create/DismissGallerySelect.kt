/*
 * A function object that closes the gallery picker by setting its shared visibility state to
 * false.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState

class DismissGallerySelect(private val showGallerySelect: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showGallerySelect.value = false
    }
}
