/*
 * Shows the shift note's department as a titled row. The localized department string is the title
 * and the department name is the subtitle, which is null when the note has no department.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ShiftNoteDepartment(private val shiftNote: ShiftNote)
    : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlkRowItemText(
            title = stringResource(R.string.department),
            subtitle = shiftNote.department?.name
        )
    }
}
