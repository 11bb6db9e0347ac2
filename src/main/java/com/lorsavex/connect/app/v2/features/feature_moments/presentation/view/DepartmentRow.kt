/*
 * Renders the department row of the moment details, reading the department name from the selected
 * moment's user profile each time it composes.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

/**
 * Moment info row.
 */
internal class DepartmentRow(private val momentsState: State<MomentsState>) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.department)
        // Reading the State value here makes the row recompose when it changes; any null step
        // gives a null subtitle.
        val value = momentsState.value.momentSelected?.user?.profile?.department?.name

        AlkRowItemText(title = title, subtitle = value)
    }
}
