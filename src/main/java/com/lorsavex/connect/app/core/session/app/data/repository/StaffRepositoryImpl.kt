/*
 * Fetches the staff members matching an optional search string in a single unpaginated query. Each
 * node becomes the same User model that is used for the current user.
 */
package com.lorsavex.connect.app.core.session.app.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.data.toUser
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.repository.StaffRepository
import com.lorsavex.connect.app.graphql.GetStaffNotPaginatedQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import javax.inject.Inject

class StaffRepositoryImpl
@Inject
constructor(
    private val webService: LorsavexGraphqlApi
) : StaffRepository {

    override suspend fun loadStaff(q: String?): Resource<List<User>> {
        return try {
            // A null q leaves the query variable undefined, so the request is sent without that
            // filter.
            val query = Input.optional(q)
            val callQuery = webService.getApolloClient().query(
                GetStaffNotPaginatedQuery(query, false)
            )
            val resultQuery = callQuery.await()
            if (resultQuery.hasErrors()) {
                // When errors are present, only the first message is returned and any partial data
                // is dropped.
                Resource.Error(message = resultQuery.errors?.first()?.message)
            } else {
                // Nodes map through toUser, and a null anywhere on the path gives an empty list.
                val staff = resultQuery.data?.myalkimii()?.system()
                    ?.staff()?.nodes()?.map { it.toUser() } ?: listOf()
                Resource.Success(data = staff)
            }
        } catch (e: Exception) {
            // Exceptions thrown while building or awaiting the call become an Error with the
            // exception's message.
            return Resource.Error(e.message)
        }
    }
}
