/*
 * Binds the filtering feature's repository interface to a GraphQL-backed implementation, and
 * bundles nine filter use cases that all wrap that same repository into one FilteringUseCases
 * object. Hilt installs both bindings in the application-wide singleton component, so the
 * repository is built first, once, and then handed to the use-case provider. Consumers inject
 * FilteringUseCases rather than the single use cases.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_filtering.data.repository.FilteringRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.CategoriesFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.ColleaguesFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.DepartmentFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.GroupFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.HotelFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.RoomFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.TagFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.TemplateFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.UserFiltersUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FilteringModule {

    /**
     * Dagger keys this binding on the FilteringRepository return type, so any class asking for
     * that interface receives this one FilteringRepositoryImpl. A second provider for the same
     * type in this component would fail the build.
     */
    @Provides
    @Singleton
    fun provideFilteringRepository(api: LorsavexGraphqlApi): FilteringRepository {
        return FilteringRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideFilteringUseCases(repository: FilteringRepository): FilteringUseCases {
        // Each use case is built with its constructor here rather than requested from Dagger, so a
        // new filter use case must be added here as well as to FilteringUseCases.
        return FilteringUseCases(
            tagFilters = TagFiltersUseCase(repository),
            userFilters = UserFiltersUseCase(repository),
            roomFilters = RoomFiltersUseCase(repository),
            departmentFilters = DepartmentFiltersUseCase(repository),
            hotelFilters = HotelFiltersUseCase(repository),
            categoriesFilters = CategoriesFiltersUseCase(repository),
            templateFilters = TemplateFiltersUseCase(repository),
            colleaguesFilters = ColleaguesFiltersUseCase(repository),
            groupFilters = GroupFiltersUseCase(repository)
        )
    }
}
