/*
 * Holds three composable lambdas that each draw a filled Close icon tinted with the
 * v3_lorsavex_blue color resource and no content description. Each lambda is created once with the
 * object and exposed through a getter, so callers receive the same instance every time.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

internal object ComposableSingletonsTaskFilterFragmentKt {
  /**
   * colorResource reads the color inside composition, so this lambda may only run from a
   * composable context.
   */
  private val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        tint = colorResource(R.color.v3_lorsavex_blue)
    )

  }

  /**
   * @suppress
   */
  internal val closeIcon: @Composable () -> Unit
    get() = closeIconLambda

  private val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        tint = colorResource(R.color.v3_lorsavex_blue)
    )

  }

  /**
   * @suppress
   */
  internal val `lambda-2`: @Composable () -> Unit
    get() = lambda2

  private val lambda3: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        tint = colorResource(R.color.v3_lorsavex_blue)
    )

  }

  /**
   * @suppress
   */
  internal val `lambda-3`: @Composable () -> Unit
    get() = lambda3
}
