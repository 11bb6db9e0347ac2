/*
 * Passes every call straight through to the supplied onClick callback.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

private class GalleryButtonSecondClickAdapter(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
