/*
 * Binds the feature_checklist_v2 repository and its bundle of nine use cases into the
 * application-wide component. The repository is built from the LorsavexGraphqlApi singleton
 * provided in ChecklistsModule, and the bundle is built from that repository. As a result, every
 * checklist v2 use case shares one repository instance for the life of the app.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.data.respository.ChecklistRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.AddAttachmentToChecklistTaskUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.ChecklistUseCases
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.GetAllChecklistsUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.GetChecklistUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.GetChecklistsCategoriesUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.GetChecklistsTaskUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.RemoveAttachmentFromChecklistTaskUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.UpdateChecklistTasksNFCUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.UpdateChecklistTasksUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.UpdateChecklistUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ChecklistsV2Module {

    /**
     * The types here come from the feature_checklist_v2 packages. They share simple names with
     * those bound in ChecklistsModule but are distinct types, so Dagger keeps the two bindings
     * apart. The cast makes the interface, not ChecklistRepositoryImpl, the injectable key.
     */
    @Provides
    @Singleton
    fun provideChecklistRepository(api: LorsavexGraphqlApi) = ChecklistRepositoryImpl(
        webService = api
    ) as ChecklistRepository

    /**
     * Arguments are named, so their order is free, but each name must match a ChecklistUseCases
     * constructor parameter.
     */
    @Provides
    @Singleton
    fun provideChecklistUseCases(
        repository: ChecklistRepository
    ) = ChecklistUseCases(
        addAttachment = AddAttachmentToChecklistTaskUseCase(repository),
        removeAttachment = RemoveAttachmentFromChecklistTaskUseCase(repository),
        getAllChecklists = GetAllChecklistsUseCase(repository),
        getChecklist = GetChecklistUseCase(repository),
        updateTask = UpdateChecklistTasksUseCase(repository),
        updateTaskNfc = UpdateChecklistTasksNFCUseCase(repository),
        getCategories = GetChecklistsCategoriesUseCase(repository),
        getChecklistTasks = GetChecklistsTaskUseCase(repository),
        updateChecklist = UpdateChecklistUseCase(repository)
    )

}
