/*
 * Builds the schedule feature's Compose navigation graph inside the app theme, mapping each
 * MyScheduleScreens route to its screen composable. One NavController is created here and handed
 * to every screen so they can move between these routes. Each destination also sets the host
 * activity's tab bar: shown on the main schedule screen, hidden on the other three, and skipped
 * entirely when the activity is not a MainTabActivity.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.navigation

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.AppointmentsBaseScreen
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.screens.MainScheduleScreen
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave.Leave
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.roster.Roster

/**
 * startDestination defaults to the main schedule route, but a caller may open the graph directly
 * on any of the four registered routes.
 */
@Composable
fun MyScheduleNavigation(
    startDestination: String = MyScheduleScreens.MainScheduleScreen.route,
    activity: Activity,
    parentView: View
) {
    // Remembered so the same controller and its back stack survive recomposition; it is the one
    // instance shared by the NavHost and all screens.
    val navController = rememberNavController()
    LorsavexTheme {
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier.fillMaxSize()
        ) {
            // The tab-bar call runs while this destination composes, so it repeats on every
            // recomposition; the as? cast makes it do nothing for other activity types.
            composable(MyScheduleScreens.MainScheduleScreen.route) {
                MainScheduleScreen(
                    navHostController = navController,
                    activity = activity,
                    parentView = parentView
                )
                (activity as? MainTabActivity)?.showTabBar(true)
            }

            composable(MyScheduleScreens.Roster.route) {
                Roster(
                    activity = activity,
                    navHostController = navController,
                    parentView = parentView)
                (activity as? MainTabActivity)?.showTabBar(false)
            }

            composable(MyScheduleScreens.Appointments.route) {
                AppointmentsBaseScreen(activity = activity, navHostController = navController)
                (activity as? MainTabActivity)?.showTabBar(false)
            }

            composable(MyScheduleScreens.LeaveRequest.route) {
                Leave(navHostController = navController)
                (activity as? MainTabActivity)?.showTabBar(false)
            }
        }
    }
}
