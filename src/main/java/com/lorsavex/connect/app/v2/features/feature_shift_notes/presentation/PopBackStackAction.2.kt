/*
 * Invoking it pops the current destination off the NavHostController's back stack, for use as a
 * back or close callback.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
