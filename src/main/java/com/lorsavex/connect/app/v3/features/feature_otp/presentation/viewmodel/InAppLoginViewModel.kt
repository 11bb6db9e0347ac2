/*
 * Holds the login request being answered and sends the user's approve or deny decision for it.
 * setInAppLoginData must run before onLoginGranted: the decision is sent with the stored token.
 * The result is reported to observers as a success or failure side effect.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData
import com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase.ApproveLoginUseCase
import com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase.ApproveLoginUseCaseInput

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InAppLoginViewModel @Inject constructor(
    private val approveLoginUseCase: ApproveLoginUseCase
): AlkBaseViewModel() {

    /**
     * Starts with every field null, so a decision made before any request is set is dropped.
     */
    private val _inAppLoginDataUIState: MutableStateFlow<InAppLoginDataUIState> =
        MutableStateFlow(InAppLoginDataUIState(null, null, null))
    val inAppLoginDataUIState: StateFlow<InAppLoginDataUIState> get() = _inAppLoginDataUIState

    fun onLoginGranted(granted: Boolean) {
        viewModelScope.launch {
            // With no request set, the coroutine ends without calling the use case or emitting any
            // side effect.
            val inAppLoginId = inAppLoginDataUIState.value.id ?: return@launch

            // Only Success and Error produce a side effect; any other Resource state is ignored.
            when (approveLoginUseCase.executeAsync(ApproveLoginUseCaseInput(inAppLoginId, granted))) {
                is Resource.Success -> _sideEffectChannel.send(SideEffect.OperationSuccess(""))
                is Resource.Error -> _sideEffectChannel.send(SideEffect.OperationFailure(""))
                else -> { }
            }
        }
    }

    fun setInAppLoginData(inAppLoginData: InAppLoginRequestData) {
        // Replaces the whole state, storing the request's token as the id and expires_at as
        // expiredIn.
        _inAppLoginDataUIState.value = InAppLoginDataUIState(
            id =  inAppLoginData.token,
            time = inAppLoginData.time,
            expiredIn = inAppLoginData.expires_at
        )
    }
}
