/*
 * Loads citizenships page by page from a GraphQL search, turning each returned node into a model
 * and using the server's end cursor as the key for the next page. Paging only moves forward, and
 * any exception becomes an error result.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.GetCitizenshipsQuery
import com.lorsavex.connect.app.v2.features.feature_personal_details.domain.model.CitizenshipModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow

import kotlinx.coroutines.flow.single

class CitizenshipPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: String
) : PagingSource<String, CitizenshipModel>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Returning null means a refresh always restarts from the first page instead of the current
     * position.
     */
    override fun getRefreshKey(state: PagingState<String, CitizenshipModel>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CitizenshipModel> {
        return try {
            // Null on the first load, so the query asks for the first page.
            val cursor = params.key
            val response = apolloClient.query(
                GetCitizenshipsQuery(
                    Input.optional(query),
                    Input.optional(PAGE_SIZE),
                    Input.optional(cursor)
                )
            ).toFlow().single()

            val data = response.data?.lorsavex()?.team()?.citizenshipsSearchable()?.nodes()?.map {
                CitizenshipModel(id = it.id(), name = it.name())
            } ?: emptyList()

            val pageInfo = response.data?.lorsavex()?.team()?.citizenshipsSearchable()?.pageInfo()
            // When hasNextPage is false or page info is missing, a null key ends the list.
            val nextKey = if (pageInfo?.hasNextPage() == true) pageInfo.endCursor() else null

            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
