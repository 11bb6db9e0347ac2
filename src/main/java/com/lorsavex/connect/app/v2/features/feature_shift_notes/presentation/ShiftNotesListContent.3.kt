package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

/**
 * Lays out the paged list above an add button that appears only when shift notes are not
 * read-only.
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
        // weight(1f) gives the list all leftover height, so the add button stays pinned below it.
        ConstraintLayout(
            modifier = Modifier
                .weight(1f)
        ) {
            shiftNotesConstraintContent(
                this,
                isDateFilterActive,
                shiftNotes,
                loadingMoreItems,
                navController
            )
        }

        val sharedPrefs = LorsavexApplication.getContext().getSharedPreferences(
            "SETTINGS_PREFERENCE", Context.MODE_PRIVATE
        )

        // A missing key reads as false, so the add button shows unless the read-only flag is
        // explicitly stored.
        val shiftNotesReadOnly = sharedPrefs.getBoolean("Logbooks::shiftnotes_read", false)

        // The divider, button and bottom spacer are hidden together when read-only.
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
                val onAddShiftNoteClick = onAddShiftNoteClick(navController)

                AlkButton(
                    stringResource(R.string.shift_notes_add_button),
                    iconResource = R.drawable.ic_add,
                    action = onAddShiftNoteClick
                )
            }

            // Keeps the button clear of the bottom edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
