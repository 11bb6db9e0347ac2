/*
 * Provides the maintenance checklist feature: one MaintenanceRepositoryImpl over the GraphQL API,
 * and a MaintenanceUseCases bundle of six use cases built on it. These cover dashboard items,
 * checklist data, rooms, a room's checklist, task updates and rooms not yet completed. Hilt
 * creates the repository first because the bundle's provider takes it as a parameter, and both
 * stay as app-wide singletons.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_maintenance.data.repository.MaintenanceRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetMaintenanceChecklistDataUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetMaintenanceDashboardItemsUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetMaintenanceNotCompletedRoomsUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetMaintenanceRoomsUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetRoomChecklistUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.MaintenanceUseCases
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.UpdateRoomTaskUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MaintenanceModule {

    /**
     * This repository type is separate from MaintenanceIssuesRepository, so the two features get
     * distinct repository instances even though each provider takes a LorsavexGraphqlApi.
     */
    @Provides
    @Singleton
    fun provideMaintenanceRepository(api: LorsavexGraphqlApi): MaintenanceRepository {
        return MaintenanceRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideMaintenanceUseCases(repository: MaintenanceRepository): MaintenanceUseCases {
        // Adding a use case means adding a constructor call here, because Dagger does not fill
        // these fields itself.
        return MaintenanceUseCases(
            getDashboardItems = GetMaintenanceDashboardItemsUseCase(repository),
            getMaintenanceChecklistData = GetMaintenanceChecklistDataUseCase(repository),
            getMaintenanceRooms = GetMaintenanceRoomsUseCase(repository),
            getChecklist = GetRoomChecklistUseCase(repository),
            updateTask = UpdateRoomTaskUseCase(repository),
            getNotCompletedRooms = GetMaintenanceNotCompletedRoomsUseCase(repository)
        )
    }
}
