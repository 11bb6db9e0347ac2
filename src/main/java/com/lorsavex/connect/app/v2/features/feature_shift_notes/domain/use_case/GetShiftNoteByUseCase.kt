/*
 * Injectable callable that loads one shift note by id through
 * ShiftNotesRepository.getShiftNoteById and passes back its Resource, with no caching or
 * transformation in between.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import javax.inject.Inject

class GetShiftNoteByUseCase @Inject constructor(
    val repository: ShiftNotesRepository
) {
    suspend operator fun invoke(shiftNoteId: String) : Resource<ShiftNote> {
        return repository.getShiftNoteById(shiftNoteId)
    }
}
