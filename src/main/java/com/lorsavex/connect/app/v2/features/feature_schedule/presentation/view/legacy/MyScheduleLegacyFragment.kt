/*
 * Hosts the schedule feature's Compose navigation inside a Hilt fragment. It returns a ComposeView
 * whose content starts MyScheduleNavigation at the constructor's route, which defaults to the main
 * schedule screen.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.navigation.MyScheduleNavigation
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.navigation.MyScheduleScreens
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyScheduleLegacyFragment(
    private val startDestination: String = MyScheduleScreens.MainScheduleScreen.route
) : Hilt_MyScheduleLegacyFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    return ComposeView(requireContext()).apply {
      setContent {
        // Inside apply, this is the ComposeView, so navigation gets both the host activity and the
        // view that holds it.
        MyScheduleNavigation(startDestination, requireActivity(), this)
      }
    }
  }
}
