/*
 * Renders the type field as a selectable form field with a dropdown icon. Its leading icon follows
 * the type currently set on the moment being created, and tapping the field opens the type
 * dropdown.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

@Composable
internal fun TypeFieldContent(
    value: Any?,
    isFocused: Boolean,
    momentsState: MomentsState,
    isTypeMenuOpen: MutableState<Boolean>,
) {
    // Only a String value reaches the field as text. Any other value, null included, yields null.
    val errorMessage = value as? String
    // The moment type is uppercased before the icon lookup, so "walk" and "WALK" give the same
    // icon. A missing momentCreate or momentType passes null to getTypeIcon.
    SelectableFormField(
        text = errorMessage,
        placeholder = stringResource(R.string.select_type),
        semanticsLabel = "type",
        dropdownIcon = true,
        dropdownOpened = isTypeMenuOpen.value,
        iconBegining = getTypeIcon(momentsState.momentCreate?.momentType?.uppercase()),
        onClick = { isTypeMenuOpen.value = true }
    )
}
