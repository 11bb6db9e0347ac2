/*
 * Loads the More menu over GraphQL as a Resource of MoreData. getMoreData awaits one query and
 * logs both query errors and thrown exceptions before returning them as Resource.Error. On success
 * it builds buttons from the moreMenu tabs, then appends each mobileMenu tabbar tab whose tabId is
 * not yet present.
 */
package com.lorsavex.connect.app.v2.features.feature_more.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.GetMoreMenuQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_more.domain.model.MoreButton
import com.lorsavex.connect.app.v2.features.feature_more.domain.model.MoreData
import com.lorsavex.connect.app.v2.features.feature_more.domain.repository.MoreRepository
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MoreRepositoryImpl(private val webService: LorsavexGraphqlApi) : MoreRepository {

    /**
     * Example: moreMenu tabs a, b and tabbar tabs b, c, c give a, b, c in that order; pos is
     * copied but the list is not sorted.
     */
    override suspend fun getMoreData(): Resource<MoreData> {
        try {
            val request: ApolloQueryCall<GetMoreMenuQuery.Data?> =
                webService.getApolloClient(
                    "team",
                    "board"
                ).query(GetMoreMenuQuery())

            val response = request.await()

            // Only the first error's message is logged and returned, and it may be null.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getMoreData(): " + response.errors?.firstOrNull()?.message))
                return Resource.Error(message = response.errors?.firstOrNull()?.message)
            }

            // Null when data, myalkimii or system is null, which leads to Success with an empty
            // list.
            val menuButtons =
                response.data?.myalkimii()?.system()?.let {
                    it.moreMenu().menu().tabs().map {
                        MoreButton(
                            tabId = it.tabId(), enabled = it.enabled(), description = it.description(), pos = it.pos()
                        )
                    }.toMutableList()
                }

            response.data?.myalkimii()?.system()?.let {
                for (tab in it.mobileMenu().tabbar().tabs()) {
                    // A null menuButtons never equals false, so nothing is added. The check reads
                    // the growing list, so a repeated tabbar id is added once.
                    if (menuButtons?.any { button -> button.tabId == tab.tabId() } == false) {
                        menuButtons.add(MoreButton(tabId = tab.tabId(), enabled = tab.enabled(), description = tab.description(), pos = tab.pos()))
                    }
                }
            }

            return Resource.Success(MoreData(buttons = menuButtons ?: listOf()))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getMoreData(): " + e.localizedMessage))
            return Resource.Error(message = e.localizedMessage)

        }

    }
}
