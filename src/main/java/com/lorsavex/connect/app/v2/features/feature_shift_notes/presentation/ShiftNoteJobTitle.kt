/*
 * Shows the job title of the shift note's user as a titled row. The subtitle comes from the user's
 * profile and is null when the profile or its job title is missing.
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

internal class ShiftNoteJobTitle(private val shiftNote: ShiftNote)
    : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlkRowItemText(
            title = stringResource(R.string.job_title),
            subtitle = shiftNote.user.profile?.jobTitle
        )
    }
}
