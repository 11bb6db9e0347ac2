/*
 * Loads concierge packages from a GraphQL service page by page for the Paging library, using a
 * string cursor as the page key. Each load builds a query from the fixed filter params plus page
 * size and the current cursor, runs it once, and maps the returned nodes to domain models. The
 * server's end cursor becomes the next key only while it reports more pages. Paging runs forward
 * only: there is never a previous key or refresh key, so a refresh starts over from the first
 * page.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.ConciergePackagesQuery
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.GuestLocationModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow

import java.util.Date

import kotlinx.coroutines.flow.single

class ConciergePackagesPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: ConciergePackagesQueryParams,
) : PagingSource<String, ConciergePackageModel>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    override fun getRefreshKey(state: PagingState<String, ConciergePackageModel>): String? {
        return null
    }

    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, ConciergePackageModel> {
        try {
            // Null on the first load; after that it holds the end cursor returned with the
            // previous page.
            val nextPageNumber = params.key

            val queryApi = ConciergePackagesQuery(
                Input.optional(query.sites),
                Input.optional(query.keyword),
                Input.optional(query.locations),
                Input.optional(query.arrivalDate),
                Input.optional(query.status),
                Input.optional(PAGE_SIZE),
                Input.optional(nextPageNumber),
            )

            // single() takes the one response the flow emits; any failure is caught below and
            // turned into an error result.
            val apiResult = apolloClient.query(queryApi).toFlow().single()

            // Missing data at any level yields an error result rather than an empty page.
            val packages = apiResult.data?.lorsavex()?.logbooks()?.concierge()?.packages() ?: return LoadResult.Error(Exception("No data"))

            val packagesCleaned = packages.nodes()?.map {
                // An arrival value that is not a Date falls back to the current time.
                ConciergePackageModel(
                    id = it.id(),
                    guestName = it.guestName(),
                    status = it.status(),
                    arrivedAt = it.arrivedAt() as? Date ?: Date(),
                    packageType = it.packageType(),
                    guestLocation = GuestLocationModel(
                        id = it.guestLocation().id(),
                        name = it.guestLocation().name(),
                    )
                )
            } ?: return LoadResult.Error(Exception("No data"))

            return LoadResult.Page(
                data = packagesCleaned,
                prevKey = null,
                nextKey = if (packages.pageInfo()?.hasNextPage() == true) {
                    // If hasNextPage is true but endCursor is null, nextKey is null and paging
                    // stops here.
                    packages.pageInfo()?.endCursor()
                } else {
                    null
                }
            )
        } catch (e: Exception) {
           // Network and parsing exceptions become an error result rather than propagating to the
           // pager.
           return LoadResult.Error(e)
        }
    }
}
