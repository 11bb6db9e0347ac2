/*
 * Builds a bottom-sheet picker that lists the core competency answers from the current check-in
 * state. It passes no preselected items and a no-op search callback. The chosen item goes to
 * CompetencyItemSelectedHandler.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItemPickerForBottomModal
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class CompetencyScalePickerContent(
    private val checkinsState: State<CheckinsState>,
    private val checkins: Checkins,
) {
    /**
     * Reading checkinsState.value during composition means the item list is rebuilt whenever that
     * state changes.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        val items = ArrayList<CustomItem>()
        // Each answer becomes exactly one CustomItem, so the item count matches the answer count.
        // A null answer still yields an item, with every field null.
        checkinsState.value.coreCompetencyAnswers.forEach { answer ->
            items.add(CustomItem(answer?.id, answer?.name, answer?.description, answer?.scaleValue))
        }
        checkinsState.value.visibleTab
        // The title is resolved from resources at composition time, so it follows the current
        // locale.
        val title = stringResource(R.string.competency_scale)

        // Single pick: CompetencyItemSelectedHandler hides the sheet and stores the answer on
        // the competency whose field opened it (checkins.competencyID).
        CustomItemPickerForBottomModal(
            title = title,
            itemList = items,
            showDescription = true,
            selectedItems = emptyList(),
            onSearch = {},
            onItemSelected = CompetencyItemSelectedHandler(checkins, checkinsState)
        )
    }
}
