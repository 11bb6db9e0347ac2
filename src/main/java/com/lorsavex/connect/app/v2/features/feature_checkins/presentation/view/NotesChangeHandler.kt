/*
 * Forwards each edited notes string to the view model as is, holding no state.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class NotesChangeHandler(
    private val checkins: Checkins,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        checkins.viewModel.updateCompetenciesNotes(it)
    }
}
