/*
 * Holds a sample composable that renders AlkTitle with the fixed text "Test".
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.Composable

// ─── ComposableSingletonsAlkTitle ────────────────────────────────────────────────────────────────

object ComposableSingletons_AlkTitleKt {

  internal val sampleTitle =
      @Composable {
            AlkTitle(text = "Test")
          }
}
