/*
 * Loads read receipts for one message from the GraphQL API, one page at a time, for the Paging
 * library. Each load passes the key from the previous page as the cursor. It maps every edge to a
 * ReadReceipt whose User profile carries a full name and an avatar thumb. The server's end cursor
 * becomes the next key only while more pages exist. Paging only moves forward: prevKey is always
 * null and a refresh restarts from the first page. Any thrown exception is recorded in Crashlytics
 * and returned as an error result.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.Avatar
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.parseToDate
import com.lorsavex.connect.app.graphql.ReadReceiptQuery
import com.lorsavex.connect.app.graphql.type.ReadStatusEnum
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ReadReceipt
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.single

class ReadReceiptsPagingDataSource constructor(
    private val apolloClient: ApolloClient,
    private val message: String,
) : PagingSource<String, ReadReceipt>() {
    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * A null refresh key makes a refresh reload from the first page instead of near the last
     * viewed position.
     */
    override fun getRefreshKey(state: PagingState<String, ReadReceipt>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ReadReceipt> {
        try {
            // Only read receipts, one page at a time, continuing from the given cursor
            val query = ReadReceiptQuery(
                message,
                Input.optional(ReadStatusEnum.READ),
                Input.optional(PAGE_SIZE),
                Input.optional(params.key)
            )
            // Flow.single throws if the flow emits no response or more than one, and the catch
            // below turns that into an error result.
            val response = apolloClient.query(query).toFlow().single()
            val edges = response.data?.myalkimii()?.comms()?.readReceipts()?.edges()
            return if (edges != null) {
                val receipt = edges.map {
                    ReadReceipt(
                        id = it.node()?.id(),
                        readAt = it.node()?.readAt()
                            ?.toString()?.parseToDate(),
                        user = User(
                            id = it.node()?.user()?.profile()?.id(),
                            profile = Profile().apply {
                                val profileAvatar = Avatar().apply {
                                    thumb = it.node()?.user()?.profile()?.avatar()?.thumb()
                                }
                                // The name is built by a string template, so a null first or last
                                // name appears as the text "null".
                                fullName = "${it.node()?.user()?.profile()?.firstName()} ${it.node()?.user()?.profile()?.lastName()}"
                                avatar = profileAvatar
                            }
                        )
                    )
                }
                // For example, with hasNextPage true and endCursor "abc", the next load is called
                // with key "abc". With hasNextPage false or missing, paging stops.
                LoadResult.Page(
                    data = receipt,
                    prevKey = null,
                    nextKey = if (response.data?.myalkimii()
                            ?.comms()
                            ?.readReceipts()
                            ?.pageInfo()
                            ?.hasNextPage() == true
                    )
                        response.data?.myalkimii()
                            ?.comms()
                            ?.readReceipts()
                            ?.pageInfo()
                            ?.endCursor()
                    else
                        null
                )
            } else {
                // This covers a response with no edges at that path. It returns an error without
                // logging to Crashlytics.
                LoadResult.Error(Exception("No data"))
            }
        } catch (e: Exception) {
            // Only the message text is kept in the recorded RuntimeException. The original
            // exception, with its stack, is what Paging receives.
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch ReadReceiptsPagingDataSource: ${e.localizedMessage}"))
            return LoadResult.Error(e)
        }
    }
}
