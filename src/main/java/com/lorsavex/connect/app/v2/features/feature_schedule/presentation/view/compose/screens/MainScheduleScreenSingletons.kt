/*
 * Holds two composable item bodies for lazy lists, each drawing a divider with 12 dp of space
 * above and below it.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MainScheduleScreenSingletons {
  val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
     Divider(modifier = Modifier.padding(vertical = 12.dp))
  }

  /**
   * Draws the same padded divider as lambda-1, so either gives the same output.
   */
  val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
     Divider(modifier = Modifier.padding(vertical = 12.dp))
  }
}
