/*
 * Loads one page of staff through a GraphQL query and returns it as a Resource. getColleagues
 * sends the search text, page size and cursor, then awaits the response. A response with GraphQL
 * errors becomes Resource.Error. Otherwise the returned nodes are converted into Users by
 * convertToCustomUsersList and packed, together with the end cursor and the next-page flag, into a
 * ColleaguesPagedResponse. Thrown exceptions also become Resource.Error, except cancellation,
 * which is rethrown.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.data.repository

import android.util.Log
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.GetStaffQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.model.ColleaguesPagedResponse
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.repository.ColleaguesRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ColleaguesRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi
    ):ColleaguesRepository{
    override suspend fun getColleagues(cursor: String?, pageSize: Int, query: String?): Resource<ColleaguesPagedResponse> {
        return try {
            val call = webService.getApolloClient("logbooks", "maintenance").query(
                GetStaffQuery(
                    Input.optional(query),
                    Input.optional(pageSize),
                    Input.optional(cursor),
                    Input.optional(null),
                    Input.optional(false), false
                )
            )

            val response = call.await()

            if (response.hasErrors()) {
                // Only the first error's message is passed on, and that message may be null.
                return Resource.Error(response.errors?.get(0)?.message)
            } else {


                // Every step of the chain is null-safe, so a missing level leaves users and cursor
                // null and hasMore false.
                val staff = response.data
                        ?.myalkimii()
                        ?.system()
                        ?.staff()

                val users = staff
                    ?.nodes()
                    ?.toList()
                    ?.let { convertToCustomUsersList(it) }


                val pagedResponse = ColleaguesPagedResponse(
                    users, staff?.pageInfo()?.endCursor(), staff?.pageInfo()?.hasNextPage() == true, true
                )


                return Resource.Success(pagedResponse)



            }
        }catch (e: CancellationException){
            // This catch comes before the generic one so that coroutine cancellation reaches the
            // caller instead of being turned into an Error.
            throw e
        }catch (e:Exception){
            Log.e("Error",e.toString())
            Resource.Error(e.toString())
        }
    }

}
