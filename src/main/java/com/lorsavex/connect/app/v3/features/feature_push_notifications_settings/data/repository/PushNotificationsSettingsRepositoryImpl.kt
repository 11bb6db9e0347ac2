/*
 * Implements the settings repository over GraphQL. Both methods get an Apollo client with the same
 * two arguments, run a query or mutation, and await it in the calling coroutine. GraphQL errors
 * become Resource.Error carrying the first error's message. Any thrown exception is caught and
 * turned into Resource.Error with its message.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexUserPushNotificationSettingsMutation
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexUserPushNotificationsQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.model.PushNotificationsSettings
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await

class PushNotificationsSettingsRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
) : PushNotificationsSettingsRepository {

    override suspend fun getPushNotificationsSettingsUseCase(): Resource<PushNotificationsSettings> {
        return try {
            val response = graphqlApi.getApolloClient(
                "team",
                "my_lorsavex"
            )
                .query(GraphQlQueryMyLorsavexUserPushNotificationsQuery())
                .await()

            // Errors are checked before data, so a response that carries both partial data and
            // errors is reported as a failure.
            if (response.hasErrors()) {
                return Resource.Error(message = response.errors?.firstOrNull()?.message)
            }

            // Any missing link in this chain yields null, which falls through to the error
            // returned at the end.
            val result = response.data?.myalkimii()?.user()?.pushNotifications()
            if (result != null) {
                // A null flag from the server is read as false, matching the model's defaults.
                val res  = PushNotificationsSettings(
                    muteUnlessRostered = result.muteUnlessRostered() ?: false,
                    readReceiptsEnabled = result.readReceiptsEnabled() ?: false
                )
                return Resource.Success(res)
            }

            Resource.Error(message = "")
        } catch (e: Exception) {
            Resource.Error(message = e.message)
        }
    }

    override suspend fun updatePushNotificationsSettingsUseCase(
        input: PushNotificationsSettings
    ): Resource<String> {
        return try {
            val response = graphqlApi.getApolloClient(
                "team",
                "my_lorsavex"
            )
                .mutate(
                    GraphQlQueryMyLorsavexUserPushNotificationSettingsMutation(
                        Input.optional(input.muteUnlessRostered),
                        Input.optional(input.readReceiptsEnabled)
                    )
                )
                .await()

            if (response.hasErrors()) {
                return Resource.Error(message = response.errors?.firstOrNull()?.message)
            }

            // The mutation's returned data is not read, so success means only that there were no
            // errors and no exceptions.
            Resource.Success("Success")
        } catch (e: Exception) {
            Resource.Error(message = e.message)
        }
    }
}
