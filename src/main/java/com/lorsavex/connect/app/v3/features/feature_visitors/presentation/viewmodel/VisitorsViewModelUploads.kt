/*
 * Uploads the LOCAL files of a list one after another. After each upload it swaps the updated file
 * into the selected visitor's attachments and recomputes whether the save button is enabled.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.manageFileUpload

import kotlinx.coroutines.flow.update

internal suspend fun VisitorsViewModel.uploadPhotosSequentially(photos: List<File>) {
  photos
    .filter { it.status == File.Status.LOCAL }
    .forEach {
      // Files are matched by id, and a null selected visitor stays null. Toggling refresh makes
      // the new visitor differ from the old one even when the attachments compare equal.
      manageFileUpload(file = it) { modifiedFile ->
        _selectedVisitor.update { domainModel ->
          domainModel?.copy(
            attachments =
            domainModel.attachments.map { file ->
              if (file.id == it.id) modifiedFile else file
            },
            refresh = !domainModel.refresh,
          )
        }
        _detailsUiState.update { detailsModel ->
          detailsModel?.copy(enableButton = checkIfSaveButtonMustBeEnabled())
        }
      }
    }
}
