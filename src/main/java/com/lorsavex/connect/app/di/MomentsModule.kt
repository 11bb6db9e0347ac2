/*
 * Sets up the moments feature by binding MomentsRepository to a GraphQL-backed implementation and
 * grouping nine use cases over it into MomentsUseCases. Reading and listing moments, their types,
 * departments, hotels and repeat values, along with creating, editing and deleting them, all go
 * through that one repository instance. Both providers are singletons in the application
 * component, and the repository provider must resolve before the use-case bundle can be built.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_moments.data.repository.MomentsRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.CreateMomentUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.DeleteMomentUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.EditMomentUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.GetDepartmentsUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.GetHotelsUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.GetMomentUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.GetMomentsUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.GetRepeatValuesUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.GetTypesUseCase
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.MomentsUseCases

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MomentsModule {

    /**
     * Any class that injects MomentsRepository gets this one MomentsRepositoryImpl for the life of
     * the application.
     */
    @Provides
    @Singleton
    fun provideMomentsRepository(api: LorsavexGraphqlApi): MomentsRepository {
        return MomentsRepositoryImpl(api)
    }

    /**
     * Since the bundle is a singleton, these nine use case objects are created once and reused by
     * every class that injects MomentsUseCases. Because the arguments are named, their order here
     * need not follow the constructor's.
     */
    @Provides
    @Singleton
    fun provideMomentsUseCases(repository: MomentsRepository): MomentsUseCases {
        // GetHotelsUseCase is imported from the moments package, while the maintenance issues
        // package has its own class of that name, so changing the import changes which one is
        // built. The slots are named getMoments, getHotels and so on.
        return MomentsUseCases(
            getMoments = GetMomentsUseCase(repository),
            getMoment = GetMomentUseCase(repository),
            getTypes = GetTypesUseCase(repository),
            getDepartments = GetDepartmentsUseCase(repository),
            deleteMoment = DeleteMomentUseCase(repository),
            getRepeatValues = GetRepeatValuesUseCase(repository),
            createMoment = CreateMomentUseCase(repository),
            editMoment = EditMomentUseCase(repository),
            getHotels = GetHotelsUseCase(repository)
        )
    }
}
