/*
 * Fetches one page of announcements over GraphQL and wraps it in a Resource. The query takes a
 * page size and a cursor. The reply is mapped to domain announcements, and its page info becomes
 * the next cursor and a has-more flag. GraphQL errors and thrown exceptions both become
 * Resource.Error.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.GetAnnouncementsQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.PaginatedAnnouncement
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.repository.AnnouncementsRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnnouncementsRepositoryImpl(
    private val webService: LorsavexGraphqlApi
) : AnnouncementsRepository {

    override suspend fun getAnnouncements(
        first: Int,
        cursor: String
    ): Resource<PaginatedAnnouncement> {
        try {

            // The client is built on each call for the tasks app's board module, and await
            // suspends until the reply arrives.
            var response: Response<GetAnnouncementsQuery.Data> = webService.getApolloClient(
                app = "tasks",
                module = "board"
            ).query(
                GetAnnouncementsQuery(
                    Input.optional(first),
                    Input.optional(cursor)
                )
            ).await()
            // Only the first error's message is kept; if the error list is null or empty, the
            // message is null.
            if (response.hasErrors()) {
                return Resource.Error(message = response.errors?.firstOrNull()?.message)
            }

            val data = response.data?.myalkimii()?.user()?.announcements()?.toCustomAnnouncements()
            // If any step of the path is missing, announcements is null, cursor is empty and
            // hasMore is false.
            val pageInfo = PaginatedAnnouncement(
                announcements = data,
                cursor = response.data?.myalkimii()?.user()?.announcements()?.pageInfo()?.endCursor() ?: "",
                hasMore = response.data?.myalkimii()?.user()?.announcements()?.pageInfo()?.hasNextPage() ?: false,
            )

            return Resource.Success(data = pageInfo)
        } catch (e: Exception) {
            // Any exception, from the network or from mapping, is recorded to Crashlytics and
            // returned as an error with no message.
            FirebaseCrashlytics.getInstance().recordException(java.lang.RuntimeException("Error Catch getAnnouncements: ${e.localizedMessage}"))
            return Resource.Error(message = null)
        }
    }


}
