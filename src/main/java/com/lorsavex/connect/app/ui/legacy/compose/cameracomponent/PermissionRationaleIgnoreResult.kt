/*
 * Accepts a boolean permission result and discards it, doing nothing.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

/**
 * No-op permission result callback
 */
private object PermissionRationaleIgnoreResult : Function1<Boolean, Unit> {
    override operator fun invoke(result: Boolean) {}
}
