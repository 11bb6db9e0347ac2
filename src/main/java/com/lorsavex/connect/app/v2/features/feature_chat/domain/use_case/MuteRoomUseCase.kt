/*
 * Mutes a chat room through ChatRepository and returns the repository's Boolean outcome,
 * rebuilding an Error from its message alone.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.MuteForEnum
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

class MuteRoomUseCase @Inject constructor(
    private val repository: ChatRepository
) {

    suspend operator fun invoke(roomId: String, muteFor: MuteForEnum?): Resource<Boolean> {
        // A null muteFor is passed on as given. A Success whose data is null throws a
        // NullPointerException at !! rather than reaching the caller.
        return when (val resource = repository.muteRoom(roomId, muteFor)) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
