/*
 * Builds the camera screen's root layout: a full-size white column whose click handler does
 * nothing, with the fragment's toolbar stacked above its main content. Both children get the value
 * of the shared CameraState holder. That value is read during composition, so the column
 * recomposes whenever the state changes.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraState

internal class CameraContentLambda(
    private val fragment: MaintenanceTaskCameraFragment,
    private val stateDelegate: State<CameraState>
) {

    @Composable
    fun invoke() {
        // The click handler is the shared no-op object, so taps on the background area are handled
        // but do nothing.
        val modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .clickable(
                onClick = ClickNoOpLambda
            )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            fragment.setUpToolbar(state = stateDelegate.value)
            // weight(1f) gives the main content all the height the toolbar leaves in the column.
            fragment.MainContent(
                modifier = Modifier
                    .weight(1f),
                state = stateDelegate.value
            )
        }
    }
}
