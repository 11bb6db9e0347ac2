/*
 * Pages through tags that match an optional text filter and maps each node to a Tag with id, name
 * and color. Each load sends the previous page's endCursor as the after cursor, starting from
 * null, and prevKey stays null so pages are only appended. Exceptions thrown during the request
 * are logged to Crashlytics before they become LoadResult.Error.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.graphql.GetTagsQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.single

class TagsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?,
) : PagingSource<String, Tag>() {
    override fun getRefreshKey(state: PagingState<String, Tag>): String? = null

    companion object {
        const val PAGE_SIZE = 10
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Tag> =
        try {
            val after = params.key

            // Arguments go in the order filter, page size, cursor, unlike the category query, and
            // 10 items are requested on every load.
            val query =
                GetTagsQuery(
                    Input.optional(filter),
                    Input.optional(PAGE_SIZE),
                    Input.optional(after),
                )

            val response = apolloClient.query(query).toFlow().single()
            // Missing nodes return an error straight from inside the try, so this case is not
            // recorded to Crashlytics.
            val tagsConnection =
                response.data?.lorsavex()?.tagsSearchable()?.nodes() ?: return LoadResult.Error(
                    Exception("No data"),
                )

            val tags =
                tagsConnection.map { node ->
                    Tag(id = node.id(), name = node.name(), color = node.color())
                }

            val pageInfo = response.data?.lorsavex()?.tagsSearchable()?.pageInfo()
            // A page whose pageInfo is absent or reports no next page gets a null nextKey, which
            // tells Paging the list has ended.
            val nextKey =
                if (pageInfo?.hasNextPage() == true) {
                    pageInfo.endCursor()
                } else {
                    null
                }

            LoadResult.Page(
                data = tags,
                prevKey = null,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch TagsPagingDataSource(): ${e.localizedMessage}"),
            )
            LoadResult.Error(e)
        }
}
