/*
 * Renders the location row of a shift note form. The note's rooms become one comma-separated
 * string that FormField receives. FormField's content slot builds a LocationSelectField carrying
 * the read-only flag and sheet callback.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import kotlin.reflect.KClass

internal class LocationFormItem(
    private val shiftNote: ShiftNote,
    private val readOnly: Boolean,
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val label = stringResource(R.string.location)
        // Null and empty room lists both give null, so the field never receives an empty string.
        // Rooms named Lobby and Kitchen give "Lobby, Kitchen" through RoomName.
        val value = shiftNote.propertyRooms
            ?.takeUnless { it.isEmpty() }
            ?.joinToString(", ", transform = RoomName)

        FormField(
            label = label,
            showError = false,
            value = value,
            content = { value, showError -> LocationSelectField(
                readOnly = readOnly,
                openFilterSheet = openFilterSheet,
            )(value, showError) },
        )
    }
}
