/*
 * Forwards each invocation unchanged to the wrapped onClick callback.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

private class GalleryButtonFirstClickAdapter(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
