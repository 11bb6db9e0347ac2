/*
 * Starts an upload for every photo still marked LOCAL and writes each returned file back into the
 * maintenance issue state through the upload callback; photos with any other status are skipped.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.manageFileUpload
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun MaintenanceIssuesViewModel.uploadLocalPhotos(photos: List<File>) {
    coroutineScope {
        photos.forEach { photo ->
            if (photo.status == File.Status.LOCAL) {
                // The callback flips refresh so that each update differs from the previous state
                // and the state flow emits it. It replaces only the attachment whose id matches
                // this photo. If there is no current issue, it stays null.
                manageFileUpload(photo) { updatedFile ->
                    // Swap the uploaded file into the current issue's attachments and toggle refresh
                    _maintenanceIssuesState.update { currentState ->
                        currentState.copy(
                            refresh = !currentState.refresh,
                            currentIssue = currentState.currentIssue?.copy(
                                attachments = currentState.currentIssue?.attachments?.map {
                                    if (it.id == photo.id) updatedFile else it
                                } ?: emptyList()
                            )
                        )
                    }
                }
            }
        }
    }
}
