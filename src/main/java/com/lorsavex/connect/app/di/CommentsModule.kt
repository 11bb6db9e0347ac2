/*
 * Provides comment handling to the app graph in two singleton steps. First a CommentsRepository is
 * built over the shared LorsavexGraphqlApi. Then a CommentsUseCases bundle is built whose seven
 * use cases all wrap that same repository instance.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_comments.data.repository.CommentsRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.AddCommentUseCase
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.AddReactionUseCase
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.CommentsUseCases
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.DeleteCommentUseCase
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.GetCommentRepliesUseCase
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.GetCommentsUseCase
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.ReportCommentUseCase
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.UpdateCommentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CommentsModule {

    /**
     * Casting to CommentsRepository makes the interface the bound type, so provideCommentsUseCases
     * and any other injection site can resolve it; LorsavexGraphqlApi comes from ChecklistsModule.
     */
    @Provides
    @Singleton
    fun provideCommentsRepository(api: LorsavexGraphqlApi) = CommentsRepositoryImpl(
        webService = api
    ) as CommentsRepository

    @Provides
    @Singleton
    fun provideCommentsUseCases(
        commentsRepository: CommentsRepository
    ) = CommentsUseCases(
        getComments = GetCommentsUseCase(commentsRepository),
        addComment = AddCommentUseCase(commentsRepository),
        deleteComment = DeleteCommentUseCase(commentsRepository),
        updateComment = UpdateCommentUseCase(commentsRepository),
        getCommentReplies = GetCommentRepliesUseCase(commentsRepository),
        reportComment = ReportCommentUseCase(commentsRepository),
        addReactions = AddReactionUseCase(commentsRepository)
    )

}
