/*
 * Loads departments from the GraphQL backend, optionally filtered by a search string and by a set
 * of hotel ids that is widened with the signed-in user's hotel. The result becomes a Resource: the
 * first GraphQL error message, an exception's message, or the mapped department list.
 */
package com.lorsavex.connect.app.core.session.app.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.data.toDepartment
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.session.app.domain.repository.DepartmentsRepository
import com.lorsavex.connect.app.graphql.GetSystemDepartmentsQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import javax.inject.Inject

class DepartmentsRepositoryImpl
@Inject
constructor(
    private val webService: LorsavexGraphqlApi
) : DepartmentsRepository {

    override suspend fun loadDepartments(q: String?,
                                         hotels: List<Hotel>): Resource<List<Department>> {
        return try {
            // With Apollo's Input.optional, a null q leaves the variable undefined, so it is
            // omitted from the request.
            val query = Input.optional(q)
            // Ids are collected as nullable strings, so a hotel without an id adds a null entry.
            // For example, hotels [A, B] with the user in hotel C send [A, B, C], an empty list
            // sends just [C], and a hotel already in the list is added a second time.
            val idHotels = mutableListOf<String?>()
            hotels.forEach { hotelId ->
                idHotels.add(hotelId.id)
            }
            // The current user's own hotel is always included
            val hotel = UserSession.currentUser.hotel
            if (hotel != null) {
                hotel.id?.let { idHotels.add(it) }
            }
            val callQuery = webService.getApolloClient().query(
                GetSystemDepartmentsQuery(query, Input.optional(idHotels))
            )
            val resultQuery = callQuery.await()
            if (resultQuery.hasErrors()) {
                // Only the first GraphQL error's message is returned, and any partial data is
                // ignored.
                Resource.Error(message = resultQuery.errors?.first()?.message)
            } else {
                // A null anywhere along the data path yields Success with an empty list rather
                // than an error.
                val departments = resultQuery.data?.myalkimii()?.system()
                    ?.departments()?.nodes()?.map { it.toDepartment() } ?: listOf()
                Resource.Success(data = departments)
            }
        } catch (e: Exception) {
            return Resource.Error(e.message)
        }
    }
}
