/*
 * A shared function value that does nothing, for places that need a callback.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

object MainScreenNoOpAction : () -> Unit {
    override fun invoke() {}
}
