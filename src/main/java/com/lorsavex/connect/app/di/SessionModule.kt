/*
 * Provides the session-level data: four repositories for departments, hotels, staff and the user,
 * and one load use case per repository. Unlike the feature modules with holder classes, these use
 * cases are bound one by one, each taking only the repository interface it needs. Every binding is
 * a singleton, so a use case and any other class injecting the same repository share one instance.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.core.session.app.data.repository.DepartmentsRepositoryImpl
import com.lorsavex.connect.app.core.session.app.data.repository.HotelsRepositoryImpl
import com.lorsavex.connect.app.core.session.app.data.repository.StaffRepositoryImpl
import com.lorsavex.connect.app.core.session.app.data.repository.UserRepositoryImpl
import com.lorsavex.connect.app.core.session.app.domain.repository.DepartmentsRepository
import com.lorsavex.connect.app.core.session.app.domain.repository.HotelsRepository
import com.lorsavex.connect.app.core.session.app.domain.repository.StaffRepository
import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadDepartmentsUseCase
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadHotelsUseCase
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadStaffUseCase
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadUserSessionUseCase
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SessionModule {

    /**
     * The departments, hotels, staff and user repositories each get their own singleton instance,
     * all built over the injected LorsavexGraphqlApi.
     */
    @Provides
    @Singleton
    fun provideDepartmentsRepository(
        api: LorsavexGraphqlApi
    ): DepartmentsRepository {
        // The Impl constructors in this module take the API as a positional argument, so these
        // calls do not depend on the parameter's name.
        return DepartmentsRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideHotelsRepository(
        api: LorsavexGraphqlApi,
    ): HotelsRepository {
        return HotelsRepositoryImpl(api)
    }

    /**
     * Dagger resolves dependencies from the whole graph, so this use-case provider can appear
     * before, or between, the repository providers; for example, provideLoadStaffUseCase is
     * declared ahead of provideStaffRepository.
     */
    @Provides
    @Singleton
    fun provideLoadDepartmentsUseCase(repository: DepartmentsRepository): LoadDepartmentsUseCase {
        return LoadDepartmentsUseCase(repository)
    }

    @Provides
    @Singleton
    fun provideLoadHotelsUseCase(repository: HotelsRepository): LoadHotelsUseCase {
        return LoadHotelsUseCase(repository)
    }

    @Provides
    @Singleton
    fun provideLoadStaffUseCase(repository: StaffRepository): LoadStaffUseCase {
        return LoadStaffUseCase(repository)
    }

    /**
     * In this module, LoadUserSessionUseCase is the only consumer of UserRepository, but the
     * repository can still be injected on its own.
     */
    @Provides
    @Singleton
    fun provideLoadUserSessionUseCase(repository: UserRepository): LoadUserSessionUseCase {
        return LoadUserSessionUseCase(repository)
    }

    @Provides
    @Singleton
    fun provideStaffRepository(
        api: LorsavexGraphqlApi,
    ): StaffRepository {
        return StaffRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideUserRepository(
        api: LorsavexGraphqlApi,
    ): UserRepository {
        return UserRepositoryImpl(api)
    }
}
