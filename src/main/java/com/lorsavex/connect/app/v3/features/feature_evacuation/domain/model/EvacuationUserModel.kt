/*
 * Describes one person in an evacuation list, with naming, contact, identifier and status fields
 * plus copies of the evacuated and total counts; every field has a default, so partial data still
 * builds an instance.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model

import com.lorsavex.connect.app.ui.compose.other.UserStatus
import kotlin.Pair

/**
 * Emergency contacts are kept as string pairs, and status defaults to UserStatus.Unknown.
 */
data class EvacuationUserModel(
    val name: String? = null,
    val department: String? = null,
    val thumbnail: String? = null,
    val fullNumber: String? = null,


    val totalUsers: Int = 0,
    val evacuatedUser: Int = 0,

    val id: String? = null,

    val visitorID: String? = null,
    val userID: String? = null,
    val hotelID: String? = null,
    val isEvacuated: Boolean = false,
    val isLoading: Boolean = false,
    val hotelEvacuationInProgress:Boolean = false,
    val emergencyContacts: List<Pair<String,String>> = listOf(),
    val status: UserStatus = UserStatus.Unknown,
    val onBreakTime: String? = null
)
