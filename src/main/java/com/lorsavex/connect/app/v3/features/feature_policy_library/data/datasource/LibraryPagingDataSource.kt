/*
 * Loads the library's folder list page by page for the Paging library, filtered by the public-only
 * flag, creators, keyword and sites in LibraryQueryParams. It uses the same cursor scheme as the
 * files source: the load key is sent as the cursor, and nodes become PolicyFolderModel with their
 * file count. The end cursor becomes the next key while the server reports more pages.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.GetFoldersQuery
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFolderModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class LibraryPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: LibraryQueryParams
): PagingSource<String, PolicyFolderModel>() {

    override fun getRefreshKey(state: PagingState<String, PolicyFolderModel>): String? {
        return null
    }

    /**
     * A first load or a refresh arrives with a null key, so the query goes without a cursor and
     * fetches the first PAGE_SIZE folders.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, PolicyFolderModel> {
        try {
            val cursor = params.key
            // single() expects the flow to emit exactly one response; any other count throws, and
            // the catch below returns that, like any other thrown exception, as LoadResult.Error.
            val response = apolloClient
                .query(
                    GetFoldersQuery(
                        Input.optional(false),
                        Input.optional(query.publicOnly),
                        Input.optional(query.createdBy),
                        Input.optional(query.keyword),
                        Input.optional(query.sites),
                        Input.optional(PAGE_SIZE),
                        Input.optional(cursor)
                    )
                ).toFlow().single()

            val data = response.data?.lorsavex()?.library()?.foldersList()?.nodes() ?: return LoadResult.Error(Exception("No data"))
            return LoadResult.Page(
                data = data.map {
                    PolicyFolderModel(
                        id = it.id(),
                        name = it.name(),
                        createdBy = User(fullName = it.createdBy().fullName()),
                        filesCount = it.filesCount()
                    )
                },
                prevKey = null,
                nextKey = response.data?.lorsavex()?.library()?.foldersList()?.pageInfo()?.let {
                    if (it.hasNextPage()) {
                        it.endCursor()
                    } else {
                        null
                    }
                }
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * params.loadSize is ignored, so each request asks for this many folders whatever the
         * Paging config says.
         */
        const val PAGE_SIZE = 10
    }
}
