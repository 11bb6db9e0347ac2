/*
 * Builds the bottom sheet body. It is a top-aligned, horizontally centred column with small bottom
 * spacing. The column hands its items to the fragment's modalFilterMore, passing the latest
 * moments state, the view model, the sheet-closing call and a callback that opens the dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

import kotlinx.coroutines.Job

internal class MomentsSheetContent(
    private val fragment: MomentsDetailsFragment,
    private val closeSheet: () -> Job,
    private val showDialog: MutableState<Boolean>,
    private val momentsState: State<MomentsState>,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        Column(
            modifier =
            Modifier.padding(
                bottom = dimensionResource(id = R.dimen.spacing_s),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reading momentsState.value inside the composable makes this content recompose
            // whenever the moments state changes.
            fragment.modalFilterMore(
                momentsState.value,
                fragment.viewModel,
                closeSheet,
                remember(showDialog) { OpenDialogFromSheet(showDialog) },
            )
        }
    }
}
