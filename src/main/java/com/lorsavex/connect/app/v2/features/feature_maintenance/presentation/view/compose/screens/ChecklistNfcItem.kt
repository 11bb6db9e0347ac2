/*
 * Renders one list row for a room checklist: a full action button, with 4 dp of space above and 20
 * dp below. The button's label shows whether the checklist already has an NFC tag. Its click runs
 * a LinkNfcTagAction, which opens the NFC linking flow and later updates the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.buttons.AlkActionButton
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

// Content of the list item that links the checklist to an NFC tag
@Composable
fun LazyItemScope.ChecklistNfcItem(roomChecklist: RoomChecklist, activity: Activity,
                                   viewModel: MaintenanceRoomsDashboardViewModel
    ) {
    Spacer(Modifier.height(4.dp))
    // The label switches on hasNfcTag, but the click handler is attached in both cases, so a
    // linked checklist can still start linking again.
    AlkActionButton(text = stringResource(if (roomChecklist.hasNfcTag) R.string.nfc_linked else R.string.link_nfc_tag), iconLeft = R.drawable.v3_nfc,
        onClick = LinkNfcTagAction(activity, roomChecklist, viewModel)
    )
    Spacer(Modifier.height(20.dp))
}
