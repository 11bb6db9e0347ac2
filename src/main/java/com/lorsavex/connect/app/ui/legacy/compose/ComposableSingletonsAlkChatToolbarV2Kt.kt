/*
 * Holds composable lambdas that draw the chat toolbar with fixed sample arguments, plus empty Box
 * bodies. Each one is a mutable var on a single shared object, so assigning a new lambda changes
 * what every reader renders from then on.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAlkChatToolbarV2Kt {
  internal var toolbarPreview: @Composable () -> Unit = {
    AlkChatToolbarV2("Test", "", false)
  }

  /**
   * Fills a slot with an empty Box that draws nothing, like lambda_6.
   */
  internal var lambda_2: @Composable () -> Unit = { Box(Modifier) }

  internal var lambda_3: @Composable () -> Unit = { AlkChatToolbarV2("Test", "", false) }

  /**
   * The BoxScope receiver lets this be passed where BoxScope content is expected, and it still
   * draws only an empty Box.
   */
  internal var emptyBadgedBoxContent: @Composable BoxScope.() -> Unit = {
    Box(Modifier)
  }

  internal var lambda_5: @Composable () -> Unit = { AlkChatToolbarV2("Test", "", false) }

  internal var lambda_6: @Composable () -> Unit = { Box(Modifier) }

  internal var lambda_7: @Composable () -> Unit = {
    AlkChatToolbarV2("Test", "", false)
  }

  /**
   * Same sample toolbar, plus one add-icon button whose action does nothing when tapped.
   */
  internal var toolbarWithAddButton: @Composable () -> Unit = {
    AlkChatToolbarV2("Test", "", false,
        buttons = listOf(AlkToolbarButton(Icons.Filled.Add, modifier = Modifier, action = {})))
  }
}
