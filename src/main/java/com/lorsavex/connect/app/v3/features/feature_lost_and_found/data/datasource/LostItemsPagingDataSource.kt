/*
 * Pages lost-item records from a GraphQL backend for the Paging library, filtered by the hotels,
 * keyword, locations and status in the use-case input and fetched ten per request. Each load
 * passes params.key as the cursor and maps nodes to LostItem values. Only id, name, status, the
 * two dates and the location are filled. It returns the server's end cursor as the next key while
 * more pages exist. Errors go to Crashlytics and come back as LoadResult.Error.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.graphql.GetLostItemsQuery
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetLostItemsListUseCase
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.single
import java.util.Date

class LostItemsPagingDataSource (
    private val apolloClient: ApolloClient,
    private val query: GetLostItemsListUseCase.GetLostItemsListUseCaseInput
    ) : PagingSource<String, LostItem>() {
    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Null means a refresh always reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, LostItem>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LostItem> {
        return try {
            val pageKey = params.key
            // params.key is null on the first load, so that request carries a null cursor.
            // single() throws unless the flow emits exactly one response, and the catch below
            // handles that exception.
            val response = apolloClient.query(
                GetLostItemsQuery(
                    Input.optional(query.hotels),
                    Input.optional(query.keyword),
                    Input.optional(query.locations),
                    Input.optional(query.status),
                    Input.optional(PAGE_SIZE),
                    Input.optional(pageKey)
                )
            ).toFlow().single()
            val data = response.data
            val items = data?.lorsavex()?.logbooks()?.lostAndFound()?.lostItems()?.nodes()?.map {
                LostItem(
                    it.id(),
                    it.name(),
                    null,
                    it.status(),
                    it.foundDate() as? Date,
                    it.createdAt() as? Date,
                    null,
                    null,
                    null,
                    null,
                    null,
                    Hotel(it.location().id(),it.location().name())
                )
            } ?: return LoadResult.Error(Exception("No data"))
            val endCursor = if (data.lorsavex()?.logbooks()?.lostAndFound()?.lostItems()?.pageInfo()?.hasNextPage() == true) {
                data.lorsavex()?.logbooks()?.lostAndFound()?.lostItems()?.pageInfo()?.endCursor()
            } else {
                null
            }
            // prevKey is always null, and nextKey is null once hasNextPage is not true.
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = endCursor
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch LostItemsPagingDataSource(): ${e.localizedMessage}"))
            return LoadResult.Error(e)
        }
    }


}
