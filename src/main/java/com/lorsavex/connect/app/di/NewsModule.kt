/*
 * Wires the news feature into the application-wide Hilt graph. One NewsRepository is built over
 * the shared GraphQL API, and that same repository is handed to every use case packed into a
 * single NewsUseCases holder. Both bindings are scoped to the singleton component, so every class
 * that injects NewsUseCases gets the same use-case objects and, through them, the same repository.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.feature_news.domain.use_case.GetPollLiveUpdatesUseCase
import com.lorsavex.connect.app.v2.feature_news.domain.use_case.GetPollVotesUseCase
import com.lorsavex.connect.app.v2.feature_news.domain.use_case.VotePollUseCase
import com.lorsavex.connect.app.v2.features.feature_news.data.repository.NewsRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.CreateNewsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.DeleteNewsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.GetAuthorsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.GetMomentsTypeUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.GetNewsByIdUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.GetNewsCommentsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.GetNewsReactionsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.GetNewsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.GetTagsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.NewsUseCases
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.ReactToNewsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.UpdateNewsUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.UploadNewsImageUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NewsModule {
    @Provides
    @Singleton
    fun provideNewsRepository(
        api: LorsavexGraphqlApi,
    ): NewsRepository {
        return NewsRepositoryImpl(webService = api)
    }

    @Provides
    @Singleton
    fun provideNewsUseCases(repository: NewsRepository): NewsUseCases {
        // All fifteen use cases receive the same repository argument, so any state held inside
        // NewsRepositoryImpl is shared across them. The arguments are named, so reordering them is
        // harmless, but a NewsUseCases field without a default must also be supplied here or this
        // call will not compile.
        return NewsUseCases(
            updateNews = UpdateNewsUseCase(repository),
            createNews = CreateNewsUseCase(repository),
            uploadImage = UploadNewsImageUseCase(repository),
            getNews = GetNewsUseCase(repository),
            getNewsComments = GetNewsCommentsUseCase(repository),
            reactToNews = ReactToNewsUseCase(repository),
            getNewsById = GetNewsByIdUseCase(repository),
            getNewsReactions = GetNewsReactionsUseCase(repository),
            deleteNews = DeleteNewsUseCase(repository),
            getTags = GetTagsUseCase(repository),
            getAuthors = GetAuthorsUseCase(repository),
            getMomentsType = GetMomentsTypeUseCase(repository),
            votePoll = VotePollUseCase(repository),
            getPollLiveUpdates = GetPollLiveUpdatesUseCase(repository),
            getPollVotes = GetPollVotesUseCase(repository)
        )
    }
}
