/*
 * Renders the job title row of the moment details, taking the job title text from the selected
 * moment's user profile.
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
internal class JobTitleRow(private val momentsState: State<MomentsState>) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.job_title)
        // Reading the State value here triggers recomposition on change; a missing moment, user or
        // profile yields a null subtitle.
        val value = momentsState.value.momentSelected?.user?.profile?.jobTitle

        AlkRowItemText(title = title, subtitle = value)
    }
}
