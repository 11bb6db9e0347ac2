/*
 * Implements the check-in repository over GraphQL. Each method builds Apollo inputs from a domain
 * check-in or plain arguments, sends one query or mutation through a client from the injected API
 * object, and maps the response back into domain models with extension converters. Errors reported
 * by the server are sent to Crashlytics and returned as Resource.Error with the first error
 * message. Any thrown exception, including one raised while building inputs, is caught, logged the
 * same way and returned as Resource.Error with its localized message. Paged reads wrap the mapped
 * items with the page's end cursor and next-page flag, which callers pass back as the cursor for
 * the next page.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.CheckInCompetencyTemplatesQuery
import com.lorsavex.connect.app.graphql.CheckInCreateMutation
import com.lorsavex.connect.app.graphql.CheckInTemplatesQuery
import com.lorsavex.connect.app.graphql.CheckInUpdateMutation
import com.lorsavex.connect.app.graphql.DeleteCheckInMutation
import com.lorsavex.connect.app.graphql.GetCheckInsQuery
import com.lorsavex.connect.app.graphql.GetCheckinByIDQuery
import com.lorsavex.connect.app.graphql.GetSystemDepartmentsQuery
import com.lorsavex.connect.app.graphql.PerformAppraiserCheckInMutation
import com.lorsavex.connect.app.graphql.RetrieveCompetencyScaleQuery
import com.lorsavex.connect.app.graphql.SubmitCheckinMutation
import com.lorsavex.connect.app.graphql.UnscheduledCheckInsQuery
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.graphql.type.CheckInQuestionType
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.graphql.type.InputCheckInCreate
import com.lorsavex.connect.app.graphql.type.InputCheckInCreateEmployeeDetails
import com.lorsavex.connect.app.graphql.type.InputCheckInGoal
import com.lorsavex.connect.app.graphql.type.InputCheckInQuestion
import com.lorsavex.connect.app.graphql.type.InputCheckInUpdate
import com.lorsavex.connect.app.graphql.type.InputPerformAppraiserCheckIn
import com.lorsavex.connect.app.graphql.type.InputPerformCheckInAnswer
import com.lorsavex.connect.app.graphql.type.InputPerformCheckInGoal
import com.lorsavex.connect.app.graphql.type.InputPerformCoreCompetency
import com.lorsavex.connect.app.graphql.type.InputPerformEmployeeCheckIn
import com.lorsavex.connect.app.graphql.type.UnscheduledCheckInEnum
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_checkins.data.toCCAnswers
import com.lorsavex.connect.app.v2.features.feature_checkins.data.toCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.data.toCheckinList
import com.lorsavex.connect.app.v2.features.feature_checkins.data.toCheckinTemplates
import com.lorsavex.connect.app.v2.features.feature_checkins.data.toCompetencyTemplates
import com.lorsavex.connect.app.v2.features.feature_checkins.data.toCoreCompetencies
import com.lorsavex.connect.app.v2.features.feature_checkins.data.toCustomCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.data.toUnscheduledList
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedTemplates
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedUnscheduled
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import com.lorsavex.connect.app.v2.features.feature_moments.data.convertToCustomDepartmentClass
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date

/**
 * Keeps no state besides webService. Each method passes a fixed pair of strings to
 * getApolloClient, and the pair is not the same in every method, so keep a method's pair as it
 * stands when editing it.
 */
class CheckinsRepositoryImpl(
    private val webService: LorsavexGraphqlApi
) : CheckinsRepository {
    /**
     * Builds an InputCheckInCreate from the domain check-in and returns the first created
     * check-in. Missing ids, titles and links become empty strings, so no null reaches those
     * builder calls.
     */
    override suspend fun createCheckin(checkin: Checkin): Resource<Checkin?> {
        try {
            val questions: ArrayList<InputCheckInQuestion> = ArrayList()
            val competencyIds = ArrayList<String>()

            // Holds one detail entry per selected employee, each with the same appointment start
            // and meeting link. A null employeesArray leaves the list empty.
            val meetingDetails = ArrayList<InputCheckInCreateEmployeeDetails>()

            // With no appointment start, the check-in date falls back to new Date(), the moment
            // this method runs.
            checkin.employeesArray?.forEach {
                meetingDetails.add(
                    InputCheckInCreateEmployeeDetails.builder()
                        .employeeId(it.id ?: "")
                        .checkInDate(
                            checkin.appointment?.start ?: Date(
                            )
                        )
                        .meetingUrl(checkin.appointment?.meetingLink ?: "")
                        .meetingUrlInput(Input.optional(checkin.appointment?.meetingLink ?: ""))
                        .build()
                )
            }

            // Questions whose text is exactly empty are dropped before indexing, so nOrder stays
            // contiguous: texts ["A", "", "B"] give A order 0 and B order 1. A null type counts as
            // TEXT. CheckInQuestionType.valueOf throws IllegalArgumentException for a name outside
            // the enum, which ends in the catch block.
            checkin.checkInQuestions.filter { it.question != "" }.forEachIndexed { index, it ->
                questions.add(
                    InputCheckInQuestion.builder().question(it.question ?: "").nOrder(index)
                        .nOrderInput(Input.optional(index))
                        .questionType(CheckInQuestionType.valueOf(it.questionType ?: "TEXT")).build()
                )
            }

            // A competency without a template id adds an empty string, so the list keeps one entry
            // per competency.
            checkin.checkInCoreCompetencies.forEach {
                competencyIds.add(it.competencyTemplate?.id ?: "")
            }

            // Goals keep only entries whose text is not the empty string. Employees go in as raw
            // ids, while checkInDetails carries the date and link for each employee.
            val newCheckin = InputCheckInCreate.builder()
                .title(checkin.title ?: "")
                .employees(checkin.employeesArray?.map { it.id } ?: listOf())
                .checkInDetails(meetingDetails)
                .appraiser(checkin.appraiser?.id ?: "")
                .questions(questions)
                .goals(
                    checkin.checkInGoals.filter { it.goal != "" }
                        .map { it.goal })
                .competencies(competencyIds)
                .build()

            // Suspends until the mutation completes. A transport failure thrown by await() ends in
            // the catch block.
            val apolloResponse =
                webService.getApolloClient("team", "checkins").mutate(
                    CheckInCreateMutation(newCheckin)
                ).await()

            // Server errors take precedence over any partial data. Only the first message is kept,
            // both for the Crashlytics record and for the returned error.
            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error createCheckin(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }

            // get(0) on an empty result list throws IndexOutOfBoundsException, which the catch
            // block turns into Resource.Error. A null anywhere in the chain yields Success(null)
            // instead.
            val response = apolloResponse.data?.lorsavex()?.team()?.checkInCreate()?.get(0)
                ?.toCheckin()

            return Resource.Success(response)

        } catch (e: Exception) {
            // Catches failures from input building, enum lookup and the network alike. Only
            // localizedMessage reaches the caller, and it may be null.
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch createCheckin(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Deletes one check-in by id. Returns Success(Unit) only when the server reports no errors;
     * the response data is never read.
     */
    override suspend fun deleteCheckins(id: String): Resource<Unit> {
        try {

            val apolloResponse =
                webService.getApolloClient("logbooks", "checkins").mutate(
                    DeleteCheckInMutation(id)
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error deleteCheckins(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }
            return Resource.Success(Unit)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch deleteCheckins(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends the edited title, date, link, appraiser, questions, goals and competency ids as one
     * update. Unlike createCheckin, questions and goals are not filtered for empty text, and title
     * and appraiser may stay null.
     */
    override suspend fun editCheckins(checkin: Checkin): Resource<Unit> {
        try {

            // nOrder follows list position including blank questions, so texts ["A", "", "B"] give
            // orders 0, 1 and 2. An unknown questionType name makes valueOf throw, which ends in
            // the catch block.
            val questions: List<InputCheckInQuestion> = checkin.checkInQuestions.mapIndexed { index, it ->
                InputCheckInQuestion.builder().question(it.question ?: "").nOrder(index)
                    .nOrderInput(Input.optional(index))
                    .questionType(CheckInQuestionType.valueOf(it.questionType ?: "TEXT")).build()
            }

            // Each goal keeps its id alongside its text, and a null text is sent as an empty
            // string.
            val goals = checkin.checkInGoals.map {
                 InputCheckInGoal.builder().id(it.id).goal(it.goal ?: "").build()
            }

            // As in createCheckin, a competency without a template id is sent as an empty string.
            val competencyIds = ArrayList<String>().apply {
                checkin.checkInCoreCompetencies.forEach {
                    add(it.competencyTemplate?.id ?: "")
                }
            }
            // The meeting link comes from checkin.meetingLink here, while createCheckin reads it
            // from checkin.appointment.
            val input = InputCheckInUpdate.builder().title(checkin.title)
                .checkInDate(checkin.appointment?.start)
                .meetingUrl(checkin.meetingLink)
                .appraiser(checkin.appraiser?.id)
                .questions(questions)
                .goals(goals)
                .competencies(competencyIds)
                .build()

            // A null check-in id is sent as an empty string.
            val apolloResponse =
                webService.getApolloClient("logbooks", "checkins").mutate(
                    CheckInUpdateMutation(checkin.id ?: "", input)
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error editCheckins(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }
            return Resource.Success(Unit)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch editCheckins(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Loads the competency scale entries and converts each with toCCAnswers, keeping server order.
     */
    override suspend fun getCCAnswers(): Resource<List<CCAnswer>> {
        try {

            val apolloResponse =
                webService.getApolloClient("logbooks", "checkins").query(
                    RetrieveCompetencyScaleQuery()
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error getCCAnswers(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }

            // Missing data leaves this list empty, so the caller gets Success with no entries
            // rather than an error.
            val answers = ArrayList<CCAnswer>()
            apolloResponse.data?.lorsavex()?.team()?.checkInCompetencyScales()
                ?.forEach {
                    answers.add(it.toCCAnswers())
                }
            return Resource.Success(answers)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch getCCAnswers(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Fetches one check-in and converts it with toCustomCheckin. A null anywhere in the response
     * chain yields Success(null).
     */
    override suspend fun getCheckinByID(checkinID: String): Resource<Checkin?> {
        try {

            val apolloResponse =
                webService.getApolloClient("team", "checkins").query(
                    GetCheckinByIDQuery(checkinID)
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error getCheckinByID(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }
            // Reads from myalkimii() rather than lorsavex(); getDepartments does the same.
            val response = apolloResponse.data?.myalkimii()?.team()?.checkIn()?.toCustomCheckin()
            return Resource.Success(response)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch getCheckinByID(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Requests one page of check-ins. first sets the page size; for the next page, pass the
     * endCursor of the previous PaginatedCheckin as cursor.
     */
    override suspend fun getCheckins(
        first: Int,
        cursor: String?,
        startDate: Date?,
        endDate: Date?,
        hotels: ArrayList<String>?,
        status: CheckInStatus?,
        departments: ArrayList<String>?,
        appraisers: ArrayList<String>?,
        employees: ArrayList<String>?,
        submittedFeedback: CheckInFeedbackEnum?
    ): Resource<PaginatedCheckin> {
        try {
            // A missing start or end date falls back to new Date(). With neither given, the range
            // starts and ends at the time of the call.
            val response = webService.getApolloClient("logbooks", "checkins").query(
                GetCheckInsQuery(
                    Input.optional(first), Input.optional(cursor), startDate ?: Date(), endDate
                        ?: Date(), Input.optional(status),
                    Input.optional(departments),
                    Input.optional(appraisers),
                    Input.optional(employees),
                    Input.optional(submittedFeedback)
                )
            ).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error getCheckins(): " + response.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(response.errors?.firstOrNull()?.message, null)
            }
            val checkIn = response.data?.lorsavex()?.team()?.checkIns()

            // A missing cursor becomes an empty string and a missing flag becomes false, so an
            // absent page reads as the last page.
            return Resource.Success(PaginatedCheckin(checkIn?.toCheckinList(), checkIn?.pageInfo()?.endCursor() ?: "", checkIn?.pageInfo()?.hasNextPage() ?: false))

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch getCheckins(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Fetches template pages of a fixed size of 20, filtered by key, with a constant false as the
     * query's first argument.
     */
    override suspend fun getCheckinsTemplates(cursor: String, key: String): Resource<PaginatedTemplates> {
        try {

            val apolloResponse =
                webService.getApolloClient("logbooks", "checkins").query(
                    CheckInTemplatesQuery(Input.optional(false), Input.optional(key), Input.optional(20), Input.optional(cursor))
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error getCheckinsTemplates(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }


            val response = apolloResponse.data?.lorsavex()?.team()?.checkInTemplates()
            // Same paging wrap as getCheckins: endCursor defaults to an empty string and
            // hasNextPage to false.
            return Resource.Success(PaginatedTemplates(response?.toCheckinTemplates(), response?.pageInfo()?.endCursor() ?: "", response?.pageInfo()?.hasNextPage() ?: false))

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch getCheckinsTemplates(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Uses the same page size of 20 as getCheckinsTemplates. The query takes its arguments in the
     * order cursor, page size, key.
     */
    override suspend fun getCompetencyTemplates(
        cursor: String,
        key: String
    ): Resource<PaginatedCompetency> {
        try {

            val apolloResponse =
                webService.getApolloClient("logbooks", "checkins").query(
                    CheckInCompetencyTemplatesQuery(
                        Input.optional(cursor), Input.optional(20), Input.optional(
                            key
                        )
                    )
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error getCompetencyTemplates(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }

            val response = apolloResponse.data?.lorsavex()?.team()?.checkInCompetencyTemplates()
            return Resource.Success(PaginatedCompetency(response?.toCompetencyTemplates(), response?.pageInfo()?.endCursor() ?: "", response?.pageInfo()?.hasNextPage() ?: false))

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch getCompetencyTemplates(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Reuses CheckInCompetencyTemplatesQuery with cursor, size and key all wrapped as null.
     * Returns only the mapped list, without page info.
     */
    override suspend fun getCoreCompetencies(): Resource<List<CheckinCoreCompetency>?> {
        try {

            val apolloResponse =
                webService.getApolloClient("team", "checkins").query(
                    CheckInCompetencyTemplatesQuery(
                        Input.optional(null),
                        Input.optional(null),
                        Input.optional(null)
                    )
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error getCoreCompetencies(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }

            val response = apolloResponse.data?.lorsavex()?.team()?.checkInCompetencyTemplates()
            return Resource.Success(response?.toCoreCompetencies())

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch getCoreCompetencies(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Loads departments with GetSystemDepartmentsQuery and converts the returned nodes with
     * convertToCustomDepartmentClass.
     */
    override suspend fun getDepartments(): Resource<List<Department>> {
        try {

            val query = Input.optional("")
            val hotels = ArrayList<String>()
            UserSession.currentUser.hotel?.id?.let { hotels.add(it) }

            val apolloResponse =
                webService.getApolloClient("team", "checkins").query(
                    GetSystemDepartmentsQuery(
                        query,
                        Input.optional(null)
                    )
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error getDepartments(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }

            // A null at any step of the chain hands null to the converter.
            val response =
                convertToCustomDepartmentClass(apolloResponse.data?.myalkimii()?.system()?.departments()?.nodes())
            return Resource.Success(response)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch getUnscheduledCheckins(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Pages through unscheduled check-ins the same way as getCheckins, but without a date range.
     */
    override suspend fun getUnscheduledCheckins(
        first: Int,
        cursor: String?,
        hotels: ArrayList<String>?,
        departments: ArrayList<String>?,
        reportTo: ArrayList<String>?,
        employees: ArrayList<String>?,
        appraisers: ArrayList<String>?,
        submittedFeedback: UnscheduledCheckInEnum?
    ): Resource<PaginatedUnscheduled> {
        try {

            val apolloResponse =
                webService.getApolloClient("logbooks", "checkins").query(
                    UnscheduledCheckInsQuery(
                        Input.optional(
                            first
                        ), Input.optional(cursor),
                        Input.optional(departments),
                        Input.optional(reportTo),
                        Input.optional(appraisers),
                        Input.optional(employees),
                        Input.optional(submittedFeedback)
                    )
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error getUnscheduledCheckins(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }

            val response = apolloResponse.data?.lorsavex()?.team()?.unscheduledCheckIns()
            // The mapped list is copied into a mutable list before it goes into
            // PaginatedUnscheduled.
            return Resource.Success(PaginatedUnscheduled(response?.toUnscheduledList()?.toMutableList(), response?.pageInfo()?.endCursor() ?: "", response?.pageInfo()?.hasNextPage() ?: false))

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch getUnscheduledCheckins(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Records the appraiser's side of a check-in: goal answers, the two notes fields and a scale
     * choice per competency. Returns the updated check-in.
     */
    override suspend fun performCheckin(
        checkinID: String,
        checkin: Checkin
    ): Resource<Checkin?> {
        try {

            // The builder is filled step by step and built only inside the mutation call.
            val input = InputPerformAppraiserCheckIn.builder()

            val goals = ArrayList<InputPerformCheckInGoal>()
            checkin.checkInGoals.forEach {
                // Each goal is identified by its id and carries only the appraiser's answer.
                val goal = InputPerformCheckInGoal.builder().goal(it.id)
                    .appraiserAnswer(it.appraiserAnswer).build()
                goals.add(goal)
            }

            input.goals(goals)
            input.appraiserGoalsNotes(checkin.appraiserGoalsNotes)
            input.appraiserNotes(checkin.appraiserNotes)

            val coreCompetencies = ArrayList<InputPerformCoreCompetency>()
            checkin.checkInCoreCompetencies.forEach {
                // answerId is sent as competencyScaleId. Unlike submitCheckin, a blank competency
                // id does not stop the call here.
                coreCompetencies.add(
                    InputPerformCoreCompetency.builder()
                        .competencyId(it.id)
                        .competencyScaleId(it.answerId)
                        .build()
                )

            }

            input.competencies(coreCompetencies)

            val apolloResponse =
                webService.getApolloClient("team", "checkins").mutate(
                    PerformAppraiserCheckInMutation(checkinID, input.build())
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error performCheckin(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }

            // The result is read from performAppraiserCheckIn; a null in the chain yields
            // Success(null).
            val performedCheckin = apolloResponse.data?.lorsavex()?.team()
                ?.performAppraiserCheckIn()?.toCustomCheckin()
            return Resource.Success(performedCheckin)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch performCheckin(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Submits the employee's side of a check-in: question answers, goal answers, notes, competency
     * choices and the submitFeedback flag. Returns the updated check-in.
     */
    override suspend fun submitCheckin(
        checkinID: String,
        checkin: Checkin,
        submitFeedback: Boolean
    ): Resource<Checkin?> {
        try {

            val input = InputPerformEmployeeCheckIn.builder()

            val coreCompetencies = ArrayList<InputPerformCoreCompetency>()
            // forEach is inline, so the return inside it leaves submitCheckin itself. One blank id
            // ends the whole submission with Resource.Error before any request is sent.
            checkin.checkInCoreCompetencies.forEach {
                // Every competency needs an id before it can be submitted
                if (it.id.isNullOrBlank()) return Resource.Error("error ID", null)
                coreCompetencies.add(
                    InputPerformCoreCompetency.builder()
                        .competencyId(it.id)
                        .competencyScaleId(it.answerId)
                        .build()
                )
            }

            val answers = ArrayList<InputPerformCheckInAnswer>()
            checkin.checkInQuestions.forEach {
                // The type is lowercased and stripped of underscores before matching, so "STRING"
                // becomes "string" and "RANGE" becomes "range". A null questionType stays null and
                // falls to the else branch.
                when (it.questionType?.lowercase()?.replace("_", "")) {

                    "string", "int" -> {
                        answers.add(
                            InputPerformCheckInAnswer.builder().question(it.id)
                                .intValue(it.checkInAnswer?.intValue)
                                .stringValue(it.checkInAnswer?.stringValue)
                                .build()
                        )
                    }

                    "range" -> {
                        // Range answers send the int value twice, as an int and as its decimal
                        // string: 7 becomes intValue 7 and stringValue "7". A null int gives null
                        // for both.
                        answers.add(
                            InputPerformCheckInAnswer.builder().question(it.id)
                                .intValue(it.checkInAnswer?.intValue)
                                .stringValue(it.checkInAnswer?.intValue?.toString())
                                .build()
                        )
                    }

                    else -> {
                        // return@forEach skips only this question, so any other type, such as a
                        // normalized "text", sends no answer for it.
                        return@forEach
                    }
                }

            }

            val goals = ArrayList<InputPerformCheckInGoal>()
            checkin.checkInGoals.forEach {
                // Goals carry only the employee's answer here, where performCheckin carries only
                // the appraiser's.
                val goal = InputPerformCheckInGoal.builder().goal(it.id)
                    .employeeAnswer(it.employeeAnswer).build()
                goals.add(goal)
            }

            input.answers(answers)
            input.goals(goals)
            input.employeeGoalsNotes(checkin.employeeGoalsNotes)
            input.submitFeedback(submitFeedback)
            input.competencies(coreCompetencies)
            input.employeeQuestionsNotes(checkin.employeeQuestionsNotes)
            input.employeeCompetenciesNotes(checkin.employeeCompetenciesNotes)

            val apolloResponse =
                webService.getApolloClient("team", "checkins").mutate(
                    SubmitCheckinMutation(checkinID, input.build())
                ).await()

            if (apolloResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "Query Error submitCheckin(): " + apolloResponse.errors?.firstOrNull()?.message
                    )
                )
                return Resource.Error(apolloResponse.errors?.firstOrNull()?.message)
            }
            // The result is read from performEmployeeCheckIn; a null in the chain yields
            // Success(null).
            val submittedCheckin =
                apolloResponse.data?.lorsavex()?.team()?.performEmployeeCheckIn()?.toCustomCheckin()
            return Resource.Success(submittedCheckin)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Error Catch submitCheckin(): " + e.localizedMessage
                )
            )
            return Resource.Error(e.localizedMessage)
        }
    }
}
