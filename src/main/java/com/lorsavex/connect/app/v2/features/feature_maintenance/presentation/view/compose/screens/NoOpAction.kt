/*
 * A shared click callback that does nothing, for rows with no action.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

object NoOpAction: Function0<Unit> {
    override fun invoke() {
     //No operation
    }
}
