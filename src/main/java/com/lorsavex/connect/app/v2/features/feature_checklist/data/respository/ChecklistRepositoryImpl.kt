/*
 * Wraps the checklist GraphQL endpoint behind the domain repository. Each method asks webService
 * for an Apollo client for the "logbooks"/"checklists" pair, sends one query or mutation, and
 * suspends on await(). It then turns the outcome into a Resource. GraphQL errors and any Exception
 * thrown along the way both come back as Resource.Error rather than being rethrown. Queries map
 * their results to LogbooksChecklist through toLogbooksChecklist, and mutations return
 * Success(Unit) with no payload. The only state the methods share is the injected webService.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.data.respository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.GraphQlMutationLorsavexUpdateTaskMutation
import com.lorsavex.connect.app.graphql.RetrieveCheckListQuery
import com.lorsavex.connect.app.graphql.RetrieveCheckListsQuery
import com.lorsavex.connect.app.graphql.TaskCreateAttachmentMutation
import com.lorsavex.connect.app.graphql.TaskDeleteAttachmentMutation
import com.lorsavex.connect.app.graphql.UpdateTaskMutation
import com.lorsavex.connect.app.graphql.type.AttachmentInput
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_checklist.data.toLogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.repository.ChecklistRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import java.util.Date
import javax.inject.Inject

class ChecklistRepositoryImpl @Inject constructor(private val webService: LorsavexGraphqlApi): ChecklistRepository {

    /**
     * Translates the domain frequency into the generated GraphQL enum, so WEEKLY becomes CF_1. A
     * null freq falls to the else branch and yields null, which getCheckListsByFrequency then
     * passes to Input.optional.
     */
    private fun getServiceFrequency(freq: LogbooksChecklist.Frequency?) = when(freq) {
        LogbooksChecklist.Frequency.DAILY -> ChecklistFrequency.CF_0
        LogbooksChecklist.Frequency.WEEKLY -> ChecklistFrequency.CF_1
        LogbooksChecklist.Frequency.MONTHLY -> ChecklistFrequency.CF_2
        LogbooksChecklist.Frequency.QUARTERLY -> ChecklistFrequency.CF_3
        LogbooksChecklist.Frequency.YEARLY -> ChecklistFrequency.CF_4
        LogbooksChecklist.Frequency.GENERAL -> ChecklistFrequency.CF_5
        else -> null
    }

    /**
     * Each task field is wrapped in Input.optional, so a null value such as empty notes is sent as
     * an explicit null rather than left out of the request.
     */
    override suspend fun updateTask(task: ChecklistTask): Resource<Unit> = try {

        val response = webService.getApolloClient("logbooks", "checklists")
            .mutate(UpdateTaskMutation(
                task.id,
                Input.optional(task.isDone),
                Input.optional(task.hasWarnings()),
                Input.optional(task.notes),
                Input.optional(task.notApplicable),
                Input.optional(null)
            )).await()


        // GraphQL errors are propagated as they are.
        if (response.hasErrors())
            // Only the first error's message is returned, and any further errors in the response
            // are dropped.
            Resource.Error(response.errors?.first()?.message)

        else Resource.Success(Unit)

    } catch (e: Exception) {
        // Network or parsing failures raised by await() end up here, and e.message may be null,
        // which gives an Error with no text.
        Resource.Error(e.message)
    }

    override suspend fun getCheckListsByFrequency(
        date: Date,
        freq: LogbooksChecklist.Frequency?
    ): Resource<List<LogbooksChecklist>> = try {

            // The mapped frequency and the date are sent together as optional filters for the
            // checklist list.
            val response = webService.getApolloClient("logbooks", "checklists")
                .query(
                    RetrieveCheckListsQuery(
                        Input.optional(getServiceFrequency(freq)),
                        Input.optional(date)
                    )
                ).await()

            if (response.hasErrors())
                Resource.Error(response.errors?.first()?.message)

            else
                Resource.Success(
                    response.data?.lorsavex()?.dynamicChecklists()?.checklists()?.nodes()?.mapNotNull {
                        // mapNotNull drops any node that toLogbooksChecklist turns into null. If
                        // any link in the data chain is null, the result is Success with an empty
                        // list, not an error.
                        it.toLogbooksChecklist()
                    }.orEmpty()
                )

        } catch (e: Exception) {
            Resource.Error(e.message)
        }

    override suspend fun getChecklist(id: String): Resource<LogbooksChecklist> = try {
        val response = webService.getApolloClient("logbooks", "checklists").query(
            RetrieveCheckListQuery(id)
        ).await()

        // Unlike the list query, a missing checklist or a failed conversion becomes Error("Invalid
        // response") instead of an empty success.
        if (response.hasErrors())
            Resource.Error(response.errors?.first()?.message)

        else
            response.data?.lorsavex()?.dynamicChecklists()?.checklist()?.toLogbooksChecklist()
                ?.let { Resource.Success(it) }
                ?: Resource.Error<LogbooksChecklist>("Invalid response")

    } catch (e: Exception) {
        Resource.Error(e.message)
    }

    override suspend fun removeAttachment(taskId: String, fileId: String): Resource<Unit> = try {
        val response = webService.getApolloClient("logbooks", "checklists").mutate(
            TaskDeleteAttachmentMutation(
                taskId,
                fileId
            )
        ).await()

        // Only the presence of errors is checked, so the server's messages are replaced by a fixed
        // text.
        if (!response.hasErrors())
            Resource.Success(Unit)

        else Resource.Error<Unit>("The file could not be removed")

    } catch (e: Exception) {
        Resource.Error(e.message)
    }

    override suspend fun addAttachment(taskId: String, file: File): Resource<Unit> = try {
        // Only file.id is placed in the AttachmentInput, and no other File field is sent with the
        // mutation.
        val response = webService.getApolloClient("logbooks", "checklists").mutate(
            TaskCreateAttachmentMutation(
                taskId,
                AttachmentInput.builder()
                            .id(file.id)
                            .build()
            )
        ).await()

        // As in removeAttachment, any GraphQL error is reported with a fixed message rather than
        // the server's text.
        if (!response.hasErrors())
            Resource.Success(Unit)

        else Resource.Error<Unit>("The file could not be attached to the task")

    } catch (e: Exception) {
        Resource.Error(e.message)
    }

    /**
     * Sends the same task fields as updateTask plus identity, and reports errors the same way: the
     * first GraphQL message, or the exception's message.
     */
    override suspend fun updateTaskNfc(task : ChecklistTask,
                                       identity : String
    ): Resource<Unit> = try {

        // Unlike updateTask, this mutation carries the tag identity read by NFC.
        val response = webService.getApolloClient("logbooks", "checklists")
            .mutate(GraphQlMutationLorsavexUpdateTaskMutation(
                task.id,
                Input.optional(task.isDone),
                Input.optional(task.hasWarnings()),
                Input.optional(task.notes),
                Input.optional(identity),
                Input.optional(task.notApplicable),
            )).await()

        // GraphQL errors are propagated as they are.
        if (response.hasErrors())
            Resource.Error(response.errors?.first()?.message)

        else Resource.Success(Unit)

    } catch (e: Exception) {
        Resource.Error(e.message)
    }

}
