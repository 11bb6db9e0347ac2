/*
 * Feeds Paging 3 with the user's packs, loading one cursor-keyed page per GraphQL query. Each load
 * maps the shared filter to optional query arguments, converts each returned node to a form
 * through toDynamicForm, then enriches it with a status description taken from the enum values in
 * the same response. The result is a page whose next key is the server's end cursor, or an error
 * result when data is missing or the query throws.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.LorsavexGetMyPacksQuery
import com.lorsavex.connect.app.graphql.type.PackConfigCategory
import com.lorsavex.connect.app.graphql.type.PackUserStatus
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.toDynamicForm
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListFilter
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class PacksListPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: PacksListFilter
) : PagingSource<String, DynamicForm>() {

    /**
     * Null means each refresh starts again from the first page, whose key is null.
     */
    override fun getRefreshKey(state: PagingState<String, DynamicForm>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DynamicForm> {
        try {
            val cursor = params.key

            // Null or unrecognized filter strings parse to $UNKNOWN and become null, so only known
            // status and category values are passed on.
            val packStatus =
                PackUserStatus.safeValueOf(filter.status ?: "").takeIf { it != PackUserStatus.`$UNKNOWN` }
            val category =
                PackConfigCategory.safeValueOf(filter.category ?: "")
                    .takeIf { it != PackConfigCategory.`$UNKNOWN` }

            // The keyword is forwarded unchanged; single() expects the query flow to emit exactly
            // one response.
            val response = apolloClient.query(
                LorsavexGetMyPacksQuery(
                    Input.optional(category),
                    Input.optional(packStatus),
                    Input.optional(filter.keyword),
                    Input.optional(PAGE_SIZE),
                    Input.optional(cursor)
                )
            ).toFlow().single()

            // A null at any step of this chain leads to the "No data" error result.
            val connection = response.data?.myalkimii()?.dynamicForms()?.packUsers()
            val nodes = connection?.nodes()
            if (connection != null && nodes != null) {
                // For each form, the first enum value whose name equals the form's status supplies
                // statusDescription; for example, a status "X" picks the entry named "X", and a
                // form with no match stays unchanged.
                val users = nodes.map { it.toDynamicForm() }
                    .map { form ->
                        // Attach the human-readable description of the form's status
                        response.data?.enumValues()?.firstOrNull { enumValue ->
                            enumValue.name() == form.status
                        }?.let {
                            form.copy(statusDescription = it.description())
                        } ?: form
                    }
                // Pagination is forward only: the end cursor becomes the next key while more pages
                // exist, and null ends loading.
                return LoadResult.Page(
                    data = users,
                    nextKey = if (connection.pageInfo().hasNextPage()) connection.pageInfo()
                        .endCursor() else null,
                    prevKey = null
                )
            } else {
                return LoadResult.Error(Exception("No data"))
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an error result for Paging to show, not a crash.
            return LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
