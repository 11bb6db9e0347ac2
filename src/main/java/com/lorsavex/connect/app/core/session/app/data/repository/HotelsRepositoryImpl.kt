/*
 * Fetches every organisation or hotel the backend returns through an argument-free query and wraps
 * the outcome in a Resource.
 */
package com.lorsavex.connect.app.core.session.app.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.data.toHotel
import com.lorsavex.connect.app.core.session.app.domain.repository.HotelsRepository
import com.lorsavex.connect.app.graphql.GetSystemHotelsQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.apollographql.apollo.coroutines.await
import javax.inject.Inject

class HotelsRepositoryImpl
@Inject
constructor(
    private val webService: LorsavexGraphqlApi
) : HotelsRepository {

    override suspend fun loadHotels(): Resource<List<Hotel>> {
        return try {
            val callQuery = webService.getApolloClient().query(
                GetSystemHotelsQuery()
            )
            val resultQuery = callQuery.await()
            if (resultQuery.hasErrors()) {
                // Only the first GraphQL error's message is surfaced, and the rest are discarded.
                Resource.Error(message = resultQuery.errors?.first()?.message)
            } else {
                // A missing data, system or node list gives Success with an empty list. Each node
                // is converted by the Gson round trip in toHotel.
                val hotels = resultQuery.data?.myalkimii()?.system()
                    ?.allOrganisationOrHotels()?.nodes()?.map { it.toHotel() } ?: listOf()
                Resource.Success(data = hotels)
            }
        } catch (e: Exception) {
            // Exceptions thrown while building or awaiting the call become an Error carrying the
            // exception message, which may be null.
            return Resource.Error(e.message)
        }
    }
}
