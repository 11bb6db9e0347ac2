package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class OnNfcTagLinked(private val viewModel: MaintenanceRoomsDashboardViewModel) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // A false result leaves the flag unchanged; this callback never clears it.
        if (p1) viewModel.setHasNfcTag(true)
    }

}
