/*
 * Builds a full-size PreviewView with the given scale type. It binds a new CameraX Preview to that
 * view's surface provider and reports the Preview to onUseCase before returning the view.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.content.Context
import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView

private class CameraPreviewViewFactory(
    private val onUseCase: (UseCase) -> Unit,
    private val scaleType: PreviewView.ScaleType,
) : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView {
        return PreviewView(context).apply {
            // The qualified this is needed because inside apply a bare scaleType refers to the
            // view's own property.
            this.scaleType = this@CameraPreviewViewFactory.scaleType
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val preview = Preview.Builder()
                .build()
                .also { preview -> preview.setSurfaceProvider(this.surfaceProvider) }
            onUseCase(preview)
        }
    }
}
