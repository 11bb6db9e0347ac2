/*
 * Fetches home-screen data from the GraphQL API and wraps each result in a Resource, so callers
 * get either Success or Error and never a thrown exception. Every method follows one pattern: take
 * an Apollo client from webService, run one query or mutation, report GraphQL errors and thrown
 * exceptions to Crashlytics, then turn the response into domain models with the to-Custom
 * extension mappers. Only the favourite-buttons read is a Flow, because it watches the cache and
 * can emit more than once. After a successful favourite-button mutation, the caches of the
 * "tasks", "board" client are cleared.
 */
package com.lorsavex.connect.app.v2.features.feature_home.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.UserNotification
import com.lorsavex.connect.app.graphql.GetEvacuationStatusQuery
import com.lorsavex.connect.app.graphql.GetHomeAnnouncementQuery
import com.lorsavex.connect.app.graphql.GetHomeMenuPreferencesQuery
import com.lorsavex.connect.app.graphql.GetHomeNotificationsQuery
import com.lorsavex.connect.app.graphql.IsItMyBirthdayQuery
import com.lorsavex.connect.app.graphql.SetMenuPreferencesMutation
import com.lorsavex.connect.app.graphql.SwitchUserMutation
import com.lorsavex.connect.app.graphql.type.InputMenuPreference
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.coroutines.toFlow
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond webService, so every method fetches a client again on each call
 * and the methods can be called in any order.
 */
class HomeRepositoryImpl(private val webService: LorsavexGraphqlApi) : HomeRepository {
    override suspend fun getHomeAnnouncement(): Resource<Announcement?> {
        return try {
            val response = webService.getApolloClient(
                "tasks",
                "board"
            ).query(
                GetHomeAnnouncementQuery()
            ).await()
            // A response that carries GraphQL errors is treated as a failure even if partial data
            // came back, and only the first error's message is passed on.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getHomeAnnouncement(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // Any null along the chain, or an empty announcement list, ends in Success(null)
                // rather than an Error.
                val announcement =
                    response.data?.myalkimii()?.user()?.announcements()?.toCustomAnnouncements()
                        ?.firstOrNull()

                Resource.Success(announcement)
            }
        } catch (e: Exception) {
            // Network failures, and any exception thrown by the mapper, end up here as an Error
            // carrying the exception's localized message, which may itself be null.
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getHomeAnnouncement(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * With CACHE_AND_NETWORK and a watcher, the flow can emit a cached result first and then the
     * network result, and it emits again whenever the normalized cache entries for this query
     * change.
     */
    override suspend fun getHomeFavouriteButtons(): Flow<Resource<List<FavouriteButton>>> {
        return webService.getApolloClient(
            "tasks",
            "board"
        ).query(
            GetHomeMenuPreferencesQuery()
        )
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)
            .build()
            .watcher().toFlow()
            .map { response ->
                if (response.hasErrors()) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query Error getHomeFavouriteButtons(): ${response.errors?.firstOrNull()?.message}"))
                    Resource.Error(response.errors?.firstOrNull()?.message)
                } else {
                    // Tabs are mapped and then sorted by pos in ascending order, so positions 3,
                    // 1, 2 come out as 1, 2, 3; if no menu or tabs came back, the result is an
                    // empty success list rather than an Error.
                    val list: List<FavouriteButton> =
                        response.data?.myalkimii()?.menuPreferences()?.menu()?.tabs()
                            ?.map { it.toCustomFavouriteButtons() }?.sortedBy { it.pos } ?: listOf()

                    Resource.Success(list)
                }
            }.catch {
                // catch only handles exceptions from upstream, which covers the watcher and the
                // map above. After emitting this single Error, the flow completes, so no further
                // cache updates reach the collector.
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Error Catch getHomeFavouriteButtons(): ${it.localizedMessage }"))
                emit(Resource.Error(it.localizedMessage))
            }
    }

    override suspend fun getHomeNotifications(): Resource<List<UserNotification>> {
        return try {
            val response = webService.getApolloClient(
                "tasks",
                "board"
            ).query(
                GetHomeNotificationsQuery()
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getHomeNotifications(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // A missing notifications field gives an empty list, so the caller cannot tell "no
                // notifications" apart from "field absent".
                val list = response.data?.myalkimii()?.user()?.notifications()?.toCustomNotifications() ?: listOf()

                Resource.Success(list)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getHomeNotifications(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun isItMyBirthday(): Resource<Boolean> {
        return try {
            // Unlike most methods here, this one uses getApolloClient() with no arguments.
            val response = webService.getApolloClient().query(
                IsItMyBirthdayQuery()
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error isItMyBirthday(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // A null anywhere in the chain is reported as Success(false), not as an Error.
                val list = response.data?.myalkimii()?.user()?.isItMyBirthday() ?: false

                Resource.Success(list)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch isItMyBirthday(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getEvacuationStatus(): Resource<String> {
        return try {
            val response = webService.getApolloClient().query(
                GetEvacuationStatusQuery()
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getEvacuationStatus(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // Returns the enum's raw string value. Any null along the chain gives Error("No
                // data found"), unlike the other reads, which fall back to an empty default.
                response.data?.myalkimii()?.team()?.evacListStatus()?.rawValue()?.let {
                    Resource.Success(it)
                } ?: Resource.Error("No data found")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getEvacuationStatus(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends one menu preference with the enabled flag, the position nOrder and the button's tabId,
     * and returns the updated button as the server maps it back.
     */
    override suspend fun enableFavouriteButton(
        favouriteButton: FavouriteButton, value: Boolean, nOrder: Int
    ): Resource<FavouriteButton?> {
        return try {
            // If favouriteButton.tabId is null, the !! throws before any request is sent, and the
            // catch below turns that into a Resource.Error.
            val menuPreference = InputMenuPreference.builder()
                .enabled(value)
                .pos(nOrder)
                .tabId(favouriteButton.tabId!!)
                .build()
            val response = webService.getApolloClient(
                "tasks",
                "board"
            ).mutate(
                SetMenuPreferencesMutation(menuPreference)
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error enableFavouriteButton(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {

                //clear cache automatically
                webService.getApolloClient(
                    "tasks",
                    "board"
                ).clearHttpCache()
                // Both the HTTP cache and the normalized cache are cleared only after a mutation
                // without errors. Later cached reads of this client, such as
                // getHomeFavouriteButtons, then miss the cache and fetch fresh data from the
                // network.
                webService.getApolloClient(
                    "tasks",
                    "board"
                ).clearNormalizedCache()

                // A null setMenuPreferences result still counts as Success, with null data.
                val data = response.data?.myalkimii()?.setMenuPreferences()
                    ?.toCustomFavouriteButton()
                Resource.Success(data)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch enableFavouriteButton(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Returns the raw generated mutation Data without mapping it to a domain model.
     */
    override suspend fun switchOrganisation(userID: String): Resource<SwitchUserMutation.Data> {
        return try {
            val response = webService.getApolloClient(
                "tasks",
                "board"
            ).mutate(
                SwitchUserMutation(userID)
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error switchOrganisation(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // If the server answers with no errors but also no data, the !! throws, and the
                // catch reports this as an Error.
                Resource.Success(response.data!!)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch switchOrganisation(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }
}
