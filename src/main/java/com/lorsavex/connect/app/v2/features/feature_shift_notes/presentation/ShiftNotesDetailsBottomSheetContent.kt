/*
 * Builds the options panel for one shift note: a white box with rounded top corners holding a
 * scrollable column with two full-width rows, edit and delete, each followed by a divider. Neither
 * row changes the note here. Each click builds a handler object from the coroutine scope, the
 * sheet state and the note. The edit handler also gets the nav controller, and the delete handler
 * gets the view model. Caller-owned state passes straight through, so the sheet state given must
 * be the one controlling the sheet that shows this content.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed because ModalBottomSheetState is experimental Material API. The ColumnScope
 * receiver lets this be called from a column-scoped content lambda such as a Material bottom
 * sheet's sheet content. Clip comes before background so the white fill takes the rounded shape.
 * In the other order, the corners would be painted square.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ColumnScope.ShiftNotesDetailsBottomSheetContent(
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    shiftNote: ShiftNote,
    modalBottomSheetState: ModalBottomSheetState,
    viewModel: ShiftNotesViewModel
) = Box(
    modifier = Modifier
        .clip(
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        )
        .background(Color.White),
    contentAlignment = Alignment.TopStart
) {
    // verticalScroll keeps every option reachable when the sheet is shorter than its content. With
    // default 1dp dividers, the content is 56 + 1 + 56 + 1 = 114dp tall.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Edit
        Box(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .clickable(
                    onClick = NavigateToEditAfterHide(
                        coroutineScope = coroutineScope,
                        navController = navController,
                        shiftNote = shiftNote,
                        modalBottomSheetState = modalBottomSheetState
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // align(CenterStart) centres the label vertically in the 56dp row, overriding the
            // box's TopStart alignment. FontWeight(400) is the normal weight.
            Text(
                text = stringResource(R.string.shift_note_option_edit),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp),
                color = colorResource(R.color.v3_black),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp
            )
        }
        // The divider uses the default Material thickness and only overrides its colour.
        Divider(
            color = colorResource(R.color.v3_grey_01)
        )
        // Delete
        Box(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .clickable(
                    onClick = ShowDeleteDialogAfterHide(
                        coroutineScope = coroutineScope,
                        viewModel = viewModel,
                        shiftNote = shiftNote,
                        modalBottomSheetState = modalBottomSheetState
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Styling repeats the edit row exactly, so a change to one row's text style should be
            // made to both to keep them matching.
            Text(
                text = stringResource(R.string.delete_shift_note),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp),
                color = colorResource(R.color.v3_black),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp
            )
        }
        // The trailing divider after the last option separates the list from any sheet content
        // below it.
        Divider(
            color = colorResource(R.color.v3_grey_01)
        )
    }
}
