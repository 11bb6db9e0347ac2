/*
 * Passes an edited shift note to the repository and returns its Resource result unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import javax.inject.Inject

class UpdateShiftNoteUseCase @Inject constructor(
   val repository: ShiftNotesRepository,
) {

   suspend operator fun invoke(shiftNote: ShiftNote): Resource<Unit> =
      repository.updateShiftNote(shiftNote)
}
