/*
 * Closes the photo viewer dialog by setting its shared visibility flag to false when invoked.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import androidx.compose.runtime.MutableState

internal class ClosePhotoViewerDialogAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
