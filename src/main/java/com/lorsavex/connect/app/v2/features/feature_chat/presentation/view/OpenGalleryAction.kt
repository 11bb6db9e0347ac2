/*
 * Sets the shared openingGallery state to true, as a no-argument callback for UI code that
 * observes it.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class OpenGalleryAction(
  private val openingGallery: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
                openingGallery.value = true
            }
}
