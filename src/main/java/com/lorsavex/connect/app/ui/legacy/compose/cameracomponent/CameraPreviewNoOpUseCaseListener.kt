package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.camera.core.UseCase

/** Single shared no-op for optional camera preview UseCase callback. */
private object CameraPreviewNoOpUseCaseListener : (UseCase) -> Unit {
    /**
     * Drops the use case; pass a real listener to receive the Preview.
     */
    override fun invoke(useCase: UseCase) {
    }
}
