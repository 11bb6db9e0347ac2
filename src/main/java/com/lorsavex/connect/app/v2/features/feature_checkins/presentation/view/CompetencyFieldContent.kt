package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlinx.coroutines.launch

/**
 * Renders one competency as a selectable field. A non-String value or a missing template title
 * shows as empty text; once the checkin is reviewed the field is read-only. A tap remembers the
 * competency (checkins.competencyID) and opens the competency-scale sheet.
 */
internal class CompetencyFieldContent(
    private val competency: CheckinCoreCompetency,
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
) {
    @Composable
    operator fun invoke(value: Any?, enabled: Boolean) {
        SelectableFormField(
            text = value as? String ?: "",
            label = competency.competencyTemplate?.title ?: "",
            semanticsLabel = "competency_${competency.id}",
            readOnly = checkins.isReviewed,
            onClick = {
                if (!checkins.isReviewed) {
                    checkins.competencyID = competency.id ?: ""
                    checkins.checkinsViewModel.coroutineScope?.launch {
                        checkinsState.value.bottomSheetState?.show()
                    }
                }
            },
        )
    }
}
