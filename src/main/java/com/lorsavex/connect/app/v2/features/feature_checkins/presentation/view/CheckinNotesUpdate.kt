/*
 * Notes-edit callback that passes each new text, unchanged, to the view model's
 * updateQuestionsNotes.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view


internal class CheckinNotesUpdate(private val checkins: Checkins) : Function1<String, Unit> {
    override fun invoke(notes: String) {
        checkins.viewModel.updateQuestionsNotes(notes)
    }
}
