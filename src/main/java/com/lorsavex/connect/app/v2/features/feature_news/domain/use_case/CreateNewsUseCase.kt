/*
 * Creates a news post by forwarding every argument to NewsRepository.createNews and returning its
 * Resource<News> unchanged, with no checks of its own.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository

import java.util.Date

import javax.inject.Inject

class CreateNewsUseCase @Inject constructor(
    val repository: NewsRepository
) {
    suspend operator fun invoke(
        title: String,
        text: String,
        hotels: List<String>,
        departments: List<String>,
        users: List<String>,
        files: List<File>,
        allowChatLink: Boolean,
        moment: String?,
        schedule: Date?,
        tags: List<String>
    ): Resource<News> {
        // Arguments go positionally, so their order must match createNews; swapping same-typed
        // lists such as hotels and departments would still compile.
        return repository.createNews(
            title, text, hotels, departments, users, files, allowChatLink, moment, schedule, tags
        )
    }
}
