/*
 * Implements SplashRepository by sending GraphQL operations through the Apollo client that
 * graphqlApi supplies, and by reading and writing flags through preferencesRepository. Each
 * network method awaits one query or mutation and maps a response without errors to
 * Resource.Success. Errors, missing data and any caught Exception become Resource.Error, so these
 * methods report failure as a value rather than by throwing. The class keeps no state of its own
 * and needs no call order; login and tutorial state come only from stored preferences.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.repository

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.utils.ConstantsV2
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetCurrentUserQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserMagicLinkVerifyMutation
import com.lorsavex.connect.app.graphql.GraphQlLorsavexVersionQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.apollographql.apollo.coroutines.await
import kotlin.math.ceil

class SplashRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi,
    private val preferencesRepository: SharedPreferencesRepository,
) : SplashRepository {

    override suspend fun checkAppVersion(): Resource<Int> {
        try {
            val response = graphqlApi.getApolloClient()
                .query(GraphQlLorsavexVersionQuery("android")).await()
            if (!response.hasErrors() && response.data != null) {
                val data = response.data() as GraphQlLorsavexVersionQuery.Data?
                val buildNumber = data?.public_()?.version()?.build()
                // Any missing level of public.version.build yields -1 instead of an error, so
                // callers must treat -1 as unknown. A decimal build is rounded up, so it compares
                // as the observer's check does (above 1157 is newer).
                val result = if (data != null && data.public_() != null && data.public_()
                        ?.version() != null && buildNumber != null
                ) ceil(buildNumber.toDouble()).toInt() else -1
                return Resource.Success(result)
            }
            // With no errors but null data, errors is null or empty, so firstOrNull falls back to
            // the fixed text.
            return Resource.Error(response.errors?.firstOrNull()?.message ?: "Response has errors")

        } catch (e: Exception) {
            // An exception's message can be null, so the Error may carry no text.
            return Resource.Error(e.message)
        }
    }

    /**
     * Success(true) means only that the current-user query came back without GraphQL errors; its
     * data is dropped, and this method never returns Success(false).
     */
    override suspend fun getCurrentUser(): Resource<Boolean> {
        return try {
            val response = graphqlApi.getApolloClient().query(
                LorsavexAppMyLorsavexUserGetCurrentUserQuery()
            ).await()
            if (!response.hasErrors())
                Resource.Success(true)
            else {
                Resource.Error("Error")
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    override suspend fun getCurrentUserSession(): Resource<LorsavexAppMyLorsavexUserGetCurrentUserQuery.Data> {
        return try {
            val response = graphqlApi.getApolloClient().query(
                LorsavexAppMyLorsavexUserGetCurrentUserQuery()
            ).await()
            if (!response.hasErrors())
                if (response.data != null)
                    Resource.Success(response.data!!)
                else
                    Resource.Error("Empty Data")
            else {
                // Reads extensions.code from the first error; if extensions or code is missing,
                // toString on null gives the text "null", so errorCode is never a Kotlin null.
                val errorCode =
                    (response.errors?.first()?.customAttributes?.get("extensions") as? Map<*, *>)?.get(
                        "code"
                    ).toString()
                // A server message is kept here, unlike the other methods, which return a fixed
                // "Error".
                val errorReason = response.errors?.first()?.message ?: "Error"
                Resource.Error(errorReason, errorCode)
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }


    override suspend fun verifyMagicLink(token: String): Resource<LorsavexAppMyLorsavexUserMagicLinkVerifyMutation.Data> {
        return try {
            val response = graphqlApi.getApolloClient().mutate(
                LorsavexAppMyLorsavexUserMagicLinkVerifyMutation(
                    token
                )
            ).await()

            // Errors and a null payload both end in the same fixed "Error", so the server's
            // message is not passed on.
            if (!response.hasErrors() && response.data != null)
                Resource.Success(response.data!!)
            else {
                Resource.Error("Error")
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Asks only for the permissions named in ConstantsV2.permissionList.
     */
    override suspend fun getPermissions(): Resource<List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission>?> {
        return try {
            val response = graphqlApi.getApolloClient().query(
                LorsavexAppMyLorsavexUserGetPermissionsQuery(
                    ConstantsV2.permissionList
                )
            ).await()
            if (!response.hasErrors() && response.data != null)
                // A missing myalkimii, user or permissions level makes this Success(null) rather
                // than an Error.
                Resource.Success(response.data?.myalkimii()?.user()?.permissions())
            else {
                Resource.Error("Error")
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Both checks must pass: a true isLogged flag with an empty stored token, or a token with the
     * flag unset, gives false.
     */
    override fun isUserLogged() =
        preferencesRepository.getBoolean("isLogged", false)
                && preferencesRepository.getString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", "").isNotEmpty()

    override fun isTutorialViewed() =
        preferencesRepository.getBoolean("tutorial", false)

    /**
     * Writes the same "tutorial" key that isTutorialViewed reads, which reports false until it is
     * first saved.
     */
    override fun setTutorialViewed(isViewed: Boolean) =
        preferencesRepository.saveBoolean("tutorial", isViewed)


}
