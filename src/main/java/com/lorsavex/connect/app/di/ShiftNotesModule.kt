/*
 * Wires the shift notes feature into the app-wide Hilt graph. The repository is created once from
 * the GraphQL API binding, and that instance is then passed into a single ShiftNotesUseCases
 * bundle, so every use case shares one repository and every injection site gets the same bundle.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_shift_notes.data.repository.ShiftNotesRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.CreateShiftNoteUseCase
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.DeleteShiftNoteUseCase
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.GetShiftNoteByUseCase
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.GetShiftNotesTemplatesUseCase
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.GetShiftNotesUseCase
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.ShiftNotesUseCases
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.UpdateShiftNoteUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ShiftNotesModule {
    /**
     * One ShiftNotesRepositoryImpl per app, built on the shared LorsavexGraphqlApi binding.
     */
    @Provides
    @Singleton
    fun provideShiftNotesRepository(api: LorsavexGraphqlApi): ShiftNotesRepository = ShiftNotesRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideShiftNotesUseCases(repository: ShiftNotesRepository): ShiftNotesUseCases {
        // Each of the six use cases receives the repository Hilt passes in, the singleton from
        // provideShiftNotesRepository, so they all read and write through one instance.
        return ShiftNotesUseCases(
            getShiftNotes = GetShiftNotesUseCase(repository),
            getShiftNoteById = GetShiftNoteByUseCase(repository),
            getShiftNotesTemplatesUseCase = GetShiftNotesTemplatesUseCase(repository),
            createShiftNote = CreateShiftNoteUseCase(repository),
            updateShiftNote = UpdateShiftNoteUseCase(repository),
            deleteShiftNote = DeleteShiftNoteUseCase(repository)
        )
    }
}
