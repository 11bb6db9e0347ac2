/*
 * Keeps the full staff list and the latest search results in memory, both filled by the
 * GetStaffQuery GraphQL call. Both public functions go through GraphqlStaffManager.getStaff, which
 * enqueues an asynchronous Apollo query and returns at once, so the lists change later in the
 * response callback. Each search gets a rising id, and a response is stored only if its id beats
 * the one already applied. Each node becomes a User through a Gson JSON round trip.
 */
package com.lorsavex.connect.app.core.application.session

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.GetStaffQuery
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger

@StabilityInferred(parameters = 0)
object StaffList {
    /**
     * The same list object is cleared and refilled when an unfiltered response arrives; failures
     * and error responses leave its contents as they were.
     */
    var userList: MutableList<User> = mutableListOf()

    /**
     * Holds the results of the latest search. Each successful filtered response newer than the
     * one shown replaces it.
     */
    @Volatile
    var filteredUsers: MutableList<User> = mutableListOf()

    /**
     * Hands out search ids starting at 1, so any search outranks the initial applied value of 0.
     */
    private val filterRequestCounter = AtomicInteger()

    /**
     * Id of the search whose results are in filteredUsers; it is read and written only inside
     * synchronized(StaffList).
     */
    private var appliedFilterRequest = 0

    fun fillUserList() {
        GraphqlStaffManager.getStaff(null, 10, null)
    }

    /**
     * callback runs only after filteredUsers has been replaced, and never when the request fails,
     * returns errors or is superseded by a newer search.
     */
    fun queryFilter(
        query: String,
        callback: () -> Unit
    ) {
        GraphqlStaffManager.getStaff(query, 10, null, callback)
    }

    private class GraphqlStaffManager {
        companion object {
            // A null query refreshes the full staff list; otherwise the filtered list is refilled.
            fun getStaff(query: String?, first: Int, after: String?, onQueryObtained: (() -> Unit)? = null) {
                // Example: searches A and B get ids 1 and 2; if B answers first,
                // appliedFilterRequest becomes 2, and A's later answer fails the 1 > 2 test and is
                // dropped.
                val requestId = if (query != null) filterRequestCounter.incrementAndGet() else 0
                val getUserListQuery = GetStaffQuery(
                    Input.optional(query),
                    Input.optional(first),
                    Input.optional(after),
                    Input.optional(null),
                    Input.optional(null),
                    false
                )

                LocalApolloClient.getApolloClient()
                    .query(getUserListQuery)
                    .enqueue(object : ApolloCall.Callback<GetStaffQuery.Data>() {
                        override fun onFailure(e: ApolloException) {
                            Log.e("Error", "Error: $e")
                        }

                        override fun onResponse(response: Response<GetStaffQuery.Data>) {
                            if (!response.hasErrors()) {
                                if (query != null) {
                                    // Built in full before locking, so filteredUsers is swapped to
                                    // a complete list in one assignment.
                                    val results = mutableListOf<User>()
                                    response.data!!
                                        .myalkimii()!!
                                        .system()!!
                                        .staff()!!
                                        .nodes()!!
                                        .forEach { node ->
                                            results.add(parsingUserList(node)!!)
                                        }
                                    val isNewer = synchronized(StaffList) {
                                        if (requestId > appliedFilterRequest) {
                                            appliedFilterRequest = requestId
                                            filteredUsers = results
                                            true
                                        } else {
                                            false
                                        }
                                    }
                                    if (isNewer) onQueryObtained?.invoke()
                                } else {
                                    userList.clear()
                                    response.data!!
                                        .myalkimii()!!
                                        .system()!!
                                        .staff()!!
                                        .nodes()!!
                                        .forEach { node ->
                                            userList.add(parsingUserList(node)!!)
                                        }
                                }
                            }

                        }
                    })
            }

            /**
             * Fields reach User only where the names in the node's serialized JSON match User's
             * fields.
             */
            fun parsingUserList(node: GetStaffQuery.Node?): User? {
                val gson = Gson()
                val nodeToString = gson.toJson(node)
                return gson.fromJson(nodeToString,User::class.java)
            }
        }
    }
}
