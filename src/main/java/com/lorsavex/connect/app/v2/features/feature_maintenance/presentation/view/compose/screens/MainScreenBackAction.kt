/*
 * Wraps a back-navigation callback as a plain function value and forwards each call to it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

class MainScreenBackAction(
    private val onBackNavigation: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackNavigation()
    }
}
