/*
 * Wires the holiday approval feature: one ApprovalHolidaysRepositoryImpl is built on the GraphQL
 * API, and that same instance is handed to seven use cases bundled into ApprovalHolidaysUseCases.
 * Both bindings are singletons, so the use cases and any direct consumer of the repository share
 * one repository. The use-case provider takes the repository as a parameter, so Hilt builds the
 * repository first.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.data.repository.ApprovalHolidaysRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.ApprovalHolidaysUseCases
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.EvaluateUseCase
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.GetApprovalConflictNumberUseCase
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.GetApprovalHolidaysUseCase
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.GetApprovalRosterNotesUseCase
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.GetApprovalUseCase
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.GetDepartmentsUseCase
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.GetHolidaysTypeUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApprovalHolidaysModule {

    @Provides
    @Singleton
    fun provideApprovalHolidaysRepository(api: LorsavexGraphqlApi): ApprovalHolidaysRepository {
        return ApprovalHolidaysRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideApprovalHolidaysUseCases(repository: ApprovalHolidaysRepository): ApprovalHolidaysUseCases {
        // Arguments are positional, so their order must match the ApprovalHolidaysUseCases
        // constructor. GetDepartmentsUseCase here is the class from this feature's package, not
        // the checkins class of the same name.
        return ApprovalHolidaysUseCases(
            GetApprovalHolidaysUseCase(repository),
            GetApprovalUseCase(repository),
            GetApprovalConflictNumberUseCase(repository),
            GetApprovalRosterNotesUseCase(repository),
            EvaluateUseCase(repository),
            GetDepartmentsUseCase(repository),
            GetHolidaysTypeUseCase(repository)
        )
    }
}
