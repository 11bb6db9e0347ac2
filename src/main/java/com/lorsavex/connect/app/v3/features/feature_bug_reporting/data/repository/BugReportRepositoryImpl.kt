/*
 * Sends a bug report through the app's Apollo GraphQL client and turns the outcome into a
 * Resource. The Input is copied into a builder-made InputBugReport, sent as a BugReportMutation
 * and awaited in the calling coroutine. Both GraphQL errors in the response and thrown exceptions
 * become Resource.Error, and each is also logged to Crashlytics.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.BugReportMutation
import com.lorsavex.connect.app.graphql.type.InputBugReport
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.domain.usecase.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException

class BugReportRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
) : BugReportRepository {

    override suspend fun createBugReport(useCaseDate: Input): Resource<Unit> {
        return try {
            // Only each file's id is sent for an attachment, and an empty attachment list gives an
            // empty list here.
            val inputAttachments: MutableList<InputPreparedAttachment> = useCaseDate.attachments
                .map { file: File -> InputPreparedAttachment.builder().id(file.id).build() }
                .toMutableList()

            val inputBugReport = InputBugReport.builder()
                .userDescription(useCaseDate.userDescription)
                .technicalDetails(useCaseDate.technicalDetails)
                .attachments(inputAttachments)
                .appVersion(useCaseDate.appVersion)
                .osVersion(useCaseDate.osVersion)
                .build()
            val queryCall = graphqlApi.getApolloClient().mutate(BugReportMutation(inputBugReport)).await()
            // A response can arrive without throwing yet still carry GraphQL errors, so this check
            // keeps a rejected mutation from being reported as success.
            if (queryCall.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error createBugReport(): ${queryCall.errors?.firstOrNull()?.message}")
                )
                // Only the first error's message is returned, and it is null when that error has
                // no message.
                Resource.Error(queryCall.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates, because the broader catch
            // below would otherwise turn it into an error result.
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error catch createBugReport(): ${e.localizedMessage}")
            )
            // localizedMessage may be null, so the Error can carry no message.
            return Resource.Error(e.localizedMessage)
        }
    }
}
