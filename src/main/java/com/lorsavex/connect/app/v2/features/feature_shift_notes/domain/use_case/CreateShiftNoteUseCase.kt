/*
 * Wraps ShiftNotesRepository.createShiftNote as an injectable callable, so callers invoke the use
 * case like a function and get the repository's Resource back untouched.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import javax.inject.Inject

class CreateShiftNoteUseCase @Inject constructor(
    val repository: ShiftNotesRepository
){
    /**
     * The note goes straight to the repository with no checks here.
     */
    suspend operator fun invoke(
        shiftNote: ShiftNote
    ) : Resource<Unit> {
        return repository.createShiftNote(shiftNote)
    }
}
