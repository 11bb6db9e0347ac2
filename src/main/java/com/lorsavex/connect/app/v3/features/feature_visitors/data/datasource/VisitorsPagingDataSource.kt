/*
 * Loads visitors page by page from a GraphQL query, keyed by a cursor string. Each load sends the
 * optional filters, a page size of ten and the current cursor, takes the single response from the
 * flow, and maps each node to a visitor model. Pages only move forward, and any failure comes back
 * as an error result rather than a thrown exception.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.parseToDate
import com.lorsavex.connect.app.graphql.GetVisitorsQuery
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.model.VisitorModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

/**
 * PagingSource pour charger les visiteurs depuis le backend GraphQL
 * Supporte le chargement progressif avec curseurs
 */
class VisitorsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: VisitorsQueryParams?
) : PagingSource<String, VisitorModel>() {

    companion object {
        const val PAGE_SIZE = 10
    }
    
    /**
     * With a null key, a refresh starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, VisitorModel>): String? {
        // Pour le PagingSource, on retourne null car on utilise les curseurs
        // qui sont gérés dans LoadResult (prevKey/nextKey)
        return null
    }
    
    override suspend fun load(params: LoadParams<String>): LoadResult<String, VisitorModel> {
        return try {
            // Récupérer le curseur (null = première page)
            val cursor = params.key
            
            // Charger les données depuis le backend
            val response = apolloClient.query(
                GetVisitorsQuery(
                    Input.optional(query?.startDate),
                    Input.optional(query?.endDate),
                    Input.optional(query?.authorisedBy),
                    Input.optional(query?.givenBy),
                    Input.optional(query?.returnedTo),
                    Input.optional(query?.keyword),
                    Input.optional(PAGE_SIZE),
                    Input.optional(cursor)
                )
            ).toFlow().single()
            // A missing object anywhere along this path raises an exception, which the catch below
            // turns into an error result. An empty node list still gives an empty page.
            val nodes = response.data?.lorsavex()?.logbooks()?.visitor()?.all()?.nodes()
                ?: throw Exception("No data")
            
            // Each node becomes one visitor, kept in response order, and a missing hot-work-permit
            // flag counts as false.
            val visitors = nodes.map { node ->
                VisitorModel(
                    id = node.id(),
                    name = node.name(),
                    company = node.company(),
                    hotWorkPermit = node.hotWorkPermit() ?: false,
                    validFromDate = parseToDate(node.validDate().toString()),
                    validToDate = parseToDate(node.validUntil().toString()),
                    user = User(
                        profile = Profile().apply {
                            // Only the profile's full name is copied into the user.
                            fullName = node.user().profile()?.fullName()
                        }
                    )
                )
            }
            
            // Récupérer le curseur suivant depuis pageInfo
            val pageInfo = response.data?.lorsavex()?.logbooks()?.visitor()?.all()?.pageInfo()
            // The end cursor becomes the next key only when the server reports another page. A
            // null next key ends the list.
            val nextKey = if (pageInfo?.hasNextPage() == true) pageInfo.endCursor() else null
            
            LoadResult.Page(
                data = visitors,
                prevKey = null, // Pas de page précédente avec les curseurs
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Exceptions from the query, the missing data or the mapping all end up here as one
            // error result.
            LoadResult.Error(e)
        }
    }
}
