/*
 * Injectable callable that deletes a shift note through ShiftNotesRepository and returns the
 * repository's Resource unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import javax.inject.Inject

class DeleteShiftNoteUseCase @Inject constructor(
    val repository: ShiftNotesRepository
) {
    /**
     * Takes a whole ShiftNote but forwards only its id, so its other fields play no part in the
     * delete.
     */
    suspend operator fun invoke(shiftNote: ShiftNote): Resource<Unit> {
        return repository.deleteShiftNote(shiftNote.id)
    }
}
