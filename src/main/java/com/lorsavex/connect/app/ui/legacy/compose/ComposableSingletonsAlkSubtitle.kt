/*
 * Holds a sample composable that renders AlkSubtitle with the fixed text "Test".
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.Composable

// ─── ComposableSingletonsAlkSubtitle ─────────────────────────────────────────────────────────────

object ComposableSingletons_AlkSubtitleKt {

  internal val sampleSubtitle =
      @Composable {
            AlkSubtitle(text = "Test")
          }
}
