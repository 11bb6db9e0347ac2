package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlinx.coroutines.launch

/**
 * Pieces of the check-in steps (CheckinsScreenContent): button labels, the competency help dialog
 * and the employee's competency answer field.
 */
@Composable
internal fun CheckinsSubmitButtonLabel() {
    Text(text = stringResource(R.string.submit))
}

@Composable
internal fun CheckinsNextButtonLabel() {
    Text(text = stringResource(R.string.next))
}

@Composable
internal fun CheckinsDialogConfirm(showDialog: MutableState<Boolean>) {
    TextButton(onClick = { showDialog.value = false }) {
        Text(text = stringResource(R.string.okay))
    }
}

/**
 * The help dialog has a single button; its dismiss slot is empty.
 */
@Composable
internal fun CheckinsDialogDismiss() {
}

@Composable
internal fun CheckinsDialogTitle(dialogTitle: MutableState<String>) {
    Text(text = dialogTitle.value)
}

@Composable
internal fun CheckinsDialogText(dialogDescription: MutableState<String>) {
    Text(text = dialogDescription.value)
}

/**
 * The employee's scale answer for one competency. A tap records which competency is being answered
 * and opens the scale sheet, whose pick (CompetencyItemSelectedHandler) is stored for that
 * competency.
 */
@Composable
internal fun CheckinsCompetencyEditor(
    competency: CheckinCoreCompetency,
    checkins: Checkins,
    checkinsState: State<CheckinsState>
) {
    SelectableFormField(
        text = competency.employeeCompetencyScaleText,
        placeholder = stringResource(R.string.answer),
        semanticsLabel = "competency_${competency.id}",
        isError = checkinsState.value.showErrors && competency.answerId.isNullOrEmpty(),
        readOnly = checkins.isReviewed,
        onClick = {
            if (!checkins.isReviewed) {
                checkins.competencyID = competency.id ?: ""
                checkins.checkinsViewModel.coroutineScope?.launch {
                    checkinsState.value.bottomSheetState?.show()
                }
            }
        }
    )
}
