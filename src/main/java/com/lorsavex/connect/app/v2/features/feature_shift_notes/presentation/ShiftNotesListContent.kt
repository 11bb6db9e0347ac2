package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

@Composable
internal fun ShiftNotesListContent(
    shiftNotes: LazyPagingItems<ShiftNote>,
    modifier: Modifier,
    viewModel: ShiftNotesViewModel,
    navController: NavHostController,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.v3_list_background))
    ) {
        // Order matters: the error branch comes first, so a failed first load with no items shows
        // retry, not the empty view.
        when {
            shiftNotes.loadState.refresh is LoadState.Error -> {
                AlkEmptyView(
                    imageResource = R.drawable.empty_filter,
                    textResource = R.string.error_retreiving_list,
                    buttonTextResource = R.string.refresh,
                    buttonIconResource = R.drawable.v3_sync,
                    onAction = RetryShiftNotes(shiftNotes)
                )
            }

            // The loading check stops the empty view flashing while the first page is still
            // loading and the count is 0.
            shiftNotes.itemCount <= 0 &&
                    shiftNotes.loadState.refresh !is LoadState.Loading -> {
                // The caller's modifier is applied only here; the other branches build their own.
                Column(
                    modifier = modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    AlkEmptyView(
                        imageResource = R.drawable.empty_filter,
                        textResource = R.string.shift_notes_empty_list
                    )
                    // The weight takes the leftover height, pushing the divider and add button to
                    // the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    // The add button is only offered while the shift notes read flag is unset
                    if (!LorsavexApplication.getContext()
                            .getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
                            .getBoolean("Logbooks::shiftnotes_read", false)
                    ) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = colorResource(id = R.color.v3_grey_02)
                        )
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp)
                        ) {
                            AlkButton(
                                text = stringResource(R.string.shift_notes_add_button),
                                leftIcon = R.drawable.ic_add,
                                onAction = CreateShiftNoteNavigation(navController)
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
            else -> {
                // Any state not caught above lands here, including a first load with no items yet,
                // which shows the list under the spinner.
                ShiftNotesList(
                    isDateFilterActive = viewModel.isDateFilterActive(),
                    navController = navController,
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxSize(),
                    onRefresh = onClick
                )
            }
        }

        // Drawn after the when block, so the spinner overlays whichever branch is showing. It is
        // skipped for user-started refreshes, which set the refreshing flag first.
        if (shiftNotes.loadState.refresh is LoadState.Loading && !viewModel.refreshing) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Companion.Center),
                color = colorResource(id = R.color.v3_lorsavex_blue)
            )
        }
    }
}
