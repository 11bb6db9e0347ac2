/*
 * Pages through countries that match an optional search text, using the GraphQL query's end cursor
 * as the key for the next page. Each load maps the returned nodes to country models. A thrown
 * exception or a missing node list becomes an error result.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.GetCountriesSearchableQuery
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow

import kotlinx.coroutines.flow.single

class CountryPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: String?
) :
    PagingSource<String, CountryModel>() {

    /**
     * Returning null makes a refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, CountryModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CountryModel> {
        return try {
            // The first load has a null key and later loads pass the previous page's cursor.
            // single() throws unless exactly one response arrives.
            val response = apolloClient.query(
                GetCountriesSearchableQuery(
                    Input.optional(query),
                    Input.optional(PAGE_SIZE),
                    Input.optional(params.key)
                )
            ).toFlow().single()

            val data = response.data?.lorsavex()?.countriesSearchable()?.nodes()?.map { item ->
                CountryModel(
                    item.id(),
                    item.name()
                )
            } ?: return LoadResult.Error(Exception("No data"))

            // A missing page info or a false hasNextPage gives a null key, which ends paging.
            val endCursor = response.data?.lorsavex()?.countriesSearchable()?.pageInfo()?.let {
                if (it.hasNextPage()) {
                    it.endCursor()
                } else {
                    null
                }
            }

            // The previous key is null, so paging only moves forward.
            LoadResult.Page(data, null, endCursor)

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
