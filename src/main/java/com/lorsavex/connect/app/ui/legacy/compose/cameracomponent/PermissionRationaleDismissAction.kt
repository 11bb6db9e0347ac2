package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

/**
 * Logic to close the permission rationale dialog
 */
private class PermissionRationaleDismissAction(private val onDismissRequest: () -> Unit) :
    Function0<Unit> {
    /**
     * Only closes the rationale dialog. It neither requests the permission nor opens settings.
     */
    override fun invoke() {
        onDismissRequest()
    }
}
