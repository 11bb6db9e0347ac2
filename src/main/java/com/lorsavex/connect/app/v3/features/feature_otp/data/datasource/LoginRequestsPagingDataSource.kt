/*
 * Feeds the Paging library forward-only pages of login requests. Each page comes from one GraphQL
 * query through the given Apollo client, with the page key as cursor and PAGE_SIZE as count.
 * Returned nodes become LoginRequestInfo, the response's end cursor becomes the next key, and
 * prevKey is always null.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.GetLoginRequestsQuery
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow

import kotlinx.coroutines.flow.single

class LoginRequestsPagingDataSource(
    private val apolloClient: ApolloClient
) : PagingSource<String, LoginRequestInfo>() {

    /**
     * Null means a refresh reloads from the first page rather than near the current position.
     */
    override fun getRefreshKey(state: PagingState<String, LoginRequestInfo>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LoginRequestInfo> {
        return try {
            val response = apolloClient.query(
                GetLoginRequestsQuery(
                    Input.optional(params.key),
                    Input.optional(PAGE_SIZE)
                )
            ).toFlow().single()

            val loginRequests = response.data
                ?.myalkimii()
                ?.user()
                ?.loginRequests()
                ?.nodes()
                ?.map {
                    LoginRequestInfo(it.token(),
                        it.createdAt().toString(),
                        "${it.expiresAt()}",
                        it.confirmationStatus()
                    )
                }

            // A null end cursor gives a null nextKey, which Paging treats as the end of the list.
            val endCursor = response.data
                ?.myalkimii()
                ?.user()
                ?.loginRequests()
                ?.pageInfo()
                ?.endCursor()

            val page = loginRequests?.let {
                LoadResult.Page(
                    data = it,
                    prevKey = null,
                    nextKey = endCursor
                )
            }

            // A null anywhere in the data chain yields an error rather than an empty page; a
            // thrown query failure is caught below.
            page ?: LoadResult.Error(Exception("No data"))
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
