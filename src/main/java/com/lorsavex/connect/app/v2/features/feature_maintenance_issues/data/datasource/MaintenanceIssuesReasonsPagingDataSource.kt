/*
 * Pages maintenance-issue reasons from GraphQL for Android Paging, using the previous page's end
 * cursor as the key. Each load sends the keyword, page size and cursor, waits for one response and
 * maps each node to a Reason, with an empty string for a missing description. The next key is set
 * only when more pages exist. Missing data becomes an error result, and thrown exceptions are also
 * reported to Crashlytics.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.GetMaintenanceIssuesReasonsQuery
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model.Reason
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.single

class MaintenanceIssuesReasonsPagingDataSource (
    private val apolloClient: ApolloClient,
    private val keyword: String?
) : PagingSource<String, Reason>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * A null refresh key makes a refresh restart from the first page, which is loaded with a null
     * cursor.
     */
    override fun getRefreshKey(state: PagingState<String, Reason>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Reason> {
        try {
            val nextPageKey = params.key
            // Arguments: search keyword, page size, end cursor of the previous page
            val query = GetMaintenanceIssuesReasonsQuery(
                Input.optional(keyword),
                Input.optional(PAGE_SIZE),
                Input.optional(nextPageKey)
            )

            val queryCall = apolloClient.query(query)
            // single() suspends until the flow completes and throws unless exactly one response
            // arrives; the catch below turns that into an error result.
            val response = queryCall.toFlow().single()
            val data = response.data?.lorsavex()?.logbooks()?.maintenance()?.reasons()
                ?: return LoadResult.Error(Exception("No data"))

            val reasons = data.nodes()?.map {
                Reason(
                    id = it.id(),
                    description = it.description() ?: ""
                )
            } ?: return LoadResult.Error(Exception("No data"))

            // If hasNextPage is false or pageInfo is missing, nextKey is null and appending stops.
            val nextKey = if (data.pageInfo()?.hasNextPage() == true) {
                data.pageInfo()?.endCursor()
            } else {
                null
            }

            return LoadResult.Page(
                data = reasons,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch MaintenanceIssuesReasonsPagingDataSource: ${e.localizedMessage}"))

            return LoadResult.Error(e)
        }
    }
}
