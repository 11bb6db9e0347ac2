/*
 * Makes tag creation an injectable callable: invoke forwards the tag text and color unchanged to
 * createTag and returns the repository's ViewState, which carries a Board.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Board
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class CreateTagUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(text: String, color: String): ViewState<Board> {
        return repository.createTag(text, color)
    }
}
