/*
 * Forwards an edit of an existing news post, with its text, audience lists, files, tags and
 * optional schedule, to the repository and returns its Resource<News> unchanged. Nothing is
 * checked here, so empty lists or blank text reach the repository as given.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import java.util.Date
import javax.inject.Inject

class UpdateNewsUseCase @Inject constructor(
    val repository: NewsRepository
) {

    suspend operator fun invoke(
        id: String,
        title: String,
        text: String,
        hotels: List<String>,
        departments: List<String>,
        users: List<String>,
        files: List<File>,
        allowChatLink: Boolean,
        schedule: Date?,
        tags: List<String>
    ): Resource<News> =
        repository.updateNews(
            id = id,
            title = title,
            text = text,
            hotels = hotels,
            departments = departments,
            users = users,
            files = files,
            allowChatLink = allowChatLink,
            schedule = schedule,
            tags = tags
        )

}
