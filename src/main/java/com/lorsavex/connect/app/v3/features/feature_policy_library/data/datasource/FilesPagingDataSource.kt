/*
 * Loads one folder's files page by page for the Paging library, through a GraphQL query filtered
 * by the tags, creators and keyword in FilesQueryParams. Each load sends its key as the cursor and
 * maps the returned nodes to PolicyFileModel. It returns the page's end cursor as the next key, so
 * pages chain forward until the server reports no next page.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.GetFilesQuery
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFileModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class FilesPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: FilesQueryParams
): PagingSource<String, PolicyFileModel>() {

    /**
     * Returning null makes a refresh start over from the first page, because load then gets a null
     * key and sends no cursor.
     */
    override fun getRefreshKey(state: PagingState<String, PolicyFileModel>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PolicyFileModel> {
        try {
            val cursor = params.key
            val response = apolloClient
                .query(
                    GetFilesQuery(
                        query.folderId,
                        Input.optional(false),
                        Input.optional(query.tags),
                        Input.optional(query.createdBy),
                        Input.optional(query.keyword),
                        Input.optional(PAGE_SIZE),
                        Input.optional(cursor)
                    )
                ).toFlow().single()

            // If any level of the response path is null, the load returns an error rather than an
            // empty page.
            val data = response.data?.lorsavex()?.library()?.folderContent()?.nodes() ?: return LoadResult.Error(Exception("No data"))
            return LoadResult.Page(
                data = data.map {
                    PolicyFileModel(
                        id = it.id(),
                        name = it.name(),
                        createdBy = User(fullName = it.createdBy().fullName()),
                        tag = it.tags()?.map {
                            Tag(
                                it.id(),
                                it.name(),
                                it.color()
                            )
                        } ?: listOf(),
                        isImage = it.isImage() ?: false,
                        isDocument = it.isDocument() ?: false
                    )
                },
                prevKey = null,
                nextKey = response.data?.lorsavex()?.library()?.folderContent()?.pageInfo()?.let {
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
        const val PAGE_SIZE = 10
    }
}
