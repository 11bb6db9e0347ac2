/*
 * Reads and updates checklist data over GraphQL, using the Apollo client that webService returns
 * for the "logbooks" and "checklists" arguments. Each network-backed method awaits one query or
 * mutation and records the first GraphQL error in Crashlytics. It then returns Resource.Error with
 * that message, or maps the response data into domain models wrapped in Resource.Success. Any
 * exception thrown while building or awaiting the call is caught, recorded, and turned into
 * Resource.Error carrying its localized message. Paginated reads return hasNextPage and endCursor
 * so the caller can pass the cursor back for the next page. The class keeps no state besides the
 * injected webService.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.data.respository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.GetChecklistTasksQuery
import com.lorsavex.connect.app.graphql.GetChecklistsQuery
import com.lorsavex.connect.app.graphql.GetDashboardChecklistCategoriesQuery
import com.lorsavex.connect.app.graphql.GraphQlMutationLorsavexUpdateTaskMutation
import com.lorsavex.connect.app.graphql.TaskCreateAttachmentMutation
import com.lorsavex.connect.app.graphql.TaskDeleteAttachmentMutation
import com.lorsavex.connect.app.graphql.UpdateMyChecklistMutation
import com.lorsavex.connect.app.graphql.UpdateTaskMutation
import com.lorsavex.connect.app.graphql.type.AttachmentInput
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.data.toMyCheckList
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.data.toMyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.data.toMyChecklistCategory
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedCategories
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedChecklists
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistDueDateFilter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import javax.inject.Inject

/**
 * Implements ChecklistRepository. Its only dependency is the injected GraphQL API wrapper, so each
 * call is independent and can be made in any order.
 */
class ChecklistRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi
) : ChecklistRepository {

    override suspend fun getCheckListsByFrequency(
        date: Date,
        freq: LogbooksChecklist.Frequency?
    ): Resource<List<LogbooksChecklist>> {
        return Resource.Success(listOf())
    }

    override suspend fun getChecklist(id: String): Resource<LogbooksChecklist> {
        return Resource.Success(LogbooksChecklist())
    }

    /**
     * Loads one checklist with its tasks. A null checklistId makes the !! throw a
     * NullPointerException, which the catch block turns into Resource.Error instead of a crash.
     */
    override suspend fun getChecklistTasks(checklistId: String?): Resource<MyChecklist> {
        try {
            val result = webService.getApolloClient(
                "logbooks",
                "checklists"
            ).query(GetChecklistTasksQuery(checklistId!!)).await()

            // GraphQL errors arrive inside a normal response rather than as exceptions, so they
            // are checked here; only the first error's message reaches Crashlytics and the caller.
            if (result.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getChecklistTasks(): ${result.errors?.firstOrNull()?.message}")
                )
                return Resource.Error(result.errors?.firstOrNull()?.message)
            } else {
                val checklist = result.data?.lorsavex()?.dynamicChecklists()?.checklist()
                // A missing checklist anywhere along the nullable chain yields a default
                // MyChecklist, so success never carries null data.
                val myChecklist = checklist?.toMyCheckList() ?: MyChecklist()
                return Resource.Success(myChecklist)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getChecklistTasks(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Builds the paginated checklist query from the screen's filters. For example, checklistFilter
     * OVERDUE with configFilter null sends isOverdue true and isDueToday null. The same filter
     * with a non-null configFilter sends both flags as null.
     */
    override suspend fun getMyChecklists(
        hotel: String?,
        categoryFilter: String?,
        configFilter: String?,
        frequency: ChecklistFrequency?,
        dateFilter: Date?,
        checklistFilter: ChecklistDueDateFilter?,
        cursor: String?,
        isHistory: Boolean?,
        keyword: String?
    ): Resource<PaginatedChecklists> {
        try {

            // With no date chosen, the current moment is used as the start time. It is only sent
            // when isHistory is not true.
            val filterStartTime = dateFilter ?: Date()

            // Due-date flags come from the selected checklist filter
            var isDueToday: Boolean? = null
            var isOverdue: Boolean? = null

            // A null filter, or any value other than TODAY or OVERDUE, leaves both flags null, so
            // neither due-date condition is passed to the server.
            when (checklistFilter) {
                ChecklistDueDateFilter.TODAY -> isDueToday = true
                ChecklistDueDateFilter.OVERDUE -> isOverdue = true
                else -> {}
            }

            // A config filter overrides the due-date flags
            if (configFilter != null) {
                isDueToday = null
                isOverdue = null
            }

            // Arguments are positional and must match the generated GetChecklistsQuery order. A
            // null hotel becomes an empty string because that argument is not wrapped in Input.
            // When isHistory is true the start-time argument is null; when it is false or null,
            // filterStartTime is sent.
            val query = GetChecklistsQuery(
                hotel ?: "",
                Input.optional(categoryFilter),
                Input.optional(configFilter),
                Input.optional(frequency),
                if (isHistory == true) Input.optional(null) else Input.optional(
                    filterStartTime
                ),
                Input.optional(isOverdue),
                Input.optional(isDueToday),
                Input.optional(10), // Page size remains constant
                Input.optional(cursor),
                Input.optional(keyword)
            )

            // The await call suspends until the response arrives. A network or parsing failure
            // throws, and the catch below handles it.
            val result = webService.getApolloClient(
                "logbooks",
                "checklists"
            ).query(query).await()

            if (result.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getMyChecklists(): ${result.errors?.firstOrNull()?.message}")
                )
                return Resource.Error(result.errors?.firstOrNull()?.message)
            } else {
                val checklistConnection =
                    result.data?.lorsavex()?.dynamicChecklists()?.checklists()
                // If the connection is absent, the result is an empty list rather than null, so
                // the UI can render an empty page.
                val myChecklists = checklistConnection?.let {
                    it.toMyChecklist()
                } ?: emptyList()

                val pageInfo = checklistConnection?.pageInfo()
                // Comparing with true maps a missing pageInfo or a null flag to false, which stops
                // further paging. A missing endCursor becomes an empty string.
                val hasNextPage = pageInfo?.hasNextPage() == true
                val endCursor = pageInfo?.endCursor() ?: ""

                return Resource.Success(
                    PaginatedChecklists(
                        myChecklists,
                        hasNextPage,
                        endCursor
                    )
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getMyChecklists(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Fetches dashboard categories 20 per page for the given date, or for the current moment when
     * date is null, continuing from cursor when one is supplied.
     */
    override suspend fun getMyChecklistsCategories(
        date: Date?,
        cursor: String?
    ): Resource<PaginatedCategories> {
        try {

            val result = webService.getApolloClient(
                "logbooks",
                "checklists"
            ).query(
                GetDashboardChecklistCategoriesQuery(
                    date ?: Date(),
                    Input.optional(20),
                    Input.Companion.optional(cursor)
                )
            )
                .await()

            if (result.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getMyChecklistsCategories(): ${result.errors?.firstOrNull()?.message}")
                )
                return Resource.Error(result.errors?.firstOrNull()?.message)
            } else {
                val categories =
                    result.data?.lorsavex()?.dynamicChecklists()?.dashboardChecklistCategories()
                // Unlike getMyChecklists, no empty-list fallback is applied here, so
                // PaginatedCategories receives null when the server returns no categories object.
                val myChecklistCategory =
                    categories?.let {
                        categories.toMyChecklistCategory()
                    }
                // Paging info follows the same rule as checklists: false and an empty cursor when
                // pageInfo is missing.
                val pageInfo = categories?.pageInfo()
                val hasNextPage = pageInfo?.hasNextPage() == true
                val endCursor = pageInfo?.endCursor() ?: ""
                return Resource.Success(
                    PaginatedCategories(
                        myChecklistCategory,
                        hasNextPage,
                        endCursor
                    )
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getMyChecklistsCategories(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends a partial update of one checklist task. Each optional field is wrapped with
     * Input.optional, and a null id throws at the !! and is returned as Resource.Error.
     */
    override suspend fun updateChecklist(
        id: String?,
        done: Boolean?,
        warning: Boolean?,
        note: String?,
        tagIdentity: String?,
        na: Boolean?
    ): Resource<String> {

        try {
            val result =
                webService.getApolloClient("logbooks", "checklists")
                    .mutate(
                        UpdateMyChecklistMutation(
                            id!!,
                            Input.optional(done),
                            Input.optional(warning),
                            Input.optional(note),
                            Input.optional(tagIdentity),
                            Input.optional(na)
                        )
                    ).await()

            if (result.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error updateChecklist(): ${result.errors?.firstOrNull()?.message}"
                    )
                )
                return Resource.Error(result.errors?.firstOrNull()?.message)
            } else {
                // toString on a nullable receiver returns the text "null" when any link in the
                // chain is missing. In that case the caller gets Success("null") rather than an
                // error.
                val status =
                    result.data?.lorsavex()?.dynamicChecklists()?.taskUpdate()?.status().toString()
                return Resource.Success(status)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch updateChecklist(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Writes a ChecklistTask back to the server. The warning flag is derived from
     * task.hasWarnings() rather than stored directly, and the sixth argument is always passed as
     * null.
     */
    override suspend fun updateTask(task: ChecklistTask): Resource<Unit> {
        try {
            val result =
                webService.getApolloClient("logbooks", "checklists")
                    .mutate(
                        UpdateTaskMutation(
                            task.id,
                            Input.optional(task.isDone),
                            Input.optional(task.hasWarnings()),
                            Input.optional(task.notes),
                            Input.optional(task.notApplicable),
                            Input.optional(null)
                        )
                    ).await()

            // On success the response body is not read; only the absence of GraphQL errors decides
            // the result.
            if (result.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error updateTask(): ${result.errors?.firstOrNull()?.message}"
                    )
                )
                return Resource.Error(result.errors?.firstOrNull()?.message)
            } else {
                return Resource.Success(Unit)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch updateTask(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Same update as updateTask, but it uses a different generated mutation and passes the scanned
     * identity. That identity sits in the slot where updateChecklist passes tagIdentity, and
     * notApplicable comes after it.
     */
    override suspend fun updateTaskNfc(task: ChecklistTask, identity: String): Resource<Unit> {
        try {
            val result =
                webService.getApolloClient("logbooks", "checklists")
                    .mutate(
                        GraphQlMutationLorsavexUpdateTaskMutation(
                            task.id,
                            Input.optional(task.isDone),
                            Input.optional(task.hasWarnings()),
                            Input.optional(task.notes),
                            Input.optional(identity),
                            Input.optional(task.notApplicable)
                        )
                    ).await()

            if (result.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error updateTaskNfc(): ${result.errors?.firstOrNull()?.message}"
                    )
                )
                return Resource.Error(result.errors?.firstOrNull()?.message)
            } else {
                return Resource.Success(Unit)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch updateTaskNfc(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Links an already existing file to a task by sending only the file's id. Other File fields
     * are not transmitted.
     */
    override suspend fun addAttachment(taskId: String, file: File): Resource<Unit> {
        try {
            val attachmentInput = AttachmentInput.builder()
                .id(file.id)
                .build()
            val extraRes = webService.getApolloClient("logbooks", "checklists")
                .mutate(TaskCreateAttachmentMutation(taskId, attachmentInput))
                .await()

            // A server-side error yields a fixed user-facing message, while the catch path below
            // returns the exception's localized message. Callers therefore see different texts
            // depending on where the failure happened.
            return if (!extraRes.hasErrors()) {
                return Resource.Success(data = Unit)
            } else {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error addAttachment(): ${extraRes.errors?.firstOrNull()?.message}"
                    )
                )
                return Resource.Error(data = null, message = "The file could not be attached to the task")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch addAttachment(): ${e.localizedMessage}"
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Detaches a file from a task by ids alone; the file record itself is identified only by
     * fileId.
     */
    override suspend fun removeAttachment(taskId: String, fileId: String): Resource<Unit> {
        try {
            val extraRes = webService.getApolloClient("logbooks", "checklists")
                .mutate(TaskDeleteAttachmentMutation(taskId, fileId))
                .await()

            // Success depends only on the response having no GraphQL errors. No returned data is
            // inspected.
            return if (!extraRes.hasErrors()) {
                return Resource.Success(data = Unit)
            } else {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error removeAttachment(): ${extraRes.errors?.firstOrNull()?.message}"
                    )
                )
                // As in addAttachment, the server's own error text goes to Crashlytics, and the
                // caller receives a fixed message.
                return Resource.Error(data = null, message = "The file could not be removed")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch removeAttachment(): ${e.localizedMessage}"
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }
}
