/*
 * Receives the result of NFC tag linking and records success in the dashboard view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class OnNfcTagLinked(private val viewModel: MaintenanceRoomsDashboardViewModel) : Function1<Boolean, Unit> {
    override fun invoke(linked: Boolean) {
        // A false result leaves the view model untouched. This path can only ever set the flag to
        // true.
        if (linked) viewModel.setHasNfcTag(true)
    }

}
