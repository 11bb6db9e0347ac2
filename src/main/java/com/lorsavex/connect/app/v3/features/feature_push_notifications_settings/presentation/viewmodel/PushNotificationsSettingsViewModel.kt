/*
 * Loads the user's push notification settings once on creation and exposes them, with a loading
 * flag, as state flows for the screen. Each toggle flips its local flag first, then saves both
 * current flags together through the update use case. A failed save flips only the toggled flag
 * back.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.model.PushNotificationsSettings
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.usecase.GetPushNotificationsSettingsUseCase
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.usecase.UpdatePushNotificationsSettingsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PushNotificationsSettingsViewModel @Inject constructor(
    private val getPushNotificationsSettingsUseCase: GetPushNotificationsSettingsUseCase,
    private val updatePushNotificationsSettingsUseCase: UpdatePushNotificationsSettingsUseCase
) : ViewModel() {

    /**
     * Starts the one-time load when the view model is created.
     */
    init {
        getPushNotificationsSettings()
    }

    private val _loadingData = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = _loadingData

    private val _onlyWhenRostered = MutableStateFlow(false)
    val onlyWhenRostered: StateFlow<Boolean> = _onlyWhenRostered

    private val _readReceiptsEnabled = MutableStateFlow(false)
    val readReceiptsEnabled: StateFlow<Boolean> = _readReceiptsEnabled

    /**
     * Clears the loading flag whether or not the fetch succeeds; on failure both flags keep their
     * false defaults.
     */
    private fun getPushNotificationsSettings() {
        viewModelScope.launch {
            val result = getPushNotificationsSettingsUseCase.executeAsync(Unit)
            if (result is Resource.Success) {
                _loadingData.value = false
                // A success with null data also leaves both flags false.
                _onlyWhenRostered.value = result.data?.muteUnlessRostered ?: false
                _readReceiptsEnabled.value = result.data?.readReceiptsEnabled ?: false
            } else {
                _loadingData.value = false
            }
        }
    }

    /**
     * Flips the flag before the save completes, so the switch moves at once.
     */
    fun updatePushNotificationsSettings(value: PushNotificationSettingUpdated) {
        when (value) {
            PushNotificationSettingUpdated.ROSTERED -> {
                _onlyWhenRostered.value = !_onlyWhenRostered.value
            }
            PushNotificationSettingUpdated.READ_RECEIPTS -> {
                _readReceiptsEnabled.value = !_readReceiptsEnabled.value
            }
        }
        viewModelScope.launch {
            // Carries both current flags, so the setting that was not toggled is sent again
            // unchanged.
            val params = PushNotificationsSettings(_onlyWhenRostered.value, _readReceiptsEnabled.value)
            val result = updatePushNotificationsSettingsUseCase.executeAsync(params)
            // If the update is not saved, the flipped flag goes back to its previous value.
            if (result !is Resource.Success) {
                when (value) {
                    PushNotificationSettingUpdated.ROSTERED -> {
                        // Negating the sent value restores the old one: a flag toggled from false
                        // to true is sent as true and set back to false.
                        _onlyWhenRostered.value = !params.muteUnlessRostered
                    }
                    PushNotificationSettingUpdated.READ_RECEIPTS -> {
                        _readReceiptsEnabled.value = !params.readReceiptsEnabled
                    }
                }
            }
        }
    }
}
