package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

// Field slot of the priority selector; the expanded flag is part of the slot signature but not used here.
@Composable
internal fun TaskFilterPriorityField(value: Any?, expanded: Boolean, isPrioMenuOpen: MutableState<Boolean>) {
    // A value that is not a String is passed as null, so the field shows the priority placeholder
    // instead.
    SelectableFormField(
        value = value as? String,
        placeHolder = stringResource(R.string.priority),
        isRequired = false,
        onValueClick = { isPrioMenuOpen.value = true }
    )
}
