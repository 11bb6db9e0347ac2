/*
 * Holds one composable that renders the subtitle with fixed text.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAlkDateCaptionKt {
  internal var sampleSubtitle: @Composable () -> Unit = { AlkSubtitle("Test") }
}
