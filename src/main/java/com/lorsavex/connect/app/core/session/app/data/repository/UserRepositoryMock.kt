/*
 * Stands in for the real repository without network access. It emits one fixed login request and
 * fills UserSession with default values. loadUserSession always succeeds and does not set
 * currentHotel, so that field keeps whatever value it already held.
 */
package com.lorsavex.connect.app.core.session.app.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.AppMenu
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository
import com.lorsavex.connect.app.network.websocket.model.InAppLoginRequest

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserRepositoryMock @Inject constructor(

) : UserRepository {
    /**
     * flowOf emits this single request and then completes, unlike the socket-backed flow, which
     * stays open.
     */
    override suspend fun getLoginInAppRequestLive(): Flow<InAppLoginRequest> {
        return flowOf(
            InAppLoginRequest(
                token = "30fn834ng038gn304g8m3058gn5308ngSDFDSkhvbs",
                expiresAt = "2024-08-07T08:55:26Z"
            )
        )
    }

    /**
     * Marks the terms as accepted and uses default AppMenu instances, so screens that read
     * UserSession can run without a server response.
     */
    override suspend fun loadUserSession(): Resource<UserSession> {
        UserSession.currentUser = User()
        UserSession.featureFlags = emptyList()
        UserSession.formsList = emptyList()
        UserSession.hasAcceptedTerms = true
        UserSession.appMenu = AppMenu()
        UserSession.tabbar = AppMenu()
        return Resource.Success(UserSession)
    }
}
