/*
 * Returns a callback that pops the current destination off the navigation back stack when it is
 * invoked.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun PopBackStackAction(
    navController: NavHostController
) = {
    navController.popBackStack()
}
