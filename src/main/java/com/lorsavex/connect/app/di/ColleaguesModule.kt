/*
 * Supplies colleague data for the user picker: one singleton repository over the shared GraphQL
 * API, wrapped in a single-use-case bundle that injection sites receive.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.data.repository.ColleaguesRepositoryImpl
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.repository.ColleaguesRepository
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case.ColleaguesUseCases
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case.GetColleaguesUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds colleague lookup for the legacy user picker bottom sheet. LorsavexGraphqlApi comes from
 * ChecklistsModule's provider.
 */
@Module
@InstallIn(SingletonComponent::class)
object ColleaguesModule {

    /**
     * The cast binds the ColleaguesRepository interface, which is the type
     * provideColleaguesUseCases asks for; the Impl type itself has no binding.
     */
    @Provides
    @Singleton
    fun provideColleaguesRepository(api: LorsavexGraphqlApi) = ColleaguesRepositoryImpl(
        webService = api
    ) as ColleaguesRepository

    @Provides
    @Singleton
    fun provideColleaguesUseCases(
        repository: ColleaguesRepository
    ) = ColleaguesUseCases(
        getColleagues = GetColleaguesUseCase(repository)
    )

}
