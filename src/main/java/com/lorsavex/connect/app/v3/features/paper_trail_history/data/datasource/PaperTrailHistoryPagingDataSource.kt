/*
 * Loads paper-trail history one page at a time for Android Paging by running a GraphQL query
 * through Apollo. Each load sends the fixed query params, the page size and the previous page's
 * cursor, and takes the single response from the flow. It then maps history nodes into domain
 * models with their changes and attachments. Paging only moves forward: the next key is the end
 * cursor while more pages exist.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetPapertrailHistoryQuery
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.Attachment
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PapertrailChange
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PapertrailHistoryModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single
import java.util.Date

class PaperTrailHistoryPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: PaperTrailHistoryQueryParams
) : PagingSource<String, PapertrailHistoryModel>() {
    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Returning null means a refresh restarts from the first page with no cursor, not near the
     * last item viewed.
     */
    override fun getRefreshKey(state: PagingState<String, PapertrailHistoryModel>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PapertrailHistoryModel> {
        return try {
            // Null on the first load, so the query starts with no cursor; later loads get the
            // endCursor of the page before.
            val key = params.key
            // Arguments: model, id, keysToShow, fetchAttachments, limit, cursor
            val response = apolloClient.query(
                GetPapertrailHistoryQuery(
                    query.model,
                    query.id,
                    Input.optional(query.keysToShow),
                    Input.optional(query.fetchAttachments),
                    Input.optional(PAGE_SIZE),
                    Input.optional(key)
                )
            ).toFlow().single()

            // If any level of the response path is missing, such as no data, the load returns an
            // Error instead of an empty page.
            response.data?.lorsavex()?.system()?.history()?.nodes()?.let { nodes ->
                val papertrailHistoryModels = nodes.map {
                    PapertrailHistoryModel(
                        id = it.id(),
                        createdAt = it.createdAt() as? Date,
                        itemType = it.itemType(),
                        itemId = it.itemId(),
                        event = it.event(),
                        whodunnit = it.whodunnit(),
                        changes = it.changes()?.map { change ->
                            PapertrailChange(
                                key = change.key(),
                                new = change.new_(),
                                attachment = change.newAttachment()?.let { attachment ->
                                    Attachment(
                                        name = attachment.name(),
                                        url = attachment.url()
                                    )
                                }
                            )
                        }
                    )
                }

                // prevKey is null because only forward cursors are used; nextKey is the endCursor
                // only when hasNextPage is true, so otherwise the list ends here.
                LoadResult.Page(
                    data = papertrailHistoryModels,
                    prevKey = null,
                    nextKey = if (response.data?.lorsavex()?.system()?.history()?.pageInfo()
                            ?.hasNextPage() == true
                    ) response.data?.lorsavex()?.system()?.history()?.pageInfo()?.endCursor()
                    else null
                )
            } ?: LoadResult.Error(Exception("No data"))
        } catch (e: Exception) {
            // Network or parsing failures give the same generic message as missing data, and the
            // caught exception is dropped.
            LoadResult.Error(Exception("No data"))
        }
    }

}
