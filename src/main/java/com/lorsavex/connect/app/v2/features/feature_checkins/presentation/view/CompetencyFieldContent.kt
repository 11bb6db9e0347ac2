package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/**
 * Renders one competency as a selectable field. A non-String value or a missing template title
 * shows as empty text, and the field shows as applied once the checkin is reviewed.
 */
internal class CompetencyFieldContent(
    private val competency: CheckinCoreCompetency,
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
) :
    @Composable
    (value: Any?, enabled: Boolean) -> Unit {
    @Composable
    operator fun invoke(value: Any?, enabled: Boolean) {
        SelectableFormField(
            value as? String ?: "",
            title = competency.competencyTemplate?.title ?: "",
            isApplied = checkins.isReviewed,
            onClick = CompetencyAnswerHandler(competency, checkins, checkinsState),
        )
    }
}
