/*
 * Three composables draw the shift notes screen and its option menu. The first picks a view from
 * the paging refresh state: an error view with retry, an empty view, or the list. During a load
 * that the view model has not flagged as refreshing, it lays a spinner over that view. The second
 * draws the menu for a selected note. Edit hides the sheet and navigates shortly afterwards, and
 * delete passes the note to the view model and opens its delete dialog. The third places the list
 * above an add button. Both the empty view and the third composable show that button only while
 * the "Logbooks::shiftnotes_read" preference is false.
 */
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
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.ui.theme.openSansFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * The passed modifier styles only the empty-state column. shiftNotes is used only to check load
 * state and item count, because ShiftNotesList reads its data through viewModel.
 */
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
        when {
            // The error check comes before the item count, so a failed refresh shows the retry
            // view whatever count the items report.
            shiftNotes.loadState.refresh is LoadState.Error -> {
                AlkEmptyView(
                    image = R.drawable.empty_filter,
                    text = R.string.error_retreiving_list,
                    buttonText = R.string.refresh,
                    buttonIcon = R.drawable.v3_sync,
                    onClick = RetryShiftNotes(shiftNotes)
                )
            }

            // Example: itemCount 0 with refresh NotLoading shows the empty view, but itemCount 0
            // with refresh Loading falls through to the else branch, with the spinner below drawn
            // over it.
            shiftNotes.itemCount <= 0 &&
                    shiftNotes.loadState.refresh !is LoadState.Loading -> {
                Column(
                    modifier = modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    AlkEmptyView(
                        image = R.drawable.empty_filter,
                        text = R.string.shift_notes_empty_list
                    )
                    // The weighted spacer pushes the add-button block to the bottom of the column.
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
                            // The create route is pushed with the list kept beneath it, so going
                            // back returns to this screen.
                            AlkButton(
                                text = stringResource(R.string.shift_notes_add_button),
                                iconLeft = R.drawable.ic_add,
                                onClick = CreateShiftNoteNavigation(navController)
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
            else -> {
                ShiftNotesList(
                    isDateFilterActive = viewModel.isDateFilterActive(),
                    navController = navController,
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxSize(),
                    onClick = onClick
                )
            }
        }

        // The spinner is declared after the when block, so it draws on top of whichever branch
        // rendered. It is skipped while viewModel.refreshing is true, the flag that
        // ShiftNotesRefreshAction sets, so a refresh started that way does not also show this
        // centred spinner.
        if (shiftNotes.loadState.refresh is LoadState.Loading && !viewModel.refreshing) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Companion.Center),
                color = colorResource(id = R.color.v3_lorsavex_blue)
            )
        }
    }
}

/**
 * Menu body for a modal bottom sheet, written as a ColumnScope extension so it can be placed in
 * the sheet's column. selectedShiftNote holds the note both options act on.
 */
@Composable
internal fun ColumnScope.ShiftNotesListContent(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: ModalBottomSheetState,
    navController: NavHostController,
    selectedShiftNote: MutableState<ShiftNote?>,
    viewModel: ShiftNotesViewModel,
    closeMenuAndClean: () -> Unit,
) {

    // hide suspends, so it runs in coroutineScope. The navigation is posted to the main looper
    // separately, 200 ms later, and does not wait for hide to finish, so it may start while the
    // sheet is still animating.
    fun hideBottomSheetAndEdit() {
        coroutineScope.launch {
            bottomSheetScaffoldState.hide()
        }
        // Navigate shortly after the sheet starts closing
        Handler(Looper.getMainLooper()).postDelayed({
            // The id is read when the posted block runs, not when the row is tapped, so it
            // reflects selectedShiftNote 200 ms after the tap.
            goToEdit(
                navController = navController,
                id = selectedShiftNote.value?.id ?: "",
                goToComments = false
            )
            // The selection is cleared only after the id has been read, so goToEdit still receives
            // the note's id.
            selectedShiftNote.value = null
        }, 200)
    }

    // The clip and white background give the sheet rounded top corners. The inner column scrolls
    // if the options are taller than the sheet.
    Box(
        Modifier
            .clip(RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp))
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // Each option row is a 56 dp full-width tap target, with its label centred vertically
            // at the start edge.
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .clickable {
                        hideBottomSheetAndEdit()
                    }
            ) {
                Text(
                    text = stringResource(id = R.string.shift_note_option_edit),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp),
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.v3_black),
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp,
                )
            }
            Divider(color = colorResource(id = R.color.v3_grey_01))
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .clickable {
                        // The note is copied into viewModel.detailsShiftNote before
                        // closeMenuAndClean runs, so the delete dialog holds its own reference
                        // whatever later happens to selectedShiftNote.
                        viewModel.detailsShiftNote = selectedShiftNote.value
                        viewModel.openDeleteDialog = true
                        closeMenuAndClean()
                    }
            ) {
                Text(
                    text = stringResource(id = R.string.delete_shift_note),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp),
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.v3_black),
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp,
                )
            }
            // This trailing divider separates the last option from the rest of the sheet.
            Divider(color = colorResource(id = R.color.v3_grey_01))
        }

    }
}

/**
 * This public overload takes paging state and the loading-more flag directly. Unlike the first
 * overload, it has no error view, empty view or spinner; it only places the list above the
 * optional add button.
 */
@Composable
fun ShiftNotesListContent(
    isDateFilterActive: Boolean,
    shiftNotes: LazyPagingItems<ShiftNote>,
    loadingMoreItems: Boolean,
    navController: NavHostController
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all height left over after the add-button block, so the button
        // stays at the bottom.
        ConstraintLayout(
            modifier = Modifier
                .weight(1f)
        ) {
            // ShiftNotesConstraintContent is built with this ConstraintLayout scope and an empty
            // click handler, and the result is invoked at once to emit the list.
            ShiftNotesConstraintContent(
                this,
                {},
                isDateFilterActive,
                shiftNotes,
                loadingMoreItems,
                navController
            )()
        }

        // The preference is read again on every recomposition of this composable.
        val sharedPrefs = LorsavexApplication.getContext().getSharedPreferences(
            "SETTINGS_PREFERENCE", Context.MODE_PRIVATE
        )

        // If the flag was never stored, the default of false applies and the add button shows.
        val shiftNotesReadOnly = sharedPrefs.getBoolean("Logbooks::shiftnotes_read", false)

        // When the flag is true, the divider, button and bottom spacer are all omitted and the
        // list fills the column.
        if (shiftNotesReadOnly.not()) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(id = R.color.v3_grey_02)
            )

            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This uses the same navigation as the first overload's empty-state button, with
                // the list kept on the back stack.
                val onAddShiftNoteClick = CreateShiftNoteNavigation(navController)

                AlkButton(
                    stringResource(R.string.shift_notes_add_button),
                    iconLeft = R.drawable.ic_add,
                    onClick = onAddShiftNoteClick
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
