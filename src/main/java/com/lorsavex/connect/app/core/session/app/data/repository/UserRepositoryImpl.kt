/*
 * Fetches the signed-in user's data with one GraphQL query and copies the parts the app needs into
 * the shared UserSession object. It then returns that same object wrapped in Resource.Success.
 * In-app login requests are not fetched here; they are picked out of the socket client's shared
 * message flow by type. Any thrown exception, including one from a failed non-null assertion,
 * becomes Resource.Error with its message.
 */
package com.lorsavex.connect.app.core.session.app.data.repository

import android.content.Context

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.data.toStarterPack
import com.lorsavex.connect.app.core.session.app.data.toUserMenu
import com.lorsavex.connect.app.core.session.app.domain.model.EmployeePortal
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetCurrentUserQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.network.apollo.GraphqlUserSessionManager
import com.lorsavex.connect.app.network.websocket.SocketClient
import com.lorsavex.connect.app.network.websocket.model.InAppLoginRequest
import com.apollographql.apollo.coroutines.await

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class UserRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi,
) : UserRepository {

    /**
     * Passes through only the InAppLoginRequest items of the shared socket flow and drops every
     * other message type, so collectors wait until the socket delivers a matching message.
     */
    override suspend fun getLoginInAppRequestLive(): Flow<InAppLoginRequest> {
        return SocketClient.actionCableInAppMessageFlow
            .filterIsInstance<InAppLoginRequest>()
    }

    override suspend fun loadUserSession(): Resource<UserSession> {

        return try {
            // await suspends until the query completes; any exception thrown here is handled by
            // the catch at the end.
            val response = webService.getApolloClient()
                .query(LorsavexAppMyLorsavexUserGetCurrentUserQuery())
                .await()

            // When the server reports GraphQL errors, only the first error's message is returned,
            // and UserSession is left untouched.
            if (response.hasErrors()) {
                return Resource.Error(response.errors?.first()?.message)
            } else {
                // Each !! throws a NullPointerException if that part of the response is missing.
                // The catch turns it into Resource.Error, but fields assigned before that point
                // keep their new values.
                UserSession.currentUser = GraphqlUserSessionManager.parsingUser(
                    response.data!!.myalkimii()!!.user()!!.currentUser()
                )

                // The hotel fields are read with safe calls. A missing hotel gives false for both
                // flags and null portal values instead of failing.
                val hotel = response.data?.myalkimii()?.user()?.currentHotel()
                val hasTeamAwards = hotel?.hasTeamAwards() ?: false
                val hasTeamSurveys = hotel?.hasTeamSurveys() ?: false
                val baseUrl = hotel?.hotelDetail()?.employeePortalUrl()
                val key = hotel?.hotelDetail()?.employeePortalText()
                val employeePortal = EmployeePortal(key, baseUrl)


                // logoUrl comes from the hotel nested under currentUser, not from the currentHotel
                // used for the flags and portal.
                UserSession.currentHotel = Hotel(
                    id = "",
                    name = "",
                    logoUrl = response.data?.myalkimii()?.user()?.currentUser()?.hotel()?.logoUrl(),
                    hasAwards = hasTeamAwards,
                    hasTeamSurveys = hasTeamSurveys,
                    employeePortal = employeePortal
                )
                UserSession.featureFlags = response.data!!.myalkimii()!!.user()!!.featureFlags()
                // mapNotNull drops any starter pack whose conversion returns null, so formsList
                // can be shorter than the server's list.
                UserSession.formsList = response.data!!.myalkimii()!!.dynamicForms()!!.starterPacks()!!
                    .mapNotNull { it.toStarterPack() }
                UserSession.hasAcceptedTerms =
                    response.data!!.myalkimii()!!.user()!!.termsAndConditionsAccepted()
                UserSession.appMenu = response.data!!.myalkimii()!!.system()!!.moreMenu()
                    .menu().toUserMenu()
                UserSession.tabbar = response.data!!.myalkimii()!!.system()!!.mobileMenu()
                    .tabbar().toUserMenu()

                // The country code is kept in private shared preferences so that it persists
                // beyond this in-memory session; apply writes it asynchronously.
                val sharedPref = LorsavexApplication.getContext().getSharedPreferences(
                    "SETTINGS_PREFERENCE", Context.MODE_PRIVATE
                )

                // Falls back to an empty string when any link in the chain is null, so a
                // previously stored code is overwritten.
                sharedPref.edit().putString("hotel_country",
                    response.data!!.myalkimii()?.user()?.currentUser()?.hotel()?.country()?.countryCode() ?: ""
                ).apply()

                // Returns the UserSession object itself, so callers read the values just assigned
                // through it.
                Resource.Success(UserSession)
            }
        } catch (e: Exception) {
            // The message may be null, and callers receive it as is.
            Resource.Error(e.message)
        }
    }
}
