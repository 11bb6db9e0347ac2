/*
 * Uploads a single image File through the repository and passes back its Resource<File> as is.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import javax.inject.Inject

class UploadNewsImageUseCase @Inject constructor(
    val repository: NewsRepository
) {

    /**
     * Suspends until the repository call finishes; with no try block here, any exception it throws
     * goes straight to the caller.
     */
    suspend operator fun invoke(file: File): Resource<File> =
        repository.uploadImage(file= file)
        
}
