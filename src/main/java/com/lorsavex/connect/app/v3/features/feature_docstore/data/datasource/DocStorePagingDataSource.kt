/*
 * Loads one page of documents through a GraphQL query and turns each node into a DocModel for the
 * Paging library. load sends the filters from DocStoreQueryParams, a page size of PAGE_SIZE and
 * the cursor key, then waits for one response. It builds a Page whose next key is the end cursor
 * when more pages exist. Paging only moves forward: prevKey is null and getRefreshKey returns
 * null.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.getMimeType
import com.lorsavex.connect.app.graphql.GetDocumentsQuery
import com.lorsavex.connect.app.v3.features.feature_docstore.domain.model.DocModel
import com.amazonaws.util.HttpUtils
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single
import java.util.Date

class DocStorePagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: DocStoreQueryParams,
    ) : PagingSource<String, DocModel>() {

    /**
     * Returning null makes a refresh start again from the first page, not near the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<String, DocModel>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DocModel> {
        return try {
            // Null on the first load, so the query starts at the beginning; later keys are end
            // cursors from earlier pages.
            val key = params.key
            val call = apolloClient.query(
                GetDocumentsQuery(
                    Input.optional(query.docType),
                    Input.optional(query.keyword),
                    Input.optional(PAGE_SIZE),
                    Input.optional(key)
                )
            )
            // single() throws if the flow emits no value or more than one value; the catch below
            // turns that into an error.
            val response = call.toFlow().single()

            val connection: GetDocumentsQuery.Documents? = response.data
                ?.myalkimii()
                ?.user()
                ?.documents()
            // createdAt is kept only if it is already a Date. The file flags come from the MIME
            // type of the URL-encoded name: video, photo, or document for anything else.
            val data = connection?.nodes()?.map { node ->
                DocModel(
                    node.id(),
                    node.name(),
                    node.documentType(),
                    node.createdAt() as? Date,
                    User(fullName = node.approvedBy()?.fullName()),
                    File(
                        url = node.attachment()?.url(),
                        isVideo = HttpUtils.urlEncode(node.name(), true).getMimeType() == File.MimeTypes.VIDEO,
                        isImage = HttpUtils.urlEncode(node.name(), true).getMimeType() == File.MimeTypes.PHOTO,
                        isDocument = HttpUtils.urlEncode(node.name(), true).getMimeType() != File.MimeTypes.PHOTO
                                && HttpUtils.urlEncode(node.name(), true).getMimeType() != File.MimeTypes.VIDEO,
                    ),
                )
            }
            // A missing connection or node list is reported as an error, not as an empty page.
            data ?: return LoadResult.Error(Exception("No data"))
            // Null when pageInfo is missing or hasNextPage is false, which tells Paging there is
            // no further page.
            val nextPageNumber = connection.pageInfo()?.run {
                if (hasNextPage()) endCursor() else null
            }
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextPageNumber
            )
        } catch (exception: Exception) {
            // Any exception, from the network or from mapping, becomes an Error result instead of
            // leaving load.
            LoadResult.Error(exception)
        }
    }

    companion object {
        /**
         * Both the query size and the Pager's pageSize use this value, so they always match.
         */
        const val PAGE_SIZE = 10
    }
}
