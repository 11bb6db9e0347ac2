/*
 * Holds the state of a form that creates a new concierge package or edits an existing one, and
 * exposes it as a StateFlow for the UI to observe. Every user edit replaces one field of
 * newPackage through copy and then recomputes whether submitting is allowed. Loading details
 * switches the form into editing mode and stores the loaded package both as the editable copy and
 * as the baseline that shows whether anything changed. New attachments are shown at once and then
 * uploaded, each result replacing its file by id. Submitting chooses update or save from isEditing
 * and reports the outcome through processFinishedOk.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.graphql.type.ConciergePackageType
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.manageFileUpload
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.GuestLocationModel
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.HotelModel
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.GetConciergePackageDetailsUseCase
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.SaveConciergePackageUseCase
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.UpdateConciergePackageUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConciergePackageFormViewModel @Inject constructor(
    private val getConciergePackageDetailsUseCase: GetConciergePackageDetailsUseCase,
    private val saveConciergePackageUseCase: SaveConciergePackageUseCase,
    private val updateConciergePackageUseCase: UpdateConciergePackageUseCase
) : ViewModel() {
    /**
     * The only mutable state. Changes are made by copying the state, so the flow emits a new
     * value; update applies each copy atomically.
     */
    private val _uiState = MutableStateFlow(ConciergePackageFormUiState())
    /**
     * Read-only view of the same flow, so reading uiState.value and _uiState.value gives the same
     * object.
     */
    val uiState: StateFlow<ConciergePackageFormUiState> = _uiState

    /**
     * Recomputes enableSubmitButton from the latest state, so it must run after the field change
     * it depends on.
     */
    private fun checkButton() {
        _uiState.update { it.copy(enableSubmitButton = checkIfButtonMustBeEnabled()) }
    }

    // Requires the mandatory fields (new package) or a change (editing), and every attachment already uploaded
    fun checkIfButtonMustBeEnabled(): Boolean {
        with(uiState.value.newPackage) {
            return if (!_uiState.value.isEditing){
                // For a new package, a null or empty guest name, hotel id or location id blocks
                // saving; for example, guestName "" returns false before attachments are checked.
                if (guestName.isNullOrEmpty() ||
                    hotel?.id.isNullOrEmpty() ||
                    guestLocation?.id.isNullOrEmpty() ||
                    hotel?.id.isNullOrEmpty())
                    return false
                // LORSAVEX and ATTACHED both count as uploaded. all() is true for an empty list, so
                // having no attachments never blocks saving.
                if (attachments.all { it.status == File.Status.LORSAVEX || it.status == File.Status.ATTACHED })
                    return true
                false
            } else {
                // The form is compared with == against the package stored by
                // getConciergePackageDetails. Equal means there is nothing to submit, so the
                // button stays disabled.
                if (uiState.value.selectedPackage == this) {
                    return false
                }
                if (attachments.all { it.status == File.Status.LORSAVEX || it.status == File.Status.ATTACHED })
                    return true
                return false
            }
        }
    }

    private fun endProcess(withError: Boolean) {
        _uiState.update {
            it.copy(
                processFinishedOk = !withError
            )
        }
    }

    /**
     * Only files with status LOCAL are passed to manageFileUpload. coroutineScope returns only
     * after every child coroutine started inside it has finished.
     */
    private suspend fun uploadPhotosSequentially(photos: List<File>) {
        coroutineScope {
            photos.forEach { file ->
                if (file.status == File.Status.LOCAL) {
                    manageFileUpload(file) { returnedFile ->
                        _uiState.update { currentState ->
                            val updatedAttachments = currentState.newPackage.attachments.map {
                                // The returned file replaces the entry with the same id. If the
                                // user deleted that file before its upload finished, no entry
                                // matches and the result is dropped.
                                if (it.id == file.id) returnedFile else it
                            }
                            currentState.copy(
                                newPackage = currentState.newPackage.copy(
                                    attachments = updatedAttachments)
                            )
                        }
                        // Rechecked after each result, so the button turns on only when the last
                        // pending file comes back as ATTACHED or LORSAVEX.
                        _uiState.update { it.copy(enableSubmitButton = checkIfButtonMustBeEnabled()) }
                    }
                }
            }
        }
    }

    /**
     * Suspends until the uploads finish, so it must be called from a coroutine. The files are
     * appended before uploading so the UI lists them immediately; for example, 2 existing plus 3
     * new files gives 5 entries.
     */
    suspend fun addMoreFiles(files: List<File>) {
        val updatedAttachments = uiState.value.newPackage.attachments.toMutableList()
        updatedAttachments.addAll(files)
        _uiState.update { currentState ->
            currentState.copy(
                newPackage = currentState.newPackage.copy(attachments = updatedAttachments),
                enableSubmitButton = false
            )
        }
        uploadPhotosSequentially(files)
    }

    /**
     * Removes every attachment with this id, including any duplicates.
     */
    fun deleteFile(fileId: String) {
        val updatedAttachments = uiState.value.newPackage.attachments.toMutableList()
        updatedAttachments.removeAll { it.id == fileId }
        _uiState.update { currentState ->
            currentState.copy(
                newPackage = currentState.newPackage.copy(attachments = updatedAttachments)
            )
        }
        // Deleting the only file that is still LOCAL can enable the button.
        checkButton()
    }

    /**
     * Runs synchronously through executeSync on the caller's thread, with loading true for the
     * whole call.
     */
    fun getConciergePackageDetails(selectedConciergeId: String) {
        // isEditing is set before the request, so it stays true even if loading fails.
        _uiState.value = _uiState.value.copy(loading = true, isEditing = true)
        when (val response = getConciergePackageDetailsUseCase.executeSync(selectedConciergeId)) {
            is Resource.Success -> {
                val data = response.data
                if (data != null) {
                    // The same data becomes both the editable copy and the baseline. That makes
                    // the edit-mode check return false until a field differs.
                    _uiState.value = _uiState.value.copy(
                        newPackage = data,
                        selectedPackage = data
                    )
                }
            }
            is Resource.Error -> _uiState.value = _uiState.value.copy(errorLoadingDetails = true)
            else -> {}
        }
        _uiState.value = _uiState.value.copy(loading = false)
    }

    fun onSubmitButtonPressed() {
        viewModelScope.launch {
            // processFinishedOk is reset to null so observers see a fresh true or false for this
            // attempt.
            _uiState.update { it.copy(loading = true, processFinishedOk = null) }
            // Both use cases receive the whole current newPackage. Only the isEditing flag decides
            // between updating and saving.
            val response =
                if (uiState.value.isEditing) updateConciergePackageUseCase.executeAsync(uiState.value.newPackage)
                else saveConciergePackageUseCase.executeAsync(uiState.value.newPackage)
            when (response) {
                is Resource.Success -> endProcess(false)
                is Resource.Error -> {
                    _uiState.update { it.copy(loading = false) }
                    endProcess(true)
                }
                else -> {}
            }
        }
    }

    /**
     * Like the other setters, this applies the change in a coroutine on viewModelScope, so it
     * lands after the call returns. checkButton then runs in the same coroutine after the update.
     */
    fun updateArrivedAt(arrivedAt: Date) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = currentState.newPackage.copy(arrivedAt = arrivedAt)
                )
            }
            checkButton()
        }
    }

    fun updateDeliveredBy(deliveredBy: String) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = _uiState.value.newPackage.copy(deliveredBy = deliveredBy)
                )
            }
            checkButton()
        }
    }

    fun updateGuestName(guestName: String) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = currentState.newPackage.copy(guestName = guestName)
                )
            }
            checkButton()
        }
    }

    /**
     * Choosing a hotel with a different id, including when none was set, clears the location right
     * away. A new package then cannot be submitted until a location is chosen. Re-selecting the
     * same hotel keeps the location.
     */
    fun updateGuestSite(hotel: HotelModel) {
        if (hotel.id != uiState.value.newPackage.hotel?.id) {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = currentState.newPackage.copy(
                        guestLocation = null
                    )
                )
            }
        }

        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = currentState.newPackage.copy(
                        hotel = hotel
                    )
                )
            }
            checkButton()
        }
    }

    /**
     * Accepts null, which makes the new-package check fail until a location is set.
     */
    fun updateLocation(guestLocation: GuestLocationModel?) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = currentState.newPackage.copy(guestLocation = guestLocation)
                )
            }
            checkButton()
        }
    }

    fun updateNotes(notes: String) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = currentState.newPackage.copy(notes = notes)
                )
            }
            checkButton()
        }
    }

    /**
     * The count is stored exactly as given, with no range check here.
     */
    fun updateNumberOfPackages(numberOfPackages: Int) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = _uiState.value.newPackage.copy(numberOfPackages = numberOfPackages)
                )
            }
            checkButton()
        }
    }

    fun updatePackageType(conciergePackageType: ConciergePackageType) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = _uiState.value.newPackage.copy(packageType = conciergePackageType)
                )
            }
            checkButton()
        }
    }

    fun updateStatus(packageStatus: ConciergePackageStatus) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = _uiState.value.newPackage.copy(status = packageStatus)
                )
            }
            checkButton()
        }
    }

    fun updateTrackingNumber(trackingNumber: String) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = _uiState.value.newPackage.copy(trackingNumber = trackingNumber)
                )
            }
            checkButton()
        }
    }

    /**
     * Stored as typed, with no format check here.
     */
    fun updateTrackingUrl(trackingUrl: String) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    newPackage = currentState.newPackage.copy(trackingUrl = trackingUrl)
                )
            }
            checkButton()
        }
    }
}
