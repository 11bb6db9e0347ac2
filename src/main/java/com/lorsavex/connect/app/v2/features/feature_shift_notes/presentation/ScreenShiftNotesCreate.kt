/*
 * Shows the screen for creating a shift note: a Scaffold with a centered top bar, titled from a
 * string resource, over a column that holds the shared ShiftNoteForm in create mode. The form is
 * fed the view model's detailsShiftNote, so that value must be set before this screen is shown.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

/**
 * The caller's modifier is used twice: once on the Scaffold, and again on the inner column
 * together with the Scaffold's content padding.
 */
@ExperimentalMaterialApi
@Composable
fun ShiftNotesCreateScreen(
    modifier: Modifier,
    navController: NavHostController,
    viewModel: ShiftNotesViewModel,
    fragmentManager: FragmentManager
) {
    // The toolbar back icon and the form's onDismiss both leave this screen the same way, by
    // popping the navigation back stack.
    Scaffold(
        modifier = modifier,
        topBar = {
            AlkCenterAlignedTopAppBar(
                title = stringResource(id = R.string.shift_notes_create),
                onBackClick = { navController.popBackStack() }
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = modifier.padding(it)
            ) {
                // While detailsShiftNote is null, nothing is drawn under the toolbar. Otherwise
                // the form gets create = true and goToComments = false, and is sized by its own
                // fillMaxSize modifier rather than the caller's.
                viewModel.detailsShiftNote?.let { shiftNote ->
                    ShiftNoteForm(
                        create = true,
                        shiftNote = shiftNote,
                        viewModel = viewModel,
                        navController = navController,
                        modifier = Modifier
                            .fillMaxSize(),
                        fragmentManager = fragmentManager,
                        onDismiss = { navController.popBackStack() },
                        goToComments = false
                    )
                }
            }
        }
    )
}
