/*
 * Renders the tags entry of a shift note form as a labelled field. Its text lists the note's tag
 * names, and its input is a TagsSelectField that is given the read-only flag and the filter sheet
 * callback.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField

import kotlin.reflect.KClass

internal class TagsItemContent(
    private val shiftNote: ShiftNote,
    private val readOnly: Boolean,
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Errors are never shown for this field. A null or empty tag list gives null rather than
        // an empty string, and tags Red and Blue give "Red, Blue".
        FormField(
            label = stringResource(R.string.tags),
            showError = false,
            value = shiftNote.tags?.takeIf { it.isNotEmpty() }?.joinToString(
                separator = ", ",
                transform = Tag::name,
            ),
            content = { value, showError -> TagsSelectField(
                readOnly = readOnly,
                openFilterSheet = openFilterSheet,
            )(value, showError) },
        )
    }
}
