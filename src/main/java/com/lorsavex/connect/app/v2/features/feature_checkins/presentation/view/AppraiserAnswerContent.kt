/*
 * Shows a competency's appraiser answer as a clickable form field. A click stores the competency's
 * id on the fragment, throwing if the id is null, then uses the view model's coroutine scope to
 * show the bottom sheet held in the current checkins state.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class AppraiserAnswerContent(
    private val competency: CheckinCoreCompetency,
    private val fragment: CheckinsDetailFragment,
    private val checkinsStatesDelegate: State<CheckinsState>
) {
    @Composable
    operator fun invoke(read: Any?, expanded: Boolean) {
        // The field shows an error only once the fragment's performClicked flag is true and the
        // appraiser answer text is null or blank.
        SelectableFormField(
            label = read as? String ?: "",
            placeholder = stringResource(R.string.youranswer),
            text = competency.appraiserCompetencyScaleText ?: "",
            isError = fragment.performClicked &&
                    competency.appraiserCompetencyScaleText.isNullOrBlank(),
            dropdownOpened = false,
            onClick = {
                fragment.competencyID = competency.id!!
                fragment.viewModel.coroutineScope?.launch {
                    // The state value is read when the coroutine runs, not at composition. If the
                    // scope or the sheet state is null, nothing is shown.
                    with(checkinsStatesDelegate.value) {
                        bottomSheetState?.show()
                    }
                }
            },
            semanticsLabel = ""
        )
    }
}
