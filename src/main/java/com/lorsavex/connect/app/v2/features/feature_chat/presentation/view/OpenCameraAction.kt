/*
 * Sets the shared openingCamera state to true, as a no-argument callback for UI code that observes
 * it.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class OpenCameraAction(
  private val openingCamera: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
                openingCamera.value = true
            }
}
