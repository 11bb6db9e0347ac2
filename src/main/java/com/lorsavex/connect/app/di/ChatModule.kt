/*
 * Wires the chat feature: one ChatRepositoryImpl combines the GraphQL API with DraftMessageDao,
 * and that single repository is passed to every use case bundled in ChatUseCases. Both bindings
 * are singletons, so all injection sites share the same repository and the same use-case bundle.
 * The use-case provider depends on the repository provider, so Hilt builds the repository first.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.feature_chat.domain.use_case.SearchRoomMessagesUseCase
import com.lorsavex.connect.app.v2.feature_chat.domain.use_case.VotePollUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao
import com.lorsavex.connect.app.v2.features.feature_chat.data.repository.ChatRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.ArchiveChatUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.ChatUseCases
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.CreateNewRoomUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.DeleteMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.EditMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.ForwardMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.GetMessageReactionsUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.GetMoreRoomMessagesUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.GetPollVotesUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.GetReadReceiptsUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.GetRoomMessagesUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.GetRoomsUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.MuteRoomUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.ReactToMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.ReportMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.SearchRoomsUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.SendMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.UpdateRoomStatusUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ChatModule {

    @Provides
    @Singleton
    fun provideChatRepository(api: LorsavexGraphqlApi, draftMessageDao: DraftMessageDao): ChatRepository {
        return ChatRepositoryImpl(api, draftMessageDao)
    }

    @Provides
    @Singleton
    fun provideChatUseCases(repository: ChatRepository): ChatUseCases {
        // The nineteen use cases are passed positionally, so adding, removing or reordering one
        // needs the same change to the ChatUseCases constructor. Each receives the same repository
        // instance.
        return ChatUseCases(
            SendMessageUseCase(repository),
            EditMessageUseCase(repository),
            ReactToMessageUseCase(repository),
            GetMessageReactionsUseCase(repository),
            DeleteMessageUseCase(repository),
            GetRoomsUseCase(repository),
            SearchRoomsUseCase(repository),
            CreateNewRoomUseCase(repository),
            GetRoomMessagesUseCase(repository),
            SearchRoomMessagesUseCase(repository),
            GetMoreRoomMessagesUseCase(repository),
            MuteRoomUseCase(repository),
            ReportMessageUseCase(repository),
            ArchiveChatUseCase(repository),
            VotePollUseCase(repository),
            GetPollVotesUseCase(repository),
            ForwardMessageUseCase(repository),
            UpdateRoomStatusUseCase(repository),
            GetReadReceiptsUseCase(repository)
        )
    }
}
