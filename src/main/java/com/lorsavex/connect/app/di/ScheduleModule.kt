/*
 * Wires the schedule feature into the application-wide graph. A single ScheduleRepository is built
 * over the shared GraphQL API and passed to every use case in the ScheduleUseCases holder, which
 * covers events, shifts, appointments, leave requests and holiday balances. Both providers are
 * singleton-scoped, so every injection of ScheduleUseCases returns the same holder, and all its
 * use cases share one repository.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_schedule.data.repository.ScheduleRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.CreateAppointmentUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.CreateLeaveRequestUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.DeleteAppointmentUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.DeleteLeaveRequestUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetAppointmentTypesUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetAppointmentsUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetEventsUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetHolidayBalancesInDaysUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetHolidayBalancesUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetHolidaysTypesUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetLeaveRequestsUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetShiftsUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.ScheduleUseCases
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.SetHolidayBalancesInDaysUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.UpdateAppointmentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ScheduleModule {
    /**
     * Dagger must run this provider before provideScheduleUseCases, because the repository is that
     * method's parameter; the order in which the two are declared in the object does not matter.
     */
    @Provides
    @Singleton
    fun provideScheduleRepository(
        api: LorsavexGraphqlApi,
    ): ScheduleRepository {
        return ScheduleRepositoryImpl(webService = api)
    }

    @Provides
    @Singleton
    fun provideScheduleUseCases(repository: ScheduleRepository): ScheduleUseCases {
        // Fourteen use cases share the one repository instance. Some field names differ from their
        // class names: getHolidays holds GetHolidayBalancesUseCase, getHolidaysType holds
        // GetHolidaysTypesUseCase, and deleteLeaveRequests holds DeleteLeaveRequestUseCase, so
        // search by class when tracing a call. The arguments are named, so their order here is
        // free.
        return ScheduleUseCases(
            getEvents = GetEventsUseCase(repository),
            getShifts = GetShiftsUseCase(repository),
            getAppointments = GetAppointmentsUseCase(repository),
            createAppointment = CreateAppointmentUseCase(repository),
            getAppointmentTypes = GetAppointmentTypesUseCase(repository),
            updateAppointment = UpdateAppointmentUseCase(repository),
            deleteAppointment = DeleteAppointmentUseCase(repository),
            getLeaveRequests = GetLeaveRequestsUseCase(repository),
            deleteLeaveRequests = DeleteLeaveRequestUseCase(repository),
            createLeaveRequest = CreateLeaveRequestUseCase(repository),
            getHolidays = GetHolidayBalancesUseCase(repository),
            getHolidaysType = GetHolidaysTypesUseCase(repository),
            getHolidayBalancesInDays = GetHolidayBalancesInDaysUseCase(repository),
            setHolidayBalancesInDays = SetHolidayBalancesInDaysUseCase(repository),
        )
    }
}
