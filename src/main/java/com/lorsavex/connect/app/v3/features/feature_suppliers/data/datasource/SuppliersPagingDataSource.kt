/*
 * Loads suppliers one page at a time through a GraphQL query and maps each returned node into a
 * SupplierModel. The server's end cursor serves as the paging key: each page's cursor is fed back
 * as the next request's cursor. The optional filter params are sent unchanged with every page
 * request.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.BasicModel
import com.lorsavex.connect.app.core.model.MobileNumber
import com.lorsavex.connect.app.graphql.GetSuppliersQuery
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

/**
 * A null query sends every filter as an empty optional input, so the server applies no category,
 * deleted or keyword filter.
 */
class SuppliersPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: SuppliersQueryParams?
) : PagingSource<String, SupplierModel>() {
    /**
     * A null refresh key makes a refresh start again from the first page rather than from the
     * position being viewed.
     */
    override fun getRefreshKey(state: PagingState<String, SupplierModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, SupplierModel> {
        return try {
            // This is null on the first load; after that it holds the end cursor returned with the
            // previous page.
            val cursor = params.key
            // Arguments: category, deleted, keyword, page size, cursor
            val response = apolloClient.query(
                GetSuppliersQuery(
                    Input.optional(query?.category),
                    Input.optional(query?.deleted),
                    Input.optional(query?.keyword),
                    Input.optional(PAGE_SIZE),
                    Input.optional(cursor)
                )
            ).toFlow().single()
            // If any level of the response path is missing, the load returns an error instead of
            // an empty page.
            if (response.data?.lorsavex()?.logbooks()?.suppliers()?.all()
                    ?.nodes() != null
            ) {
                val data = response.data?.lorsavex()?.logbooks()?.suppliers()?.all()
                    ?.nodes()!!.map { node ->
                        SupplierModel(
                            id = node.id(),
                            name = node.name(),
                            category = BasicModel(
                                id = node.category().id(),
                                name = node.category().name()
                            ),
                            emailAddress = node.emailAddress(),
                            mobileNumber = if (node.mobileNumber() != null) MobileNumber(
                                dialCode = node.mobileNumber()!!.dialCode(),
                                phoneNumber = node.mobileNumber()!!.phoneNumber(),
                            ) else null,
                            ""
                        )
                    }

                // prevKey stays null because pages can only be loaded forward.
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = response.data?.lorsavex()?.logbooks()?.suppliers()?.all()?.pageInfo()
                        ?.let {
                            // A null next key, which also results when pageInfo is missing, tells
                            // the paging library that there are no more pages.
                            if (it.hasNextPage()) it.endCursor() else null
                        }
                )
            } else {
                LoadResult.Error(Exception("No data"))
            }
        } catch (e: Exception) {
            // Network failures and mapping failures both become an Error result here. This
            // includes single() throwing when the flow does not emit exactly one response.
            LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * This is the number of suppliers requested for each page.
         */
        const val PAGE_SIZE = 10
    }
}
