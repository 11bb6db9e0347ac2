/*
 * Renders the camera dialog body as a full-size box holding CameraView, which gets both view
 * models and a dismiss callback that forwards to the handler given at construction.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraViewModel

/**
 * Alk Camera Dialog Content implementation for AlkCameraDialog
 */
private class AlkCameraDialogContent(
    private val viewModel: CameraViewModel,
    private val cameraSharedViewModel: CameraSharedViewModel,
    private val onDismissRequest: () -> Unit,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, as content(), from
     * composable code.
     */
    @Composable
    operator fun invoke() {
        // Top-start alignment pins the camera view to the upper-left corner when it is smaller
        // than the box.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            content = {
                CameraView(
                    model = viewModel,
                    sharedViewModel = cameraSharedViewModel,
                    onDismiss = { onDismissRequest() },
                )
            },
        )
    }
}
