/*
 * Loads one concierge package and changes its status, publishing each step through a single state
 * flow that the screen observes. setSelectedConciergeId fills selectedPackage and the loading and
 * error flags. updatePackageStatus builds on that package, so it expects the details to have
 * loaded first. A status request stays recorded in nextRequestedStatus until the update call
 * returns, and further requests are refused meanwhile.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.GetConciergePackageDetailsUseCase
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.UpdateConciergePackageUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

@HiltViewModel
class ConciergeDetailViewModel @Inject constructor(
    private val getConciergePackageDetailsUseCase: GetConciergePackageDetailsUseCase,
    private val updateConciergePackageUseCase: UpdateConciergePackageUseCase,
) : ViewModel() {

    private val _uiState: MutableStateFlow<ConciergeDetailUIState> = MutableStateFlow(ConciergeDetailUIState())
    val uiState: StateFlow<ConciergeDetailUIState> = _uiState

    fun setSelectedConciergeId(selectedConciergeId: String) {
        // Loading is raised before the fetch. The fetch runs in the calling thread rather than a
        // coroutine, so the caller waits for it.
        _uiState.value = _uiState.value.copy(loadingDetails = true)
        when (val response = getConciergePackageDetailsUseCase.executeSync(selectedConciergeId)) {
            is Resource.Success -> {
                // A success without data counts as a load error and keeps the previous
                // selectedPackage.
                response.data?.let {
                    _uiState.value = _uiState.value.copy(selectedPackage = it, errorLoadingDetails = false)
                    _uiState.value = _uiState.value.copy(loadingDetails = false)
                } ?: run {
                    _uiState.value = _uiState.value.copy(errorLoadingDetails = true)
                    _uiState.value = _uiState.value.copy(loadingDetails = false)
                }
            }
            is Resource.Error -> {
                _uiState.value = _uiState.value.copy(errorLoadingDetails = true)
                _uiState.value = _uiState.value.copy(loadingDetails = false)
            }
            else -> {}
        }
    }

    fun updatePackageStatus(newConciergePackageStatus: ConciergePackageStatus) {
        viewModelScope.launch {
            // Ignores the call while another update is pending or when the status would not
            // change. For example, with status A and nothing pending, asking for A returns here
            // and asking for B goes ahead.
            if (uiState.value.nextRequestedStatus != null || newConciergePackageStatus == uiState.value.selectedPackage.status) {
                return@launch
            }

            _uiState.getAndUpdate { it.copy(nextRequestedStatus = newConciergePackageStatus) }

            val packageToUpdate = uiState.value.selectedPackage.copy(status = newConciergePackageStatus)
            // On success, only the held package's status changes and packageStatusUpdated is set.
            // On error, the status stays as it was. In both cases the pending marker is cleared so
            // new requests are accepted.
            when (val response = updateConciergePackageUseCase.executeAsync(packageToUpdate)) {
                is Resource.Success -> _uiState.getAndUpdate { it.copy(selectedPackage = it.selectedPackage.copy(status = newConciergePackageStatus), packageStatusUpdated = true, nextRequestedStatus = null) }
                is Resource.Error -> _uiState.getAndUpdate { it.copy(nextRequestedStatus = null) }
                else -> {}
            }
        }
    }
}
