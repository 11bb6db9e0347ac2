/*
 * Supplies a shared filter use-case bundle and the filters repository for the whole app. Both
 * providers sit in the nested FilterUseCasesModule, which carries its own @Module and @InstallIn,
 * while the outer FiltersModule declares no bindings of its own. FilterUseCases only collects four
 * team-organisation use cases that Dagger injects, so the bindings of those use cases decide how
 * departments, jobs and hotels are fetched.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDefaultHotelUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDeparmentListUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgHotelListUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgJobListUseCase
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FiltersModule {

    @Module
    @InstallIn(SingletonComponent::class)
    object FilterUseCasesModule {

        /**
         * As a singleton, this same FilterUseCases instance, holding the same four use case
         * objects, goes to every class that injects it.
         */
        @Provides
        @Singleton
        fun provideFilterUseCases(
            getDepartmentsListUseCase: GetTeamOrgDeparmentListUseCase,
            getJobsUseCase: GetTeamOrgJobListUseCase,
            getHotelsUseCase: GetTeamOrgHotelListUseCase,
            getTeamOrgDefaultHotelUseCase: GetTeamOrgDefaultHotelUseCase
        ): FilterUseCases {
            // The default-hotel use case gives the site that list filters start with.
            return FilterUseCases(
                getDepartmentsListUseCase = getDepartmentsListUseCase,
                getJobsUseCase = getJobsUseCase,
                getHotelsUseCase = getHotelsUseCase,
                getTeamOrgDefaultHotelUseCase = getTeamOrgDefaultHotelUseCase
            )
        }

        @Provides
        @Singleton
        fun provideFiltersRepository(
            api: LorsavexGraphqlApi,
            preferencesRepository: SharedPreferencesRepository
        ): FiltersRepository {
            // Callers get this implementation whenever they inject the FiltersRepository type from
            // the filters data package.
            return FiltersRepositoryImpl(api)
        }
    }

}
