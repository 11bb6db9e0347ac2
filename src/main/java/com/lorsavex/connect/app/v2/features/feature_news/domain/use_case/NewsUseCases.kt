/*
 * Bundles the news feature's use cases into one value, so a caller can take a single dependency
 * and reach each operation through a named property. The bundle adds no logic of its own and holds
 * only the references it is given.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.v2.feature_news.domain.use_case.GetPollLiveUpdatesUseCase
import com.lorsavex.connect.app.v2.feature_news.domain.use_case.GetPollVotesUseCase
import com.lorsavex.connect.app.v2.feature_news.domain.use_case.VotePollUseCase

/**
 * Being a data class, equality and copy cover all fifteen references, so copy can replace one use
 * case, such as a test double, and keep the rest.
 */
data class NewsUseCases(
    val updateNews: UpdateNewsUseCase,
    val createNews: CreateNewsUseCase,
    val uploadImage: UploadNewsImageUseCase,
    val getNews: GetNewsUseCase,
    val getNewsById: GetNewsByIdUseCase,
    val getNewsComments: GetNewsCommentsUseCase,
    val getNewsReactions: GetNewsReactionsUseCase,
    val reactToNews: ReactToNewsUseCase,
    val deleteNews: DeleteNewsUseCase,
    val getTags: GetTagsUseCase,
    val getAuthors: GetAuthorsUseCase,
    val getMomentsType: GetMomentsTypeUseCase,
    val votePoll: VotePollUseCase,
    val getPollVotes: GetPollVotesUseCase,
    val getPollLiveUpdates: GetPollLiveUpdatesUseCase,
)
