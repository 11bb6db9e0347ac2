/*
 * Implements the moments repository on top of a GraphQL API. Each method gets an Apollo client for
 * the "team", "moments" pair from webService, sends one query or mutation, awaits it and maps the
 * payload to domain models with the imported converter functions. createMoment and editMoment
 * build their input the same way, turning free-text type and repeat strings into the generated
 * enums. Both GraphQL errors and thrown exceptions are sent to Crashlytics and returned as
 * Resource.Error, so no Exception escapes these methods. Apart from the injected webService no
 * state is held, and getDepartments also reads the current user from UserSession.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.data.repository

import android.util.Log
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.CreateMomentMutation
import com.lorsavex.connect.app.graphql.GetEnumValuesQuery
import com.lorsavex.connect.app.graphql.GetHotelsQuery
import com.lorsavex.connect.app.graphql.GetMomentQuery
import com.lorsavex.connect.app.graphql.GetMomentsQuery
import com.lorsavex.connect.app.graphql.GetSystemDepartmentsQuery
import com.lorsavex.connect.app.graphql.MomentDeleteMutation
import com.lorsavex.connect.app.graphql.UpdateMomentMutation
import com.lorsavex.connect.app.graphql.type.InputMomentConfig
import com.lorsavex.connect.app.graphql.type.MomentConfigEvery
import com.lorsavex.connect.app.graphql.type.MomentType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_moments.data.toCustomMoment
import com.lorsavex.connect.app.v2.features.feature_moments.data.toCustomMoments
import com.lorsavex.connect.app.v2.features.feature_moments.data.toCustomHotels
import com.lorsavex.connect.app.v2.features.feature_moments.data.convertToCustomDepartmentClass
import com.lorsavex.connect.app.v2.features.feature_moments.data.converToCustomEnumClass
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.PaginatedMoments
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar

/**
 * Holds no mutable state of its own, and each call builds a fresh request, so the methods can be
 * called in any order and more than once.
 */
class MomentsRepositoryImpl(
    private val webService: LorsavexGraphqlApi
) : MomentsRepository {

    /**
     * Returns the moment as the server sends it back from momentCreate, converted with
     * toCustomMoment, rather than the Moment that was passed in.
     */
    override suspend fun createMoment(moment: Moment): Resource<Moment> {
        return try {
            val input = InputMomentConfig.builder().apply {
                title(moment.title ?: "")
                // The type string is lowercased and its spaces become underscores, so "Work
                // Anniversary" becomes "work_anniversary" and maps to WORK_ANNIVERSARY. A null or
                // unmatched type hits no branch and leaves momentType unset on the builder.
                when (moment.momentType?.lowercase()?.replace(" ", "_")) {
                    "new_starter" -> momentType(MomentType.NEW_STARTER)
                    "work_anniversary" -> momentType(MomentType.WORK_ANNIVERSARY)
                    "birthday" -> momentType(MomentType.BIRTHDAY)
                    "personal" -> momentType(MomentType.PERSONAL)
                    "work" -> momentType(MomentType.WORK)
                }
                user(moment.user?.id ?: "")
                // momentHappening must be non-null. If it is null, the !! throws a
                // NullPointerException before any request is sent, and the outer catch turns it
                // into Resource.Error.
                momentDate(moment.momentHappening!!)
                // orEmpty turns a null value into a string that matches no branch, so every stays
                // unset. "Six Months" becomes "six_months" and maps to SIX_MONTHS.
                when (moment.teamMomentConfig.every.orEmpty().lowercase().replace(" ", "_")) {
                    "one_year" -> every(MomentConfigEvery.ONE_YEAR)
                    "six_months" -> every(MomentConfigEvery.SIX_MONTHS)
                    "three_months" -> every(MomentConfigEvery.THREE_MONTHS)
                    "two_months" -> every(MomentConfigEvery.TWO_MONTHS)
                    "one_month" -> every(MomentConfigEvery.ONE_MONTH)
                    "never" -> every(MomentConfigEvery.NEVER)
                }
                notes(moment.notes)
            }.build()
            val response = webService.getApolloClient("team", "moments")
                .mutate(CreateMomentMutation(input)).await()
            // Any GraphQL error makes the call fail even if the response also carries data. Only
            // the first error's message is kept.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error createMoment(): ${response.errors?.firstOrNull()?.message}"))
                // If the error list is empty or null, firstOrNull gives null, and the Error
                // carries a null message.
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                val momentCreated = response.data?.lorsavex()?.team()?.momentCreate()
                // A response with no errors but a null momentCreate throws at !!. The catch below
                // then reports it as Resource.Error.
                Resource.Success(momentCreated!!.toCustomMoment())
            }
        } catch (e: Exception) {
            // This catch covers network and await failures as well as the !! checks inside the try
            // block.
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch createMoment(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Success depends only on the absence of GraphQL errors. The response data is never read, and
     * the result carries Unit.
     */
    override suspend fun deleteMoment(id: String): Resource<Unit> {
        return try {
            val response = webService.getApolloClient("team", "moments")
                .mutate(MomentDeleteMutation(id)).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getDepartments(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        }catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getDepartments(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Builds its input with the same steps as createMoment. The record to update is picked by
     * teamMomentConfig.id, which is passed separately to UpdateMomentMutation.
     */
    override suspend fun editMoment(moment: Moment): Resource<Moment> {
        return try {
            val input = InputMomentConfig.builder().apply {
                title(moment.title.orEmpty())
                when (moment.momentType?.lowercase()?.replace(" ", "_")) {
                    "new_starter" -> momentType(MomentType.NEW_STARTER)
                    "work_anniversary" -> momentType(MomentType.WORK_ANNIVERSARY)
                    "birthday" -> momentType(MomentType.BIRTHDAY)
                    "personal" -> momentType(MomentType.PERSONAL)
                    "work" -> momentType(MomentType.WORK)
                }
                user(moment.user?.id ?: "")
                momentDate(moment.momentHappening!!)
                // Uses safe calls instead of orEmpty. A null value reaches when as null, matches
                // no branch and leaves every unset, the same outcome as in createMoment.
                when (moment.teamMomentConfig.every?.lowercase()?.replace(" ", "_")) {
                    "one_year" -> every(MomentConfigEvery.ONE_YEAR)
                    "six_months" -> every(MomentConfigEvery.SIX_MONTHS)
                    "three_months" -> every(MomentConfigEvery.THREE_MONTHS)
                    "two_months" -> every(MomentConfigEvery.TWO_MONTHS)
                    "one_month" -> every(MomentConfigEvery.ONE_MONTH)
                    "never" -> every(MomentConfigEvery.NEVER)
                }
                notes(moment.notes)
            }.build()
            val response = webService.getApolloClient("team", "moments")
                .mutate(UpdateMomentMutation(moment.teamMomentConfig.id!!, input)).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error editMoment(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                val momentUpdated = response.data?.lorsavex()?.team()?.momentUpdate()
                Resource.Success(momentUpdated!!.toCustomMoment())
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch editMoment(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getDepartments(): Resource<List<Department>> {
        return try {
            val response = webService.getApolloClient("team", "moments")
                .query(
                    GetSystemDepartmentsQuery(
                        Input.optional(""),
                        Input.optional(ArrayList<String>().apply { UserSession.currentUser.hotel?.id?.let { add(it) } })
                    )
                ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getDepartments(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // The value is null when any step of the path is null. It is passed as it is to
                // convertToCustomDepartmentClass, which decides what that yields.
                val departmentsList = response.data?.myalkimii()?.system()?.departments()?.nodes()
                Resource.Success(convertToCustomDepartmentClass(departmentsList))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getDepartments(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * The result type is nullable. When the hotels path in the response is missing, this returns
     * Success(null) rather than an error. The query arguments are fixed, so callers cannot filter
     * or page.
     */
    override suspend fun getHotels(): Resource<List<Hotel>?> {
        return try {
            val response = webService.getApolloClient("team", "moments")
                .query(
                    GetHotelsQuery(
                        Input.optional(null),
                        Input.optional(10),
                        Input.optional(null),
                        Input.optional(null),
                        Input.optional(null),
                        Input.optional(null)
                    )
                ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getHotels(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                val hotelsList = response.data?.myalkimii()?.system()?.hotels()?.toCustomHotels()
                Resource.Success(hotelsList)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getHotels(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * A missing moment in an error-free response yields Success(null). createMoment and editMoment
     * instead fail through !!.
     */
    override suspend fun getMoment(id: String): Resource<Moment?> {
        return try {
            val response = webService.getApolloClient("team", "moments")
                .query(GetMomentQuery(id))
                .await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getMoment(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                val momentResponse = response.data?.lorsavex()?.team()?.moment()
                Resource.Success(momentResponse?.toCustomMoment())
            }
        }  catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getMoment(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * The filter arguments go straight into GetMomentsQuery. Only the two dates get defaults, and
     * type is first converted to the generated MomentType enum.
     */
    override suspend fun getMoments(
        type: CommonStructure?,
        manager: String?,
        department: Department?,
        employee: String?,
        startDate: Calendar?,
        endDate: Calendar?,
        query: String?,
        hotel: Hotel?
    ): Resource<PaginatedMoments> {
        return try {
            // Worked example for a call at 14:30 on 10 March: this calendar becomes 00:00 on 10
            // March of the previous year. That gives the default start date.
            val yearMinusCalendar = Calendar.getInstance().apply {
                this[Calendar.HOUR_OF_DAY] = 0
                clear(Calendar.MINUTE)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
                add(Calendar.YEAR, -1)
            }
            // The Date is taken here, before the next block touches yearMinusCalendar, so later
            // changes to that calendar do not alter initialYearMinus.
            val initialYearMinus = yearMinusCalendar.time
            // Despite the name, this adds six days to now. Called at 14:30 on 10 March, it gives
            // 16 March at 14:30.
            val initialDatePlusMonth = Calendar.getInstance().apply {
                // The reset goes to the first calendar, so the end date keeps the current time of day
                yearMinusCalendar[Calendar.HOUR_OF_DAY] = 0
                yearMinusCalendar.clear(Calendar.MINUTE)
                yearMinusCalendar.clear(Calendar.SECOND)
                yearMinusCalendar.clear(Calendar.MILLISECOND)
                add(Calendar.DAY_OF_MONTH, 6)
            }.time
            // Dates passed by the caller always win. The computed defaults only fill in for null
            // arguments.
            val initialStartDate = (startDate?.time ?: initialYearMinus)
            val initialEndDate = (endDate?.time ?: initialDatePlusMonth)
            val response = webService.getApolloClient("team", "moments")
                .query(
                    GetMomentsQuery(
                        initialStartDate,
                        initialEndDate,
                        Input.optional(20),
                        Input.optional(null),
                        Input.optional(query),
                        Input.optional(employee),
                        Input.optional(manager),
                        Input.optional(department?.id),
                        Input.optional(try {
                            // The type's name is uppercased and looked up directly, so "birthday"
                            // maps to BIRTHDAY. Unlike createMoment, spaces are not replaced, so
                            // "new starter" finds no constant. A null type makes valueOf receive a
                            // string with no matching constant.
                            MomentType.valueOf(type?.name?.uppercase() ?: "")
                        } catch (ex: Exception) {
                            // A failed lookup is only logged, not sent to Crashlytics. Null is
                            // then passed as the type argument, and the query still runs.
                            Log.e("Error", ex.toString())
                            null
                        }),
                        Input.optional(hotel?.id)
                    )
                ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getMoments(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // This is null when the moments path is absent, and that null is passed into
                // PaginatedMoments as it is.
                val momentResponse = response.data?.lorsavex()?.team()?.moments()?.toCustomMoments()
                // The success branch always builds PaginatedMoments with the same two literal
                // trailing values. No paging information is read from the response.
                Resource.Success(
                    PaginatedMoments(
                        momentResponse,
                        "",
                        false
                    )
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getMoments(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Reads the server's values for the enum named "MomentConfigEvery" and converts them with
     * converToCustomEnumClass.
     */
    override suspend fun getRepeatValues(): Resource<List<CommonStructure>> {
        return try {
            val response = webService.getApolloClient("team", "moments")
                .query(
                    GetEnumValuesQuery("MomentConfigEvery")
                ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getRepeatValues(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // orEmpty means a response without data yields Success with an empty list, not an
                // error.
                val repeatValuesResponse = response.data?.enumValues().orEmpty()
                Resource.Success(converToCustomEnumClass(repeatValuesResponse))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getRepeatValues(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Same pattern as getRepeatValues, but it reads the values of the enum named "MomentType". An
     * absent payload likewise becomes an empty list.
     */
    override suspend fun getTypes(): Resource<List<CommonStructure>> {
        return try {
            val response = webService.getApolloClient("team", "moments")
                .query(
                    GetEnumValuesQuery("MomentType")
                ).await()
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getTypes(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                val typesResponse = response.data?.enumValues().orEmpty()
                Resource.Success(converToCustomEnumClass(typesResponse))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getTypes(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }
}
