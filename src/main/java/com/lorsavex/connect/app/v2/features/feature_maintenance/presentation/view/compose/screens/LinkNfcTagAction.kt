/*
 * A click callback that starts NFC tag linking for a room checklist. It passes the maintenance
 * item type, the checklist's id and name, and an OnNfcTagLinked callback to the host activity's
 * NFC bottom view.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity

import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType

class LinkNfcTagAction(private val activity : Activity,private val roomChecklist: RoomChecklist,
                       private val viewModel: MaintenanceRoomsDashboardViewModel): Function0<Unit> {
    /**
     * The host found from the given activity is cast to MainTabActivity. A null checklist name is
     * replaced before the call.
     */
    override fun invoke() {
       (activity.findActivity() as MainTabActivity).showNfcBottomView(NfcItemType.MAINTENANCE, roomChecklist.id, roomChecklist.name ?: "", OnNfcTagLinked(viewModel))
    }

}
