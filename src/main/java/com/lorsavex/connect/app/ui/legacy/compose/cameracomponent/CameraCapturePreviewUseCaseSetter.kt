/*
 * Turns a UseCase callback into a write of shared preview state, storing each received use case
 * through the fragment's setter.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.camera.core.UseCase
import androidx.compose.runtime.MutableState

private class CameraCapturePreviewUseCaseSetter(
    private val previewUseCaseDelegate: MutableState<UseCase>,
) : (UseCase) -> Unit {
    override fun invoke(useCase: UseCase) {
        MaintenanceTaskCameraFragment.setPreviewUseCase(previewUseCaseDelegate, useCase)
    }
}
