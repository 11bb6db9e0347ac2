/*
 * Archives or unarchives a room through ChatRepository and rewraps the result so that a success
 * always holds non-null data.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

/** Archive or unarchive a chat room. */
class ArchiveChatUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    suspend operator fun invoke(roomId:String, isArchived:Boolean): Resource<String> {
        // The data!! throws if a Success arrives with null data, while errors pass on with only
        // their message.
        return when(val response = repository.archiveRoom(roomId,isArchived)){
            is Resource.Error -> Resource.Error(response.errorMessage)
            is Resource.Success -> Resource.Success(response.data!!)

        }
    }
}
