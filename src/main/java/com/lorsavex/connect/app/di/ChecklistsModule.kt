/*
 * Wires the checklist, home, more and tasks features into Hilt's application-wide graph, each in
 * two steps: a repository provider wraps the GraphQL API client, and a use-case provider builds a
 * bundle of use cases that all hold that one repository. Dagger works out the build order itself.
 * Asking for a use-case bundle first creates its repository, which in turn needs
 * LorsavexGraphqlApi from provideWebService at the bottom. Every provider is @Singleton, so each
 * object is built at most once per component and then reused by every injection site. Any state
 * inside a repository or the API client is therefore shared across the whole app.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_checklist.data.respository.ChecklistRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.repository.ChecklistRepository
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case.ChecklistUseCases
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case.GetChecklistUseCase
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case.UpdateChecklistTasksNFCUseCase
import com.lorsavex.connect.app.v2.features.feature_home.data.repository.HomeRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.EnableFavouriteButtonUseCase
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.GetHomeAnnouncementsUseCase
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.GetHomeFavouriteButtonsUseCase
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.GetHomeNotificationsUseCase
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.HomeUseCases
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.SwitchOrganisationUseCase
import com.lorsavex.connect.app.v2.features.feature_more.data.repository.MoreRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_more.domain.repository.MoreRepository
import com.lorsavex.connect.app.v2.features.feature_more.domain.use_case.GetMoreDataUseCase
import com.lorsavex.connect.app.v2.features.feature_more.domain.use_case.MoreUseCases
import com.lorsavex.connect.app.v2.features.feature_tasks.data.repository.TasksRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.AddTaskAssigneeUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.CreateSubTaskUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.CreateTagUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.CreateTaskAttachmentUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.CreateTaskCheckListUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.CreateTaskUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.DeleteChecklistUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.DeleteSubTaskUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.GetAllTasksUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.GetTaskByIDUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.GetTaskCommentReplies
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.GetTasksFiltersUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.RemoveTaskAssigneeUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.RemoveTaskAttachmentUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.TasksUseCases
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.UpdateCheckListUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.UpdateSubtaskCompleteUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.UpdateSubtaskUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.UpdateTaskBoardUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.UpdateTaskCompleteUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.UpdateTaskListUseCase
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.UpdateTaskUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module installed in the application-wide component, so every binding here lives as long as
 * the app process. Besides the checklist, home, more and tasks bindings, it provides the single
 * LorsavexGraphqlApi that repositories in the other modules of this component also depend on.
 */
@Module
@InstallIn(SingletonComponent::class)
object ChecklistsModule {

    /**
     * The `as ChecklistRepository` cast makes the interface the provider's inferred return type,
     * and that type is the key Dagger binds. Without the cast the binding would be
     * ChecklistRepositoryImpl, and injecting ChecklistRepository would fail at compile time. This
     * is the feature_checklist interface, which is a different type from the feature_checklist_v2
     * one in ChecklistsV2Module, so the two bindings do not clash.
     */
    @Provides
    @Singleton
    fun provideChecklistRepository(api: LorsavexGraphqlApi) = ChecklistRepositoryImpl(
        webService = api
    ) as ChecklistRepository

    /**
     * Receives the singleton ChecklistRepository bound above, and both use cases in the bundle
     * hold that same instance, so they read and write through one repository.
     */
    @Provides
    @Singleton
    fun provideChecklistUseCases(
        repository: ChecklistRepository
    ) = ChecklistUseCases(
        getChecklist = GetChecklistUseCase(repository),
        updateTaskNfc = UpdateChecklistTasksNFCUseCase(repository)
    )

    /**
     * Same pattern as the checklist repository: the cast exposes only HomeRepository to Dagger, so
     * there is no binding for injecting HomeRepositoryImpl directly.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(api: LorsavexGraphqlApi) = HomeRepositoryImpl(
        webService = api
    ) as HomeRepository

    //Home V2
    @Provides
    @Singleton
    fun provideHomeUseCases(
        repository: HomeRepository
    ) = HomeUseCases(
        getHomeAnnouncementsUseCase = GetHomeAnnouncementsUseCase(repository),
        getHomeNotificationsUseCase = GetHomeNotificationsUseCase(repository),
        getFavouriteButtonsUseCase = GetHomeFavouriteButtonsUseCase(repository),
        enableFavouriteButton = EnableFavouriteButtonUseCase(repository),
        switchOrganisation = SwitchOrganisationUseCase(repository)
    )

    //More
    @Provides
    @Singleton
    fun provideMoreRepository(api: LorsavexGraphqlApi) = MoreRepositoryImpl(
        webService = api
    ) as MoreRepository

    /**
     * MoreUseCases is built with one use case over the singleton MoreRepository, so every
     * injection site shares that single GetMoreDataUseCase object.
     */
    @Provides
    @Singleton
    fun provideMoreUseCases(
        repository: MoreRepository
    ) = MoreUseCases(
        getMoreData = GetMoreDataUseCase(repository)
    )

    //Tasks
    @Provides
    @Singleton
    fun provideTasksRepository(api: LorsavexGraphqlApi) = TasksRepositoryImpl(
        webService = api
    ) as TasksRepository

    /**
     * Every use case in this bundle is constructed with the one TasksRepository singleton, so they
     * all act on the same repository instance. The arguments are named, so their order need not
     * follow the TasksUseCases constructor, but each name must match one of its parameters.
     */
    @Provides
    @Singleton
    fun provideTasksUseCases(
        repository: TasksRepository
    ) = TasksUseCases(
        getAllTasks = GetAllTasksUseCase(repository),
        getTasksFilters = GetTasksFiltersUseCase(repository),
        createTask = CreateTaskUseCase(repository),
        updateTask = UpdateTaskUseCase(repository),
        updateTaskComplete = UpdateTaskCompleteUseCase(repository),
        creteTaskAttachment = CreateTaskAttachmentUseCase(repository),
        updateTaskList = UpdateTaskListUseCase(repository),
        createTaskAttachment = CreateTaskAttachmentUseCase(repository),
        removeTaskAttachment = RemoveTaskAttachmentUseCase(repository),
        getTaskCommentReplies = GetTaskCommentReplies(repository),
        updateSubtaskComplete = UpdateSubtaskCompleteUseCase(repository),
        updateSubtask = UpdateSubtaskUseCase(repository),
        createTaskCheckList = CreateTaskCheckListUseCase(repository),
        updateCheckList = UpdateCheckListUseCase(repository),
        createSubTask = CreateSubTaskUseCase(repository),
        deleteSubTask = DeleteSubTaskUseCase(repository),
        deleteChecklist = DeleteChecklistUseCase(repository),
        updateTaskBoard = UpdateTaskBoardUseCase(repository),
        addAssignee = AddTaskAssigneeUseCase(repository),
        removeAssignee = RemoveTaskAssigneeUseCase(repository),
        getTaskByID = GetTaskByIDUseCase(repository),
        createTag = CreateTagUseCase(repository)
    )

    @Provides
    @Singleton
    fun provideWebService(): LorsavexGraphqlApi = LorsavexGraphqlApi()

}
