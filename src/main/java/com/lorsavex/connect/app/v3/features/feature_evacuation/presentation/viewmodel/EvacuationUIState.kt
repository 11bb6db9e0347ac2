/*
 * Immutable snapshot of the evacuation screen, holding the user list, the evacuated and total
 * counts, the loading and error flags and the clicked user; change it by copying with new values.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.viewmodel

import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationUserModel

data class EvacuationUIState(
    val statusId: String = "",
    val evacuationGroupList: List<EvacuationUserModel> = emptyList(),
    val totalEvacuated: Int = 0,
    val totalUsers: Int = 0,
    val hotelEvacuationState: Boolean = false,
    val showOperationError: Boolean = false,
    val onUserClicked: EvacuationUserModel? = null,
    val isLoading: Boolean = false,
    val errorRetrievingList: Boolean = false,
    val notOnDutyAlert: Boolean? = null,
    val onDutyError: Boolean = false
)
