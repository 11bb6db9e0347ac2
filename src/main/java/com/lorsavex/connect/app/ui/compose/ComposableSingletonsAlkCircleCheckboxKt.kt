package com.lorsavex.connect.app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

/**
 * Keeping the lambda in an object lets every checked checkbox reuse one instance.
 */
@Suppress("ClassName", "PropertyName")
internal object ComposableSingletonsAlkCircleCheckboxKt {
  // Content shown inside the checkbox's AnimatedVisibility when it is checked
  internal val checkedIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.success_filled),
      contentDescription = "Checked"
    )
  }
}
