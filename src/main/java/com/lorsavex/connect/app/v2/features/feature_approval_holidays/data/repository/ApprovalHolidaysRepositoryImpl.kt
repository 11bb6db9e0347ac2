/*
 * Loads and updates holiday approval data over GraphQL and maps each response onto the feature's
 * domain models. Every method asks webService for an Apollo client, awaits one query or mutation,
 * and wraps the outcome in Resource. When the response is clean, a chain of safe calls maps it
 * into Success. When it has GraphQL errors, the first error's message is recorded in Crashlytics
 * and returned as Error. Any exception thrown along the way is caught, recorded and returned as
 * Error, so callers never see a throw. The class keeps no state beyond webService, so the methods
 * can be called in any order; paging is driven by the caller passing back the returned cursor.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.ApproveRequestMutation
import com.lorsavex.connect.app.graphql.GetHolidayApprovalCountQuery
import com.lorsavex.connect.app.graphql.GetHolidayApprovalQuery
import com.lorsavex.connect.app.graphql.GetHolidayApprovalsQuery
import com.lorsavex.connect.app.graphql.GetHolidaysTypeQuery
import com.lorsavex.connect.app.graphql.GetRosterNotesQuery
import com.lorsavex.connect.app.graphql.GetSystemDepartmentsQuery
import com.lorsavex.connect.app.graphql.type.InputLeaveRequestApproval
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.data.toApproval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.data.toApprovals
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.data.toRosterNotes
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.data.toUserOnLeaveRequest
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.PaginatedApprovals
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RosterNotes
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.UserOnLeaveRequest
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import com.lorsavex.connect.app.v2.features.feature_moments.data.convertToCustomDepartmentClass
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date

/**
 * Each method gets its client by passing two string arguments to webService; the pair differs
 * between methods, so keep the pair each query already uses when editing.
 */
class ApprovalHolidaysRepositoryImpl(private val webService: LorsavexGraphqlApi) : ApprovalHolidaysRepository {

    /**
     * Success can carry null when any level of the response path is missing, so callers must treat
     * Success(null) as different from Error.
     */
    override suspend fun getApprovals(id: String): Resource<Approval?> {
        return try {
            val response = webService.getApolloClient("logbooks", "approvals").query(GetHolidayApprovalQuery(id)).await()
            return if (!response.hasErrors()) {
                Resource.Success(response.data?.lorsavex()?.team()?.staffData()?.leaveRequest()?.toApproval())
            } else {
                // Only the first error's message is reported and returned; any further errors in
                // the response are dropped.
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getApprovals(id): ${response.errors?.first()?.message}"))
                Resource.Error(response.errors?.first()?.message)
            }
        } catch (e: Exception) {
            // Catches failures from building, sending or awaiting the query; localizedMessage can
            // be null, which yields an Error with no message.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getApprovals(id): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }


    /**
     * Returns a single page of approvals filtered by status, date range, user keyword and
     * departments.
     */
    override suspend fun getApprovalHolidays(
        cursor: String?,
        status: LeaveRequestDefinitionOverallStatusEnum?,
        startDate: Date?,
        endDate: Date?,
        userKeyword: String?,
        deparments: List<String>?,
    ): Resource<PaginatedApprovals> {
        return try {
            // The page size is fixed at 15 here; a null cursor asks for the first page, and the
            // endCursor returned below should be passed back to fetch the next one.
            val response = webService.getApolloClient("logbooks", "approvals").query(GetHolidayApprovalsQuery(Input.optional(status), Input.optional(cursor), Input.optional(15), Input.optional(startDate), Input.optional(endDate), Input.optional(userKeyword), Input.optional(deparments))).await()
            val list: List<Approval>?
            val hasNextPage: Boolean
            val endCursor: String?
            return if (!response.hasErrors()) {
                //Convert back to an approval item
                list = response.data?.lorsavex()?.team()?.staffData()?.leaveRequests()?.toApprovals()
                // Comparing with true turns a missing pageInfo or a null flag into false, so
                // paging stops rather than looping on an unknown state.
                hasNextPage = response.data?.lorsavex()?.team()?.staffData()?.leaveRequests()?.pageInfo()?.hasNextPage() == true
                endCursor = response.data?.lorsavex()?.team()?.staffData()?.leaveRequests()?.pageInfo()?.endCursor()
                // The list may be null while hasMore is false and cursor is null, for example when
                // the leaveRequests node is absent.
                Resource.Success(data = PaginatedApprovals(approvals = list, hasMore = hasNextPage, cursor = endCursor))
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getApprovalHolidays(): ${response.errors?.first()?.message}"))
                Resource.Error(response.errors?.first()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getApprovalHolidays(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Limits the department lookup to the signed-in user's hotel through UserSession.
     */
    override suspend fun getDepartments(): Resource<List<Department>> {
        return try {
            val name = Input.optional("")
            val hotelIds = arrayListOf<String>()
            // If the session user has no hotel or the hotel has no id, the list stays empty and
            // the query is still sent with an empty hotel filter.
            UserSession.currentUser.hotel?.id?.let { hotelIds.add(it) }
            // Uses a different client pair from the approval queries, and the result path below
            // starts at myalkimii instead of lorsavex.
            val response = webService.getApolloClient("team", "moments").query(GetSystemDepartmentsQuery(name, Input.optional(hotelIds))).await()
            return if (!response.hasErrors()) {
                // Reuses the moments feature's department conversion, so changes to that helper
                // also affect this screen.
                val list = convertToCustomDepartmentClass(response.data?.myalkimii()?.system()?.departments()?.nodes())
                Resource.Success(data = list)
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getDepartments(): ${response.errors?.first()?.message}"))
                Resource.Error(response.errors?.first()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getDepartments(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Returns the users on leave for the given range and department, not a count; any conflict
     * number is derived from this list by the caller.
     */
    override suspend fun getApprovalConflictNumber(
        from: Date?,
        to: Date?,
        department: String?,
    ): Resource<List<UserOnLeaveRequest>?> {
        return try {
            // from is force-unwrapped, so a null from throws NullPointerException before any
            // request is sent; the catch below turns that into an Error.
            val response = webService.getApolloClient("logbooks", "approvals").query(GetHolidayApprovalCountQuery(from!!, Input.optional(to), Input.optional(department))).await()
            return if (!response.hasErrors()) {
                // Null entries from the server are dropped, and a missing path makes the whole list
                // null.
                Resource.Success(data = response.data?.lorsavex()?.team()?.staffData()?.userOnLeaveRequest()?.mapNotNull { it?.toUserOnLeaveRequest() })
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getApprovalConflictNumber(): ${response.errors?.first()?.message}"))
                Resource.Error(response.errors?.first()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getApprovalConflictNumber(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getHolidaysType(): Resource<List<String>> {
        return try {
            val response = webService.getApolloClient("crm", "appointments").query(GetHolidaysTypeQuery()).await()
            return if (!response.hasErrors()) {
                // A missing holidayTypes path falls back to an empty list, so this Success never
                // carries null, unlike the roster notes and conflict queries.
                Resource.Success(data = response.data?.myalkimii()?.user()?.holidayTypes() ?: listOf())
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getHolidaysType(): ${response.errors?.first()?.message}"))
                Resource.Error(response.errors?.first()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getHolidaysType(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getApprovalRosterNotes(
        from: Date?,
        to: Date?,
    ): Resource<List<RosterNotes>?> {
        return try {
            // As with the conflict query, a null from fails here and comes back as Error.
            val response = webService.getApolloClient("logbooks", "approvals").query(GetRosterNotesQuery(from!!, Input.optional(to))).await()
            return if (!response.hasErrors()) {
                // Null notes are dropped, and a missing path gives a null list instead of an empty
                // one.
                Resource.Success(data = response.data?.lorsavex()?.team()?.staffData()?.rosterNotes()?.mapNotNull { it?.toRosterNotes() })
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getApprovalRosterNotes(): ${response.errors?.first()?.message}"))
                Resource.Error(response.errors?.first()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getApprovalRosterNotes(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Builds one approval input per requested date, all sharing the same message and status, and
     * sends them in a single mutation that returns the request's overall status.
     */
    override suspend fun evaluateRequest(id: List<RequestedDate>?, message: String?, status: LeaveRequestStatusEnum?): Resource<LeaveRequestDefinitionOverallStatusEnum?> {
        return try {
            val tempRequests = arrayListOf<InputLeaveRequestApproval>()
            // When the list is null, no inputs are built and the mutation is still sent with an
            // empty list.
            id?.forEach { tempDate ->
                val numberOfHours = try {
                    if (tempDate.noOfHoursString.isNotBlank()) {
                        tempDate.noOfHoursString.toDouble()
                    } else {
                        0.0
                    }
                } catch (e: NumberFormatException) {
                    0.0
                }
                // A null date id is sent as an empty string. status is force-unwrapped for each
                // date, so a null status throws and ends in the catch below, but only when at
                // least one date is present.
                tempRequests.add(InputLeaveRequestApproval.builder().id(tempDate.id ?: "").message(message).status(status!!).noOfHoursInput(Input.optional(numberOfHours)).requestTypeInput(Input.optional(tempDate.requestType)).build())
            }

            val response = webService.getApolloClient("logbooks", "approvals").mutate(ApproveRequestMutation(tempRequests)).await()
            return if (!response.hasErrors()) {
                // The overall status may be null when the approve node or its status is absent
                // from the mutation result.
                Resource.Success(data = response.data?.lorsavex()?.team()?.leaveRequests()?.approve()?.overallStatus())
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error evaluateRequest(): ${response.errors?.first()?.message}"))
                Resource.Error(response.errors?.first()?.message)
            }
        } catch (e: Exception) {
            // Catches any exception raised while building the inputs as well as any network
            // failure, so callers always receive an Error.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch evaluateRequest(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }
}
