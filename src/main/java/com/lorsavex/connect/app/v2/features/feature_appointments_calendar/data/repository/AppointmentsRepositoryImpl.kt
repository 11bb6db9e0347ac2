/*
 * Wraps the Apollo GraphQL client in four suspending calls that turn each query or mutation result
 * into a Resource. Every method takes one path: build the operation, await it, check GraphQL
 * errors first, then read the nested data or report success, and turn any thrown Exception into an
 * error. Each failure is also recorded in Crashlytics as a new RuntimeException whose message
 * names the method, so reports can be told apart.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.GetAppointmentQuery
import com.lorsavex.connect.app.graphql.GetAppointmentsQuery
import com.lorsavex.connect.app.graphql.UpdateAppointmentAgendaMutation
import com.lorsavex.connect.app.graphql.UpdateAppointmentTaskMutation
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.toCRMAppointment
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.toCRMAppointments
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date

/**
 * Holds no state besides the API; the hotel id for list queries is read from the shared
 * UserSession at each call.
 */
class AppointmentsRepositoryImpl (
    private val graphqlApi: LorsavexGraphqlApi
) : AppointmentsRepository {

    override suspend fun getAppointment(
        appointmentID: String
    ): Resource<Appointment> {
        return try {
            val response = graphqlApi.getApolloClient().query(
                GetAppointmentQuery(appointmentID)
            ).await()

            // Errors are checked before data, so a response carrying both still counts as a
            // failure; the message passed on is the first error's and can be null.
            if (response.hasErrors()) {
                val error = RuntimeException("Query Error getAppointment(): ${response.errors?.firstOrNull()?.message}")
                FirebaseCrashlytics.getInstance().recordException(error)
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // Each link of the nested path can be null, and a missing value at any level falls
                // through to the "No data" error.
                response.data?.lorsavex()?.dynamicAppointments()?.appointment()?.let {
                    Resource.Success(it.toCRMAppointment())
                } ?: run {
                    // This return leaves the whole function, giving the same result the try
                    // expression would.
                    return Resource.Error("No data")
                }
            }
        } catch (e: Exception) {
            val error = RuntimeException("Error catch getAppointment(): ${e.localizedMessage}")
            FirebaseCrashlytics.getInstance().recordException(error)
            // The localized message can be null, so callers may receive an Error with no text.
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getAppointmentsDataInMemoryCache(
        appointmentsListFilter: AppointmentsListFilter
    ): Resource<List<Appointment>> {
        return try {
            // A missing bound becomes the moment of the call, so an empty filter asks for the
            // range from now to now; the hotel id is passed as null when the current user has no
            // hotel.
            val response = graphqlApi.getApolloClient().query(
                GetAppointmentsQuery(
                    appointmentsListFilter.startDate ?: Date(),
                    appointmentsListFilter.endDate ?: Date(),
                    Input.optional(null),
                    Input.optional(UserSession.currentUser.hotel?.id),
                    Input.optional(true)
                )
            ).await()

            if (response.hasErrors()) {
                val error = RuntimeException("Query Error getAppointmentsDataInMemoryCache(): ${response.errors?.firstOrNull()?.message}")
                FirebaseCrashlytics.getInstance().recordException(error)
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // Every node is mapped in the order returned, so an empty node list gives Success
                // with an empty list, not "No data".
                response.data?.lorsavex()?.dynamicAppointments()?.appointments()?.nodes()?.let {
                    Resource.Success(it.map { appointment -> appointment.toCRMAppointments()  })
                } ?: run {
                    return Resource.Error("No data")
                }
            }
        } catch (e: Exception) {
            val error = RuntimeException("Error catch getAppointmentsDataInMemoryCache(): ${e.localizedMessage}")
            FirebaseCrashlytics.getInstance().recordException(error)
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun updateAgenda(
        updateAppointmentParam: UpdateAppointmentParam
    ): Resource<Unit> {
        return try {
            // A null item id is sent as an empty string, and value goes through as an optional
            // input even when null.
            val response = graphqlApi.getApolloClient().mutate(
                UpdateAppointmentAgendaMutation(
                    updateAppointmentParam.itemID ?: "",
                    updateAppointmentParam.appointmentID,
                    Input.optional(updateAppointmentParam.value)
                )
            ).await()

            // Success needs only the absence of GraphQL errors; the returned data is never read.
            if (response.hasErrors()) {
                val error = RuntimeException("Query Error updateAgenda(): ${response.errors?.firstOrNull()?.message}")
                FirebaseCrashlytics.getInstance().recordException(error)
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: Exception) {
            val error = RuntimeException("Error catch updateAgenda(): ${e.localizedMessage}")
            FirebaseCrashlytics.getInstance().recordException(error)
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun updateTask(
        updateAppointmentParam: UpdateAppointmentParam
    ): Resource<Unit> {
        return try {
            // Unlike updateAgenda, only the item id and value are sent, so the param's appointment
            // id is not used; a null value is sent as false.
            val response = graphqlApi.getApolloClient().mutate(
                UpdateAppointmentTaskMutation(
                    updateAppointmentParam.itemID ?: "",
                    updateAppointmentParam.value ?: false
                )
            ).await()

            if (response.hasErrors()) {
                val error = RuntimeException("Query Error updateTask(): ${response.errors?.firstOrNull()?.message}")
                FirebaseCrashlytics.getInstance().recordException(error)
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: Exception) {
            val error = RuntimeException("Error catch updateTask(): ${e.localizedMessage}")
            FirebaseCrashlytics.getInstance().recordException(error)
            Resource.Error(e.localizedMessage)
        }
    }
}
