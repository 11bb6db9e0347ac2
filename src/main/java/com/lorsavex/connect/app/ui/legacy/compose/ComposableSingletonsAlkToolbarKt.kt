/*
 * Holds a composable lambda for the toolbar's back button that draws the filled back-arrow icon.
 * Its content description comes from the app's string resources, so it follows the current locale.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R

// ─── ComposableSingletonsAlkToolbarKt ────────────────────────────────────────────────────────────

object ComposableSingletons_AlkToolbarKt {

  /** White back-arrow icon for the toolbar navigation button. */
  internal val backArrowIcon =
      @Composable {
            // The tint is fixed to white instead of taken from the surrounding content colour, and
            // stringResource reads the description again on each composition.
            Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.content_description_back),
            tint = Color.White,
        )
          }
}
