/*
 * Wires the check-ins feature: a single CheckinsRepositoryImpl built on the GraphQL API feeds
 * thirteen use cases, which are bundled into CheckinsUseCases and shared app-wide. Because both
 * providers are singletons, every use case and any direct consumer of CheckinsRepository work
 * against the same repository instance.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_checkins.data.repository.CheckinsRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CreateCheckinUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.DeleteCheckinUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.EditCheckinUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.GetCCAnswersUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.GetCheckinByIDUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.GetCheckinsTemplatesUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.GetCheckinsUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.GetCompetencyTemplatesUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.GetCoreCompetenciesUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.GetDepartmentsUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.GetUnscheduledCheckinsUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.PerformCheckinUseCase
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.SubmitCheckinUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CheckinsModule {

    @Provides
    @Singleton
    fun provideCheckinsRepository(
        api: LorsavexGraphqlApi
    ): CheckinsRepository {
        return CheckinsRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideMomentsUseCases(
        repository: CheckinsRepository
    ): CheckinsUseCases {
        // Arguments are positional and must follow the CheckinsUseCases constructor order.
        // GetDepartmentsUseCase is this feature's class, separate from the approval holidays one,
        // and the trailing comma after the last argument is valid Kotlin.
        return CheckinsUseCases(
            GetCheckinsUseCase(repository),
            GetDepartmentsUseCase(repository),
            GetCCAnswersUseCase(repository),
            GetCheckinsTemplatesUseCase(repository),
            CreateCheckinUseCase(repository),
            EditCheckinUseCase(repository),
            DeleteCheckinUseCase(repository),
            GetUnscheduledCheckinsUseCase(repository),
            GetCoreCompetenciesUseCase(repository),
            SubmitCheckinUseCase(repository),
            GetCheckinByIDUseCase(repository),
            GetCompetencyTemplatesUseCase(repository),
            PerformCheckinUseCase(repository),
        )
    }
}
