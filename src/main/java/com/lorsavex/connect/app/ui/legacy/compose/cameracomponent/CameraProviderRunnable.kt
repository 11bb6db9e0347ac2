package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import kotlin.Result
import kotlin.coroutines.Continuation

internal class CameraProviderRunnable(
    private val continuation: Continuation<ProcessCameraProvider>,
    private val future: ListenableFuture<ProcessCameraProvider>
): java.lang.Runnable {
    /**
     * Resumes the suspended caller with the provider or its failure. get() blocks until the future completes.
     */
    override fun run() {
        continuation.resumeWith(runCatching { future.get() })
    }
}
