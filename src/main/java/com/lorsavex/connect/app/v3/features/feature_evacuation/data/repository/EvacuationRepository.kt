/*
 * Declares the evacuation data contract. Each one-shot call suspends and returns a Resource
 * holding the evacuation list, a user's details, or a Boolean result for alert, evacuee and
 * on-duty calls. Two more calls return flows of live evacuation-status changes and evacuee-record
 * updates.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.network.websocket.model.EvacStatusChanged
import com.lorsavex.connect.app.network.websocket.model.EvacueeData
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationList
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationUserModel

import kotlinx.coroutines.flow.Flow

interface EvacuationRepository {
    suspend fun getEvacuationList(): Resource<EvacuationList>
    suspend fun getUserDetails(userID: String): Resource<EvacuationUserModel>
    suspend fun resetAlertEvacuation(): Resource<Boolean>
    suspend fun createAlertEvacuation(): Resource<Boolean>
    /**
     * Both IDs are nullable here and in createEvacuee; the contract does not say which one must be
     * set.
     */
    suspend fun deleteEvacuee(userID: String?, visitorID: String?): Resource<Boolean>
    suspend fun createEvacuee(userID: String?, visitorID: String?): Resource<Boolean>
    suspend fun getUserOnDuty(): Resource<Boolean>
    suspend fun getEvacuationStatusLiveUpdates(): Flow<EvacStatusChanged>
    suspend fun getEvacueeRecordLiveUpdates(): Flow<EvacueeData>
}
