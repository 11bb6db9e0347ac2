/*
 * Implements the schedule repository on top of GraphQL calls: each override builds an Apollo query
 * or mutation, awaits it on a client from webService.getApolloClient, and turns the reply into a
 * Resource. Most methods follow one pattern. Response errors are sent to Crashlytics and returned
 * as Resource.Error with the first error's message. Missing data falls back to an empty or default
 * value. Any thrown exception is caught, recorded and turned into an Error. Two private helpers
 * shape Date values before sending: setHoursInDate pins the time of day in UTC, and
 * convertTimeZone shifts an instant by the difference between two zones' raw offsets. The class
 * keeps no state between calls beyond the injected API, and reads the current user's id from
 * UserSession where a call needs it.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.CRMCreateLeaveRequestMutation
import com.lorsavex.connect.app.graphql.CRMDeleteLeaveRequestsMutation
import com.lorsavex.connect.app.graphql.CRMcreateAppointmentMutation
import com.lorsavex.connect.app.graphql.CRMdeleteAppointmentMutation
import com.lorsavex.connect.app.graphql.CRMgetAppointmentTypesQuery
import com.lorsavex.connect.app.graphql.CRMgetAppointmentsQuery
import com.lorsavex.connect.app.graphql.CRMgetLeavesQuery
import com.lorsavex.connect.app.graphql.CRMgetShiftsQuery
import com.lorsavex.connect.app.graphql.CRMupdateAppointmentMutation
import com.lorsavex.connect.app.graphql.FeaturePreferenceQuery
import com.lorsavex.connect.app.graphql.FeaturePreferenceUpdateMutation
import com.lorsavex.connect.app.graphql.GetHolidaysTypeQuery
import com.lorsavex.connect.app.graphql.GetUpcomingLeavesQuery
import com.lorsavex.connect.app.graphql.MyScheduleDashboardQuery
import com.lorsavex.connect.app.graphql.UserHolidayBalanceQuery
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.graphql.type.InputCreateAppointment
import com.lorsavex.connect.app.graphql.type.InputDateTimeWithZone
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.graphql.type.InputRepeatingItem
import com.lorsavex.connect.app.graphql.type.InputUpdateAppointment
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_schedule.data.toCRMAppointment
import com.lorsavex.connect.app.v2.features.feature_schedule.data.toCRMAppointmentType
import com.lorsavex.connect.app.v2.features.feature_schedule.data.toCRMAppointments
import com.lorsavex.connect.app.v2.features.feature_schedule.data.toCRMLeaves
import com.lorsavex.connect.app.v2.features.feature_schedule.data.toCRMShifts
import com.lorsavex.connect.app.v2.features.feature_schedule.data.toDashboard
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.DashboardModel
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.HolidayBalance
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Leave
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Repeat
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.RequestedDates
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.ShiftsPagedResponse
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

/**
 * Every method asks the injected API for a client per call. Most pass the crm and appointments
 * arguments, while getDashboard and getShifts use the no-argument client.
 */
class ScheduleRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi,
) : ScheduleRepository {

    /**
     * Shifts the instant by the difference of the two raw offsets. Java's raw offset leaves out
     * daylight saving, so the shift is the same all year for a given pair of zones.
     */
    private fun convertTimeZone(date: Date, zoneFrom: TimeZone, zoneTo: TimeZone): Date {
        // Example: from a device zone at UTC+2 (raw offset 7,200,000 ms) to UTC (0), the offset is
        // -7,200,000, so the result is two hours earlier.
        val offset: Int = zoneTo.rawOffset - zoneFrom.rawOffset

        return Date(date.time + offset)
    }

    /**
     * Uses a UTC calendar, and leaves milliseconds untouched. The fields are
     * set on whatever calendar day the instant falls on in UTC.
     */
    private fun setHoursInDate(date: Date, h: Int, min: Int, sec: Int): Date {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.time = date
        // Example: a UTC-midnight instant with 23, 59, 59 becomes 23:59:59 UTC of that same UTC
        // day.
        cal[Calendar.HOUR_OF_DAY] = h
        cal[Calendar.MINUTE] = min
        cal[Calendar.SECOND] = sec
        // Milliseconds keep the input's value, which is zero for an instant just parsed from
        // yyyy-MM-dd.
        return cal.time
    }

    /**
     * Builds the create input from the arguments and replaces empty owner and attendee values with
     * the current user. When allDay is set, it swaps the end for the start plus one day. It then
     * sends the mutation with an optional repeat rule and returns every appointment node in the
     * reply.
     */
    override suspend fun createAppointment(
        startDate: Date,
        endDate: Date,
        type: String,
        owner: String,
        title: String,
        color: String,
        repeat: Repeat?,
        staffAttendees: List<String>,
        notes: String,
        attachments:  List<File>,
        hotel: String,
        allDay: Boolean,
        isPrivate: Boolean,
        categoryID: String,
    ): Resource<List<Appointment>> {
        try {
            // Get UTC Time zone
            val utcTimeZone: TimeZone = TimeZone.getTimeZone("GMT")
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").timeZone = utcTimeZone

            // Format Attachment objects
            val attachmentsInputObjects = mutableListOf<InputPreparedAttachment>()
            // Only the id of each File goes into the prepared attachment input; no other File
            // field is sent.
            for(a in attachments){
                val input = InputPreparedAttachment.builder()
                    .id(a.id)
                    .build()

                attachmentsInputObjects.add(input)
            }

            // Both ends are tagged with the device's default zone id, read at call time, alongside
            // the instant itself.
            val startDateWithZoneInput = InputDateTimeWithZone
                .builder()
                .datetime(startDate)
                .timezone(TimeZone.getDefault().id)
                .build()
            val endDateWithZoneInput = InputDateTimeWithZone
                .builder()
                .datetime(endDate)
                .timezone(TimeZone.getDefault().id)
                .build()
            // Only an exactly empty owner string falls back to the current user's id; any other
            // value, including spaces, is passed unchanged.
            val staff = if (owner == "") UserSession.currentUser.id.toString() else owner
            // With no attendees given, the list holds just the current user, so the request never
            // carries an empty attendee list.
            val attendees = staffAttendees.ifEmpty { listOf(UserSession.currentUser.id.toString()) }

            // valueOf throws IllegalArgumentException when the upper-cased categoryID matches no
            // enum constant, and the outer catch turns that into Resource.Error with the exception
            // message.
            var inputCreateAppointment = InputCreateAppointment
                .builder()
                .app(DynamicAppEnum.valueOf(categoryID.uppercase()))
                .staff(staff)
                .appointmentType(type)
                .title(title)
                .start(startDateWithZoneInput)
                .end(endDateWithZoneInput)
                .color(color)
                .staffAttendees(attendees)
                .notes(notes)
                .attachments(attachmentsInputObjects)
                .dynamicTasks(emptyList())
                .hotel(hotel)
                .isPrivate(isPrivate)
                .allDay(allDay)
                .build()

            // For all-day items the input is rebuilt with every field the same except the end, so
            // the endDate argument plays no part in this case.
            if(allDay) {
                // All-day appointments end one day after the start date
                val cal: Calendar = Calendar.getInstance()
                // The day is added in the device's default calendar, which keeps the wall-clock
                // time. A start at local midnight ends at local midnight the next day, usually 24
                // hours later but 23 or 25 hours across a daylight-saving change.
                cal.time = startDate
                cal.add(Calendar.DAY_OF_YEAR, 1)
                val endDateTime = cal.time

                val endAllDayDateWithZoneInput = InputDateTimeWithZone
                    .builder()
                    .datetime(endDateTime)
                    .timezone(TimeZone.getDefault().id)
                    .build()
                inputCreateAppointment = InputCreateAppointment
                    .builder()
                    .app(DynamicAppEnum.valueOf(categoryID.uppercase()))
                    .staff(staff)
                    .appointmentType(type)
                    .title(title)
                    .start(startDateWithZoneInput)
                    .end(endAllDayDateWithZoneInput)
                    .color(color)
                    .staffAttendees(attendees)
                    .notes(notes)
                    .attachments(attachmentsInputObjects)
                    .dynamicTasks(emptyList())
                    .hotel(hotel)
                    .isPrivate(isPrivate)
                    .allDay(allDay)
                    .build()
            }

            // This is built even when repeat is null, with every field null. It is sent only when
            // repeat is non-null, because repeat?.let yields null otherwise and Input.optional
            // then carries null.
            val inputRepeatingItem = InputRepeatingItem
                .builder()
                .repeatSchedule(repeat?.repeatSchedule)
                .repeatEvery(repeat?.repeatEvery)
                .weeklyRepeatOnDays(repeat?.weeklyRepeatOnDays)
                .monthlyRepeatOn(repeat?.monthlyRepeatOn)
                .endsAfter(repeat?.endsAfter)
                .endsOnDate(repeat?.endsOnDate)
                .build()

            val query = CRMcreateAppointmentMutation(inputCreateAppointment, Input.optional(repeat?.let { inputRepeatingItem }))
            // await suspends until Apollo returns the response; network failures surface as
            // exceptions and land in the catch below.
            val response = webService.getApolloClient("crm", "appointments").mutate(query).await()

            // Errors in the reply are recorded, and the returned message is whatever the first
            // error carries.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error createAppointment(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // The !! throws if any step of the path is null, and the catch turns that into an
            // Error. Only a present, non-empty edge list counts as success.
            if (response.data?.lorsavex()?.dynamicAppointments()?.appointmentCreate()?.appointments()?.edges()?.size!! > 0) {
                return Resource.Success(response.data?.lorsavex()?.dynamicAppointments()?.appointmentCreate()?.appointments()?.edges()?.let {
                    // Edges with no node, or whose node maps to null, are dropped, so the list can
                    // be shorter than the edge count.
                    it.mapNotNull { item -> item.node()?.toCRMAppointment() }
                } ?: emptyList())
            } else {
                // A present but empty edge list is recorded and reported as an Error whose text is
                // Error.
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Error Catch createAppointment(): no appointment response")
                )
                return Resource.Error("Error")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch createAppointment(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends the dates, the type and the optional note. On success it returns a Leave built from
     * the created record's id, request type and overall status, with the caller's note and an
     * empty requestedDates list rather than the dates that were sent.
     */
    override suspend fun createLeaveRequest(dates: List<Date>, type: LeaveRequestType, note: String): Resource<Leave> {
        try {
            val response = webService.getApolloClient("crm", "appointments").mutate(
                CRMCreateLeaveRequestMutation(
                    dates, type, Input.optional(note)
                )
            ).await()
            if (!response.hasErrors()) {
                // Each !! throws if the create result is missing, and that exception reaches the
                // catch, which returns Generic Error.
                return Resource.Success(
                    Leave(
                        id = response.data?.myalkimii()?.team()?.leaveRequestCreate()!!.id(),
                        note = note,
                        requestType = response.data?.myalkimii()?.team()?.leaveRequestCreate()!!.requestType(),
                        overallStatus = response.data?.myalkimii()?.team()?.leaveRequestCreate()!!.overallStatus(),
                        requestedDates = RequestedDates(mutableListOf())
                    )
                )
            }
            // Reached only when the response has errors, since the branch above either returns or
            // throws.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error createLeaveRequest(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Query Error createLeaveRequest(): null")
            )
            return Resource.Error("Generic Error")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch createLeaveRequest(): " + e.localizedMessage)
            )
            // Exceptions here return a fixed Generic Error text, whereas the appointment methods
            // pass the exception message through.
            return Resource.Error("Generic Error")
        }
    }

    /**
     * editAll is sent as an optional flag with the id. The reply data is not read, so any response
     * without errors counts as success.
     */
    override suspend fun deleteAppointment(appointmentID: String, editAll: Boolean): Resource<Unit> {
        try {
            val response = webService.getApolloClient("crm", "appointments").mutate(
                CRMdeleteAppointmentMutation(
                    appointmentID, Input.optional(editAll)
                )
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error deleteAppointment(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            return Resource.Success(Unit)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch deleteAppointment(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun deleteLeaveRequests(id: String): Resource<String> {
        try {
            val response = webService.getApolloClient("crm", "appointments").mutate(
                CRMDeleteLeaveRequestsMutation(id)
            ).await()
            // Success depends on the status text alone and is checked before errors. A null status
            // renders as the string null and fails the H200 test. The success payload is that same
            // status text.
            if (response.data?.myalkimii()?.team()?.leaveRequestDelete()?.status().toString() == "H200")  return Resource.Success(response.data?.myalkimii()?.team()?.leaveRequestDelete()?.status().toString());
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error deleteLeaveRequests(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // A reply with no errors and a status other than H200 is recorded with that status and
            // reported as Generic Error.
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch deleteLeaveRequests(): " + response.data?.myalkimii()?.team()?.leaveRequestDelete()?.status().toString())
            )
            return Resource.Error("Generic Error")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch deleteLeaveRequests(): " + e.localizedMessage)
            )
            return Resource.Error("Generic Error")
        }
    }

    override suspend fun getAppointmentTypes(): Resource<List<AppointmentType>> {
        try {
            // Asks for types across ALL_APPS, passing 10 and two explicit null values as the
            // optional arguments.
            val response = webService.getApolloClient("crm", "appointments").query(
                CRMgetAppointmentTypesQuery(
                    DynamicAppEnum.ALL_APPS, Input.optional(10), Input.optional(null), Input.optional(null)
                )
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getAppointmentTypes(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // Missing data anywhere on the path yields an empty success list, not an error, and
            // nodes that map to null are dropped.
            return Resource.Success(response.data?.lorsavex()
                ?.dynamicAppointments()
                ?.appointmentTypes()
                ?.nodes()?.mapNotNull { node -> node.toCRMAppointmentType() } ?: emptyList())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getAppointmentTypes(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getAppointments(
        dateFrom: String,
        dateTo: String,
        app: DynamicAppEnum,
    ): Resource<List<Appointment>> {
        try {
            // Parsing yyyy-MM-dd in GMT gives UTC midnight of each day, so a date string means the
            // same instant on every device whatever its zone. A string that does not parse throws
            // ParseException and becomes Resource.Error.
            val utcTimeZone: TimeZone = TimeZone.getTimeZone("GMT")
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.timeZone = utcTimeZone
            val response = webService.getApolloClient("crm", "appointments").query(
                CRMgetAppointmentsQuery(sdf.parse(dateFrom), sdf.parse(dateTo), Input.optional(app))
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getAppointments(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // Missing data gives an empty success list, and nodes that map to null are dropped.
            return Resource.Success(
                response.data?.lorsavex()
                    ?.dynamicAppointments()
                    ?.appointments()
                    ?.nodes()
                    ?.mapNotNull { node -> node.toCRMAppointments() } ?: emptyList()
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getAppointments(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getDashboard(): Resource<DashboardModel> {
        try {
            val query = MyScheduleDashboardQuery()
            // Uses the client built without arguments, unlike most methods here.
            val response: Response<MyScheduleDashboardQuery.Data> =
                webService.getApolloClient().query(query).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getDashboard(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }


            // A missing schedule, or one whose toDashboard result is null, falls through to the
            // Generic Error below rather than giving an empty model.
            val dashboard = response.data?.myalkimii()?.user()?.schedule()?.let { it.toDashboard() }
            if (dashboard != null) {
                return Resource.Success(dashboard)
            }
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Query Error getDashboard(): null")
            )
            return Resource.Error("Generic Error")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getDashboard(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getEvents(): Resource<Unit> {
        return Resource.Error("", null)
    }

    override suspend fun getHolidayBalances(): Resource<HolidayBalance> {
        try {
            val response = webService.getApolloClient("crm", "appointments").query(
                UserHolidayBalanceQuery()
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getHolidayBalances(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // return inside run leaves the whole function, so this Success is built only when the
            // balance object exists. The six hour and day fields are copied one to one.
            response.data?.myalkimii()?.user()?.currentUser()?.userHolidayBalance()?.run {
                return Resource.Success(
                    data = HolidayBalance(
                        holidayInHours = this.holidayBalance(),
                        holidayInDays = this.holidayBalanceInDays(),
                        bankHolidayInHours = this.bankHolidayBalance(),
                        bankHolidayInDays = this.bankHolidayBalanceInDays(),
                        toilInHours = this.toilBalance(),
                        toilInDays = this.toilBalanceInDays())
                )
            }
            // A missing balance object still counts as success, carrying HolidayBalance's default
            // values.
            return Resource.Success(HolidayBalance())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getHolidayBalances(): " + e.localizedMessage)
            )
            return Resource.Error("Generic Error")
        }
    }

    override suspend fun getHolidayBalancesInDays(): Resource<Boolean> {
        try {
            // Reads the holiday_balances_as_days feature preference, the same key that
            // setHolidayBalancesInHours writes.
            val response = webService.getApolloClient("crm", "appointments").query(
                FeaturePreferenceQuery("holiday_balances_as_days")
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error FeaturePreferenceQuery(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // A missing preference, or a null enabled flag, reads as false.
            return Resource.Success(response.data?.myalkimii()?.user()?.settings()?.featurePreference()?.run { this.enabled() } ?: false)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch FeaturePreferenceQuery(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getHolidaysType(): Resource<List<String?>?> {
        try {
            val response = webService.getApolloClient("crm", "appointments").query(
                GetHolidaysTypeQuery()
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getHolidaysType(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // Null entries inside the list are kept; only a missing list becomes an empty one.
            return Resource.Success(response.data?.myalkimii()?.user()?.holidayTypes() ?: listOf())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getHolidaysType(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getLeaveRequests(dateFrom: String, dateTo: String): Resource<List<Leave>> {
        try {
            val utcTimeZone: TimeZone = TimeZone.getTimeZone("GMT")
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.timeZone = utcTimeZone
            // Both dates are parsed as UTC midnights, the same way getAppointments parses them.
            val response = webService.getApolloClient("crm", "appointments").query(
                CRMgetLeavesQuery(sdf.parse(dateFrom), sdf.parse(dateTo))
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getLeaveRequests(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // Missing data gives an empty list and leaves that map to null are dropped. Exceptions
            // below return Generic Error rather than their message.
            return  Resource.Success(response.data?.myalkimii()?.team()?.roster()?.leaveRequests()?.nodes()?.mapNotNull { node -> node.toCRMLeaves() } ?: emptyList()
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getLeaveRequests(): " + e.localizedMessage)
            )
            return Resource.Error("Generic Error")
        }
    }

    /**
     * Requests one page of shifts between the two days, passing 12 alongside the cursor. The
     * returned cursor and hasMore feed the next call.
     */
    override suspend fun getShifts(cursor: String, dateFrom: String, dateTo: String): Resource<ShiftsPagedResponse> {
        try {
            // Parsing in UTC gives midnight UTC of the given day, which the next step keeps at
            // 00:00:00.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            var startDate: Date? = sdf.parse(dateFrom)
            // The date was parsed as UTC midnight, and the hours are reset in a UTC
            // calendar. If that step throws, the UTC-midnight value is used instead. A string that
            // cannot be parsed throws again and reaches the outer catch.
            try { startDate = setHoursInDate(startDate!!, 0,0,0) } catch (e: Exception) { startDate = sdf.parse(dateFrom) }
            var endDate: Date? = sdf.parse(dateTo)
            // The end moves to 23:59:59 UTC of the same day, so the range runs to the last full
            // second of that UTC day.
            try { endDate = setHoursInDate(endDate!!, 23,59,59) } catch (e: Exception) { endDate = sdf.parse(dateTo) }
            val response = webService.getApolloClient().query(
                CRMgetShiftsQuery(
                    Input.optional(cursor.ifEmpty { null }),
                    Input.optional(12),
                    Input.optional(convertTimeZone(startDate!!, TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))),
                    convertTimeZone(endDate!!, TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))
                )
            ).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getShifts(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            return  Resource.Success(
                ShiftsPagedResponse(
                    shifts = response.data?.myalkimii()?.team()?.roster()?.shifts()?.nodes()?.map { node -> node.toCRMShifts() }?.filterNotNull() ?: listOf(),
                    cursor = response.data?.myalkimii()?.team()?.roster()?.shifts()?.pageInfo()?.endCursor(),
                    hasMore = response.data?.myalkimii()?.team()?.roster()?.shifts()?.pageInfo()?.hasNextPage() ?: false,
                ))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getShifts(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Looks up the current user's leaves over a window running from today to one year ahead, and
     * returns the start of the first leave listed.
     */
    override suspend fun getUpcomingLeaves(dateFrom: String, dateTo: String): Resource<Date?> {
        try {
            // Both bounds are the start of a day in the device zone: today at local midnight, and
            // the same calendar day next year at local midnight.
            val startDate = LocalDate.now().plusYears(1)
            val endDate = LocalDate.now()
            val startDateAsDate = Date.from(startDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
            val endDateAsDate = Date.from(endDate.atStartOfDay(ZoneId.systemDefault()).toInstant())

            // The first argument is today's midnight and the second is next year's. The user list
            // holds only the current user, and the last flag is false.
            val query = GetUpcomingLeavesQuery(
                Input.optional(endDateAsDate),
                Input.optional(startDateAsDate),
                Input.optional(listOf(UserSession.currentUser.id)),
                Input.optional(false)
            )

            val response = webService.getApolloClient("crm", "appointments").query(query).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getLeaveRequests(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // Only the first leave in reply order is used, and its start becomes null if it is not
            // a Date.
            if(response.data?.lorsavex()?.team()?.leaves()?.any() == true) {
                return Resource.Success(response.data?.lorsavex()?.team()?.leaves()?.firstOrNull()?.start() as? Date)
            }

            // No leaves, or missing data, is a success carrying null.
            return Resource.Success(null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getLeaveRequests(): " + e.localizedMessage)
            )
            return Resource.Error("Generic Error")
        }
    }

    /**
     * Writes the holiday_balances_as_days preference with inDays. The function returns nothing, so
     * failures show up only as Crashlytics records.
     */
    override suspend fun setHolidayBalancesInHours(inDays: Boolean) {
        try {
            val response = webService.getApolloClient("crm", "appointments").mutate(
                FeaturePreferenceUpdateMutation("holiday_balances_as_days", inDays)
            ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error FeaturePreferenceUpdateMutation(): " + response.errors?.firstOrNull()?.message)
                )
                Resource.Error<Unit>(response.errors?.firstOrNull()?.message)
                return
            }
            Resource.Success(Unit)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch FeaturePreferenceUpdateMutation(): " + e.localizedMessage)
            )
            Resource.Error<Unit>(e.localizedMessage)
        }
    }

    /**
     * Sends a prepared update input together with the editAll flag, and returns only the first
     * appointment in the reply.
     */
    override suspend fun updateAppointment(
        inputUpdateAppointment: InputUpdateAppointment,
        editAll: Boolean
    ): Resource<Appointment> {
        try {
            val query = CRMupdateAppointmentMutation(inputUpdateAppointment, Input.optional(editAll))
            val response = webService.getApolloClient("crm", "appointments").mutate(query).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error updateAppointment(): " + response.errors?.firstOrNull()?.message)
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
            // An absent edge list throws at !!, and the catch below turns that into an Error. An
            // empty edge list gives an Error whose text is Error.
            if (response.data?.lorsavex()?.dynamicAppointments()?.appointmentUpdate()?.appointments()?.edges()?.size!! > 0) {
                // The !! also throws when the first edge or its node is missing, which the catch
                // turns into an Error carrying the exception message.
                return Resource.Success(response.data?.lorsavex()?.dynamicAppointments()?.appointmentUpdate()?.appointments()?.edges()!![0]?.node()!!.toCRMAppointment())
            } else {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Error Catch updateAppointment(): no appointment response")
                )
                return Resource.Error("Error")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch updateAppointment(): " + e.localizedMessage)
            )
            return Resource.Error(e.localizedMessage)
        }
    }

}
