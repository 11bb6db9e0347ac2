/*
 * Loads maintenance checklist rooms page by page for Paging, querying the Apollo client with the
 * filter's config, status filter, hotel and a cursor. Each response's location nodes become
 * RoomChecklist items, and the end cursor becomes the next key only while more pages exist. Paging
 * runs forward only, and failures are reported to Crashlytics and returned as load errors.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.data.repository.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.GetMaintenanceChecklistRoomsQuery
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.filter.RoomListFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.single

/**
 * Cursor-based paging source for the rooms of a maintenance checklist.
 */
class MaintenancePagingSource(
    private val apolloClient: ApolloClient,
    private val query: RoomListFilter?
): PagingSource<String, RoomChecklist>() {

    /**
     * Returning null makes each refresh start again from the first page, since a null key sends no
     * cursor.
     */
    override fun getRefreshKey(state: PagingState<String, RoomChecklist>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, RoomChecklist> {
        return try {
            val cursor = params.key
            // A null filter sends empty strings for config and hotel, and the page size is always
            // PAGE_SIZE rather than the requested load size; single() throws if the flow emits no
            // response or more than one, which the catch turns into an error.
            val response = apolloClient.query(GetMaintenanceChecklistRoomsQuery(
                query?.configId ?: "",
                Input.optional(query?.selectedFilter),
                Input.optional(PAGE_SIZE),
                Input.optional(cursor),
                query?.hotel ?: ""
            )).toFlow().single()
            val quizResult = response.data
            val items = quizResult?.lorsavex()?.dynamicChecklists()?.checklistConfigLocations()?.nodes()?.map {
                RoomChecklist(
                    id = it.id(),
                    taskCount = it.taskCount(),
                    taskDoneCount = it.taskDoneCount(),
                    room = Room(id = it.propertyRoom().id(), name = it.propertyRoom().name()),
                    status = it.overallRoomStatus()
                )
            }
            if (items != null) {
                // Only pass a next key while the server reports more pages
                val endCursor = quizResult?.lorsavex()?.dynamicChecklists()?.checklistConfigLocations()?.pageInfo()?.takeIf {
                    it.hasNextPage()}
                    ?.endCursor()
                LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = endCursor
                )
            } else {
                // A missing data path is an error, while an empty node list still yields an empty
                // page.
                LoadResult.Error(Exception("No data"))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch MaintenancePagingSource: ${e.localizedMessage}"))
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 40
    }
}
