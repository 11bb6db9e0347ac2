/*
 * Top app bar for the profile tab, titled with the profile string.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar

@Composable
internal fun ProfileTabTopBar(fragment: ProfileTabFragment) =
  AlkCenterAlignedTopAppBar(
      title = stringResource(R.string.profile),
      onBackClick = { fragment.requireActivity().onBackPressed() },
  )
