/*
 * Composable row that shows the contract type name from the profile of the note's user. It is
 * built with a shift note and then invoked as a composable function.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

class ContractTypeRow(private val shiftNote: ShiftNote) :
    @Composable
    @UiComposable
    () -> Unit {

    @Composable
    override fun invoke() {
        // The subtitle is null whenever the profile or its contract type is missing.
        AlkRowItemText(
            title = stringResource(id = R.string.contract_type),
            subtitle = shiftNote.user.profile?.hotelContractType?.name,
        )
    }
}
