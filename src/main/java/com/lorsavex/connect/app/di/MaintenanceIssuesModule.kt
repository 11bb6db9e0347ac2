/*
 * Wires the maintenance-issues feature: the GraphQL API becomes one
 * MaintenanceIssuesRepositoryImpl, and thirteen use cases share that repository inside a single
 * IssuesUseCases object. Both bindings live in the singleton component, so Dagger builds the
 * repository before the bundle, and both last for the application's lifetime. Screens depend on
 * the bundle and reach each operation through its named fields, from listing and fetching issues
 * to updating, assigning, completing and deleting them.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.repository.MaintenanceIssuesRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.AddRoomIssueUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.DeleteIssueUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetHotelsUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetInventoryUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetIssueFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetIssueUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetIssuesUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetMaintenanceIssuesReasonsUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetPeopleUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetRoomsUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.IssuesUseCases
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.UpdateIssueAssigneeUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.UpdateIssueCompletionStateUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.UpdateIssueUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MaintenanceIssuesModule {

    /**
     * Dagger binds this to the MaintenanceIssuesRepository interface from the v2 domain package,
     * and the use-case provider below receives it through that type.
     */
    @Provides
    @Singleton
    fun provideMaintenanceIssuesRepository(api: LorsavexGraphqlApi): MaintenanceIssuesRepository {
        return MaintenanceIssuesRepositoryImpl(api)
    }

    /**
     * The method name matches one in MaintenanceModule. Dagger allows this because bindings are
     * keyed by return type, which here is IssuesUseCases.
     */
    @Provides
    @Singleton
    fun provideMaintenanceUseCases(repository: MaintenanceIssuesRepository): IssuesUseCases {
        // The GetHotelsUseCase built here is the one from the maintenance-issues package, not the
        // moments one, and all thirteen use cases share the repository instance passed in above.
        return IssuesUseCases(
            getIssues = GetIssuesUseCase(repository),
            getPeople = GetPeopleUseCase(repository),
            getRooms = GetRoomsUseCase(repository),
            updateIssue = UpdateIssueUseCase(repository),
            addRoomIssue = AddRoomIssueUseCase(repository),
            updateCompletionState = UpdateIssueCompletionStateUseCase(repository),
            updateAssignee = UpdateIssueAssigneeUseCase(repository),
            deleteIssue = DeleteIssueUseCase(repository),
            getIssueFilters = GetIssueFiltersUseCase(repository),
            getIssue = GetIssueUseCase(repository),
            getInventory = GetInventoryUseCase(repository),
            getHotels = GetHotelsUseCase(repository),
            getMaintenanceIssuesReasons = GetMaintenanceIssuesReasonsUseCase(repository)
        )
    }
}
