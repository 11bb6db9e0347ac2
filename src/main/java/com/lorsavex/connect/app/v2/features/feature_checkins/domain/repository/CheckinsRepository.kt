/*
 * Declares the suspending data operations for check-ins: paged queries for scheduled and
 * unscheduled check-ins, create, edit, delete, submit and perform calls, template and competency
 * lookups, and reference lists. Every result comes wrapped in Resource. Paged queries take a page
 * size and a cursor, and PaginatedUnscheduled returns the next cursor and a hasMore flag for the
 * following call.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.graphql.type.UnscheduledCheckInEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedTemplates
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedUnscheduled
import java.util.Date

interface CheckinsRepository {
    /**
     * Every filter is nullable, and status and submittedFeedback take enums from the GraphQL type
     * package.
     */
    suspend fun getCheckins(
        first: Int,
        cursor: String?,
        startDate: Date?,
        endDate: Date?,
        hotels: ArrayList<String>?,
        status: CheckInStatus?,
        departments: ArrayList<String>?,
        appraisers: ArrayList<String>?,
        employees: ArrayList<String>?,
        submittedFeedback: CheckInFeedbackEnum?,
    ): Resource<PaginatedCheckin>

    /**
     * Unlike getCheckins, this takes no date range or status, adds a reportTo filter and uses
     * UnscheduledCheckInEnum for feedback.
     */
    suspend fun getUnscheduledCheckins(
        first: Int,
        cursor: String?,
        hotels: ArrayList<String>?,
        departments: ArrayList<String>?,
        reportTo: ArrayList<String>?,
        employees: ArrayList<String>?,
        appraisers: ArrayList<String>?,
        submittedFeedback: UnscheduledCheckInEnum?,
    ): Resource<PaginatedUnscheduled>

    /**
     * The Checkin inside Resource is nullable, so a successful result can still carry no check-in;
     * submit, perform and lookup by ID behave the same way.
     */
    suspend fun createCheckin(
        checkin: Checkin
    ): Resource<Checkin?>

    suspend fun editCheckins(
        checkin: Checkin
    ): Resource<Unit>

    suspend fun deleteCheckins(
        id: String
    ): Resource<Unit>

    /**
     * Here cursor and key are non-null Strings, so callers must supply a value even for the first
     * page; the competency template query works the same way.
     */
    suspend fun getCheckinsTemplates(
        cursor: String,
        key: String
    ): Resource<PaginatedTemplates>

    suspend fun getCompetencyTemplates(
        cursor: String,
        key: String
    ): Resource<PaginatedCompetency>

    /**
     * Only this list is nullable inside Resource, while the answer and department lists are not.
     */
    suspend fun getCoreCompetencies(): Resource<List<CheckinCoreCompetency>?>

    suspend fun getCCAnswers(): Resource<List<CCAnswer>>

    suspend fun getDepartments(): Resource<List<Department>>

    suspend fun submitCheckin(
        checkinID: String,
        checkin: Checkin,
        submitFeedback: Boolean,
    ): Resource<Checkin?>

    suspend fun performCheckin(
        checkinID: String,
        checkin: Checkin
    ): Resource<Checkin?>

    suspend fun getCheckinByID(
        checkinID: String
    ): Resource<Checkin?>
}
