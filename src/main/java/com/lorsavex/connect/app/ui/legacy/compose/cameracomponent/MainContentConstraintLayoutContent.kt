/*
 * Fills a ConstraintLayout with the captured image, a drawing canvas layered over it and a thin
 * gradient strip pinned to the bottom edge. CameraState flags drive the canvas: it receives
 * isEditing, clearLines and saveLines. It reports back through callbacks that make the fragment's
 * view model reset the clear flag or save the drawn bitmap under the current image URI. The
 * scope's helper hash is read before the children are laid out and compared afterwards, and
 * onHelpersChanged fires when the two values differ.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraState
import kotlin.collections.listOf

internal class MainContentConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val state: CameraState,
    private val fragment: MaintenanceTaskCameraFragment,
    private val dirty: Int
) {
    @Composable
    fun invoke() {
        val constraintLayoutScope = scope
        val helpersHashCode = constraintLayoutScope.helpersHashCode
        // reset runs before createRefs below, so the references made on the previous composition
        // are not carried into this pass.
        scope.reset()
        Image(
            painter = rememberAsyncImagePainter(state.imageUri),
            contentDescription = "Captured image",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        )
        val modifier = Modifier
            .fillMaxSize()
        // remember keyed on fragment keeps the clear-lines callback the same instance across
        // recompositions. The save callback is rebuilt on each pass, so it always captures the
        // current imageUri.
        AlkCanvas(
            modifier,
            null,
            state.isEditing,
            colorResource(id = R.color.v3_lorsavex_blue),
            state.clearLines,
            remember(fragment) { { fragment.viewModel.changeClearLines() } },
            state.saveLines,
            { bitmap: Bitmap ->
                fragment.viewModel.saveImage(bitmap, state.imageUri)
            },
        )
        val (reference) = constraintLayoutScope.createRefs()
        val stripModifier = Modifier
            .height(10.dp)
            .fillMaxWidth()
        // constrainAs is only reachable inside the layout scope, hence with(). Only the bottom is
        // linked, so the 10 dp strip rests on the parent's bottom edge.
        val bottomStripModifier = with(constraintLayoutScope) {
            stripModifier.constrainAs(reference) {
                bottom.linkTo(parent.bottom)
            }
        }
        // Faint shade fading in towards the bottom edge of the image
        val list = listOf(
            Color.Transparent,
            Color.Transparent,
            Color(0x337D7D7D),
        )
        Box(
            modifier = bottomStripModifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = list,
                    ),
                ),
        )
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
