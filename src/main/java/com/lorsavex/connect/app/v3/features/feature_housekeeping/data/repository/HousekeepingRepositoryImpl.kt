/*
 * Fetches and updates housekeeping data over GraphQL and maps the replies into the feature's
 * domain models. The one-shot suspend calls all follow the same sequence: build an Apollo client,
 * await a query or mutation, record any GraphQL error or thrown exception with Crashlytics, and
 * return a Resource. That Resource is either Success or Error carrying the first error message.
 * The list screens instead get Paging flows: each builds a Pager of 20-item pages whose factory
 * creates a fresh paging source with its own client and query parameters. The class keeps no state
 * of its own beyond its two constructor dependencies.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.graphql.CRMcompleteTaskMutation
import com.lorsavex.connect.app.graphql.GetHouseKeepingRoomQuery
import com.lorsavex.connect.app.graphql.GetHousekeepingEnabledQuery
import com.lorsavex.connect.app.graphql.UpdateHousekeepingRoomMutation
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource.CategoriesPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource.HousekeepingRoomPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource.HousekeepingRoomsQueryParams
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource.ReasonsPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource.ReasonsQueryParams
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.CompleteTask
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingTask
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingUpdateRoom
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.MaintenanceReason
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.RoomStatus
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.Flow

/**
 * Each public method either suspends until one network round trip ends or returns a cold Flow that
 * does nothing until it is collected.
 */
internal class HousekeepingRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi,
    private val preferencesRepository: SharedPreferencesRepository
) : HousekeepingRepository {

    // region HousekeepingRepository

    override suspend fun getUserOnDuty(): Resource<Boolean> {
        // Catching Exception turns failures thrown by await into Resource.Error, so they reach
        // callers as values rather than exceptions; localizedMessage may be null.
        return try {
            val response = graphqlApi.getApolloClient()
                .query(GetHousekeepingEnabledQuery())
                .await()

            // GraphQL errors arrive inside a normal response, not as exceptions, so they are
            // checked first. Only the first error's message is logged and returned, and it is null
            // when the error list is missing.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getUserOnDuty(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {

                // A missing level anywhere in lorsavex, logbooks or housekeeping gives null and is
                // reported as "No data found" rather than as false.
                val data = response.data?.lorsavex()?.logbooks()?.housekeeping()
                if (data != null) {
                    Resource.Success(data.enabled())
                } else {
                    Resource.Error("No data found")
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getUserOnDuty(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Only the first selected area and the first selected status are sent. With several chosen the
     * rest are ignored, and with none chosen null is sent; the keyword filter is passed as is.
     */
    override fun getHousekeepingRoomsPagingData(filter: BaseListFilterState): Flow<PagingData<HousekeepingRoomModel>> {
        // The factory lambda runs each time Paging needs a new source, such as on first collection
        // and after a refresh or invalidation. So a new client is built and the filter values are
        // read at that moment, not when this method returns.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                HousekeepingRoomPagingDataSource(
                    graphqlApi.getApolloClient(
                        "logbooks",
                        "housekeeping"
                    ),
                    HousekeepingRoomsQueryParams(
                        filter.housekeepingAreaFilter.firstOrNull()?.id,
                        filter.housekeepingStatusFilter.firstOrNull()?.id,
                        null,
                        null,
                        filter.keywordFilter
                    )
                )
            }
        ).flow
    }

    /**
     * Passes the text filter straight to the categories source, null included, and uses the client
     * built without the logbooks and housekeeping arguments.
     */
    override fun getCategoriesPagingData(filter: String?): Flow<PagingData<FilterOption>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                CategoriesPagingDataSource(
                    graphqlApi.getApolloClient(),
                    filter
                )
            }
        ).flow
    }

    /**
     * Fetches one room and maps it by hand into HousekeepingRoomModel; a null at any level of the
     * response chain yields "Room not found".
     */
    override suspend fun getHousekeepingRoom(roomId: String): Resource<HousekeepingRoomModel> {
        return try {
            val response = graphqlApi.getApolloClient(
                "logbooks",
                "housekeeping"
            ).query(GetHouseKeepingRoomQuery(roomId)).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getHousekeepingRoom(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                val data = response.data?.lorsavex()
                    ?.logbooks()?.housekeeping()?.room()
                // Optional parts get defaults: a null area becomes a Hotel with blank id and name,
                // null issues become an empty task list, and a null room status or null
                // maintenance details stay null. The area reuses the Hotel id and name pair.
                if (data != null) {
                    // Map only the needed fields of the GraphQL object
                    val roomModel = com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel(
                        data.id(),
                        data.name(),
                        Hotel(data.hotel().id(), data.hotel().name()),
                        Hotel(
                            data.area()?.id() ?: "",
                            data.area()?.name() ?: ""
                        ),
                        data.roomStatus()?.run {
                            RoomStatus(
                                id(),
                                name(),
                                colour(),
                                roomStatus()
                            )
                        },
                        data.issues()?.map { issue ->
                            HousekeepingTask(
                                issue.id(),
                                issue.name()
                            )
                        } ?: emptyList(),
                        data.frontOfficeStatus(),
                        data.houseKeepingStatus(),
                        data.maintenanceDetails()?.run {
                            // Only the reason's description is kept from the maintenance details.
                            MaintenanceReason(
                                reason().description()
                            )
                        }
                    )

                    Resource.Success(roomModel)
                } else {
                    Resource.Error("Room not found")
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getHousekeepingRoom(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun updateHousekeepingRoomStatus(data: HousekeepingUpdateRoom): Resource<Unit> {
        return try {
            val roomId = data.roomId
            val status = data.status
            // Both inputs are checked before any request, in this order, so with both missing the
            // result is "Room id is required". These early returns give Resource.Error without a
            // Crashlytics record, unlike the failures below.
            if (roomId == null) {
                return Resource.Error("Room id is required")
            }
            if (status == null) {
                return Resource.Error("Status is required")
            }
            val response = graphqlApi.getApolloClient(
                "logbooks",
                "housekeeping"
            ).mutate(
                UpdateHousekeepingRoomMutation(
                    roomId,
                    status
                )
            ).await()

            // On success the mutation's payload is not read and Success(Unit) is returned; to see
            // the updated room, fetch it again with getHousekeepingRoom.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error updateHousekeepingRoomStatus(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch updateHousekeepingRoomStatus(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun completeTask(input: CompleteTask): Resource<Unit> {
        return try {
            val roomId = input.roomId
            // Only roomId is checked here; completed is passed to the mutation as given, and a
            // missing id returns an error without any request or Crashlytics record.
            if (roomId == null) {
                return Resource.Error("Room id is required")
            }
            // This mutation goes through a client built with logbooks and maintenance, while the
            // other room calls use logbooks and housekeeping.
            val response = graphqlApi.getApolloClient(
                "logbooks",
                "maintenance"
            ).mutate(CRMcompleteTaskMutation(roomId, input.completed))
                .await()

            // Same handling as the other calls: the first GraphQL error message is logged and
            // returned, otherwise Success(Unit) with the response body ignored.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error completeTask(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch completeTask(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * A null filter is passed as null params, while any non-null text, blank included, is wrapped
     * in ReasonsQueryParams before reaching the reasons source.
     */
    override fun getReasonsPagingData(filter: String?): Flow<PagingData<FilterOption>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                ReasonsPagingDataSource(
                    graphqlApi.getApolloClient(),
                    if (filter != null) ReasonsQueryParams(filter) else null
                )
            }
        ).flow
    }
}
