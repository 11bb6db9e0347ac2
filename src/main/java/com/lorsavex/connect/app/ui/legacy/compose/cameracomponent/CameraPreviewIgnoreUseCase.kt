package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.camera.core.UseCase

/**
 * Default no-op use case callback for CameraPreview
 */
private object CameraPreviewIgnoreUseCase : Function1<UseCase, Unit> {
    /**
     * Ignores the use case, for callers that don't need a handle to it.
     */
    override operator fun invoke(useCase: UseCase) {}
}
