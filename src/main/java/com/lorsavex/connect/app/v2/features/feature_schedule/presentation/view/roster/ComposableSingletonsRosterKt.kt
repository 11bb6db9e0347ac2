/*
 * Holds a shared composable that the roster's lazy list can append as an item, adding a fixed
 * extra-large vertical gap after the last entry.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.roster

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.lorsavex.connect.app.R

object ComposableSingletons_RosterKt {
  // Bottom spacer item for the roster list
  internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_xxl_7)))
  }
}
