/*
 * Exposes a paged stream of login requests, produced by running the use case with no input. The
 * stream is built once, when the view model is created. A UI state starting with no selected
 * request is also exposed.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo
import com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase.GetLoginRequestsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class InAppLoginRequestListViewModel @Inject constructor(
    getLoginRequestsUseCase: GetLoginRequestsUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(InAppLoginRequestsUIState())
    val uiState: StateFlow<InAppLoginRequestsUIState> = _uiState

    /**
     * cachedIn keeps loaded pages in viewModelScope, so new collectors, such as a screen recreated
     * after rotation, reuse them instead of starting a fresh load; the cache lasts until the view
     * model is cleared.
     */
    val loginRequestsFlow: Flow<PagingData<LoginRequestInfo>> =
        getLoginRequestsUseCase.execute(Unit)
            .cachedIn(viewModelScope)
}
