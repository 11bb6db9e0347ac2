/*
 * Starts an upload for each photo with LOCAL status and skips the rest. Each upload callback
 * updates the selected supplier first, then the save-button flag in the details UI state.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.manageFileUpload
import kotlinx.coroutines.flow.update

// Uploads each local photo and swaps the uploaded file into the supplier's attachments.
internal fun SupplierDetailsViewModel.uploadPhotosSequentially(photos: List<File>) {
    photos.forEach { file ->
        if (file.status == File.Status.LOCAL) {
            manageFileUpload(file) { returnedFile ->
                _selectedSupplier.update {
                    // Flipping refresh makes the new supplier value always differ from the old
                    // one, so the state flow emits even when the swapped attachment compares
                    // equal.
                    it.copy(
                        attachments = it.attachments.map { f ->
                            if (f.id == file.id) returnedFile else f
                        },
                        refresh = !it.refresh
                    )
                }
                _detailsUiState.update {
                    it.copy(enableButton = checkIfSaveButtonMustBeEnabled())
                }
            }
        }
    }
}
