/*
 * UI state for the request list, holding the currently selected login request, or null when none
 * is selected.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel

import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData

data class InAppLoginRequestsUIState(
    val selectedInAppLogin: InAppLoginRequestData? = null,
)
