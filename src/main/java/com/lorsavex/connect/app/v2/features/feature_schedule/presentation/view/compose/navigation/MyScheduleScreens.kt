/*
 * Closed set of route strings for the schedule NavHost; each singleton holds one distinct route,
 * and the graph registers one destination per route.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.navigation

sealed class MyScheduleScreens(
    val route: String
) {
    object MainScheduleScreen: MyScheduleScreens(route = "my_schedule_main_screen")
    object Roster: MyScheduleScreens(route = "my_schedule_roster")
    object Appointments: MyScheduleScreens(route = "my_schedule_appointments")
    object LeaveRequest: MyScheduleScreens(route = "my_schedule_leaves")
}
