/*
 * Holds one composable lambda that draws the left-arrow drawable as an icon tinted with the blue
 * color resource. As an object property it is built once and reused as the same instance.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.toolbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

// Back icon shown by the concierge default toolbar
@Suppress("ObjectPropertyName")
object ComposableSingletons_ConciergeDefaultToolbarKt {
  /**
   * The description "back" is a fixed literal, not a string resource, so it is not localized.
   */
  internal val backIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.arrow_left_1),
            contentDescription = "back", tint = colorResource(id = R.color.v3_lorsavex_blue))
    }
}
