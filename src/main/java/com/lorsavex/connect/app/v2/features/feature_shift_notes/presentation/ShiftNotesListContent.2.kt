package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import kotlinx.coroutines.launch

/**
 * A menu sheet with two 56 dp rows, Edit and Delete, both acting on selectedShiftNote.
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

    // hide() suspends while the sheet animates, so it runs in its own coroutine. Navigation is
    // posted 200 ms later on the main thread and does not wait for the animation to finish.
    fun hideBottomSheetAndEdit() {
        coroutineScope.launch {
            bottomSheetScaffoldState.hide()
        }
        // Navigate shortly after the sheet starts closing
        Handler(Looper.getMainLooper()).postDelayed({
            // The id is read when the delayed callback runs, not at click time. If no note is
            // selected by then, an empty id is passed to goToEdit.
            goToEdit(
                navController = navController,
                shiftNoteId = selectedShiftNote.value?.id ?: "",
                clone = false
            )
            // Cleared only after the id has been read; clearing it any earlier would send "" to
            // goToEdit.
            selectedShiftNote.value = null
        }, 200)
    }

    // Only the top corners are rounded, because the sheet rises from the bottom edge.
    Box(
        Modifier
            .clip(RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp))
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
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
                        // The note is copied into the viewModel before closeMenuAndClean runs, so
                        // the delete dialog still has it even if that call resets the selection.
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
            Divider(color = colorResource(id = R.color.v3_grey_01))
        }

    }
}
