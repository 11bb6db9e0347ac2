/*
 * Loads and updates maintenance checklist data over GraphQL and wraps each outcome in a Resource.
 * Every suspend method asks webService for a client with "logbooks" and "maintenance" and awaits
 * one query or mutation. It then records GraphQL errors and caught exceptions in Crashlytics,
 * returning Resource.Error, or maps the nested response into domain models. The two paging methods
 * instead build Pager flows whose sources get a client from getApolloClient() with no arguments.
 * The injected webService is the only shared state, and the methods need no call order.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.graphql.GetMaintenanceChecklistDataQuery
import com.lorsavex.connect.app.graphql.GetMaintenanceDashboardQuery
import com.lorsavex.connect.app.graphql.GetMaintenanceNotCompletedChecklistRoomsQuery
import com.lorsavex.connect.app.graphql.RetrieveCheckListQuery
import com.lorsavex.connect.app.graphql.UpdateTaskMutation
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.data.toMaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.data.toRoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.data.repository.datasource.MaintenancePagingSource
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.filter.RoomListFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import com.lorsavex.connect.app.v3.features.filters.data.datasource.HotelsPagingDataSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class MaintenanceRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi,
) : MaintenanceRepository {
    /**
     * Succeeds only when every step of lorsavex, dynamicChecklists, checklist is non-null and
     * toRoomChecklist returns a value; a null anywhere on that chain gives "Invalid response".
     */
    override suspend fun getChecklist(roomId: String): Resource<RoomChecklist> {
        return try {
            val response = webService.getApolloClient("logbooks", "maintenance")
                .query(RetrieveCheckListQuery(roomId))
                .await()
            // Errors are checked before data, so any data that arrives together with errors is
            // dropped; the error message is null when the errors list is null or empty.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getChecklist(): " + response.errors?.firstOrNull()?.message))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                val room = response.data?.lorsavex()?.dynamicChecklists()?.checklist()
                val roomChecklist = room?.toRoomChecklist()
                if (roomChecklist != null) {
                    Resource.Success(roomChecklist)
                } else {
                    Resource.Error("Invalid response")
                }
            }
        } catch (e: Exception) {
            // The try covers the mapping as well as the network call, so an exception thrown
            // inside toRoomChecklist also ends up here; a null localizedMessage is recorded as the
            // text "null" and is passed to Resource.Error as null.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getChecklist(): " + e.localizedMessage))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * The factory runs again each time Paging needs a new source, for example after invalidation,
     * and each run builds a fresh MaintenancePagingSource with the same captured filter; to use
     * another filter, call this method again and collect the new flow.
     */
    override fun getConfigRooms(filter: RoomListFilter?): Flow<PagingData<RoomChecklist>> {
        return Pager(
            config = PagingConfig(pageSize = 40),
            pagingSourceFactory = { MaintenancePagingSource(webService.getApolloClient(), filter) }
        ).flow
    }

    /**
     * The nullable filter is passed through Input.optional, so the query gets the filter value, or
     * null, wrapped as an optional argument.
     */
    override suspend fun getDashboardItems(filter: String?): Resource<List<MaintenanceDashboardItem>> {
        return try {
            val response = webService.getApolloClient("logbooks", "maintenance")
                .query(GetMaintenanceDashboardQuery(Input.optional(filter)))
                .await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getDashboardItems(): " + response.errors?.first()?.message))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // If any step of the path is missing, the result is Success with an empty list
                // rather than an Error, unlike getChecklist; nodes that map to null are dropped,
                // so 5 nodes with 2 unmappable ones give 3 items.
                val items = response.data?.lorsavex()?.dynamicChecklists()?.checklistConfigs()?.nodes()?.mapNotNull { node ->
                    node.toMaintenanceDashboardItem()
                } ?: emptyList()
                Resource.Success(items)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getDashboardItems(): " + e.localizedMessage))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Pages hold 10 hotels each; the keyword is captured in the factory, so every recreated
     * HotelsPagingDataSource searches the same keyword.
     */
    override fun getHotelsPagingData(keyword: String?): Flow<PagingData<Hotel>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { HotelsPagingDataSource(webService.getApolloClient(), keyword) }
    ).flow

    /**
     * Maps one config with the same toMaintenanceDashboardItem used for dashboard nodes, so a
     * single item and a list entry are built alike; a missing config gives "Invalid response".
     */
    override suspend fun getMaintenanceChecklistData(id: String): Resource<MaintenanceDashboardItem> {
        return try {
            val response = webService.getApolloClient("logbooks", "maintenance")
                .query(GetMaintenanceChecklistDataQuery(id))
                .await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getMaintenanceChecklistData(): " + response.errors?.firstOrNull()?.message))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                val item = response.data?.lorsavex()?.dynamicChecklists()?.checklistConfig()?.toMaintenanceDashboardItem()
                if (item != null) {
                    Resource.Success(item)
                } else {
                    Resource.Error("Invalid response")
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getMaintenanceChecklistData(): " + e.localizedMessage))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getNotCompletedRooms(configId: String): Resource<List<RoomChecklist>> {
        return try {
            val response = webService.getApolloClient("logbooks", "maintenance")
                .query(GetMaintenanceNotCompletedChecklistRoomsQuery(configId))
                .await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getNotCompletedRooms(): " + response.errors?.firstOrNull()?.message))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // A missing path or null nodes give Success with an empty list, which callers
                // cannot tell apart from a config that has no incomplete rooms; rooms whose
                // mapping returns null are skipped.
                val rooms = response.data?.lorsavex()?.dynamicChecklists()
                    ?.checklistConfigLocations()
                    ?.nodes()
                    ?.mapNotNull { room -> room.toRoomChecklist() }
                    ?: emptyList()
                Resource.Success(rooms)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getNotCompletedRooms(): " + e.localizedMessage))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends the task's id, done, notes and notApplicable, the warning flag worked out from
     * task.hasWarnings(), and tagIdentity, each optional value wrapped with Input.optional.
     */
    override suspend fun updateTask(
        task: ChecklistTask,
        tagIdentity: String?
    ): Resource<Unit> {
        return try {
            val response = webService.getApolloClient("logbooks", "maintenance")
                .mutate(
                    UpdateTaskMutation(
                        task.id,
                        Input.optional(task.done),
                        Input.optional(task.hasWarnings()),
                        Input.optional(task.notes),
                        Input.optional(task.notApplicable),
                        Input.optional(tagIdentity)
                    )
                )
                .await()
            // Success means only that the response had no GraphQL errors; the mutation's returned
            // data is never read, so callers must re-query to see the updated state on the server.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error updateTask(): " + response.errors?.firstOrNull()?.message))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch updateTask(): " + e.localizedMessage))
            Resource.Error(e.localizedMessage)
        }
    }
}
