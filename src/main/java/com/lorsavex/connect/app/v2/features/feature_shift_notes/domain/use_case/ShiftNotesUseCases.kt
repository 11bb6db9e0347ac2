/*
 * Bundles the shift note use cases so they can be passed as a single dependency.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

data class ShiftNotesUseCases(
   val getShiftNotes: GetShiftNotesUseCase,
   val getShiftNoteById: GetShiftNoteByUseCase,
   val getShiftNotesTemplatesUseCase: GetShiftNotesTemplatesUseCase,
   val createShiftNote: CreateShiftNoteUseCase,
   val updateShiftNote: UpdateShiftNoteUseCase,
   val deleteShiftNote: DeleteShiftNoteUseCase,
)
