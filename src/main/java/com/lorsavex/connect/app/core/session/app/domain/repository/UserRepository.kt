package com.lorsavex.connect.app.core.session.app.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.network.websocket.model.InAppLoginRequest

import kotlinx.coroutines.flow.Flow

/**
 * An interface defining the domain layer contract for user-related data operations.
 *
 * This repository provides methods for managing user sessions and handling real-time
 * in-app login requests. It abstracts the data sources from the business logic.
 */
interface UserRepository {

    /**
     * Loads the current user session data.
     *
     * @return A [Resource] containing the [UserSession] object on success, or an error state.
     */
    suspend fun loadUserSession(): Resource<UserSession>

    /**
     * Gets a live stream of in-app login requests.
     *
     * This function is used to listen for real-time login requests.
     *
     * @return A [Flow] that emits [InAppLoginRequest] objects as they become available.
     */
    suspend fun getLoginInAppRequestLive(): Flow<InAppLoginRequest>
}
