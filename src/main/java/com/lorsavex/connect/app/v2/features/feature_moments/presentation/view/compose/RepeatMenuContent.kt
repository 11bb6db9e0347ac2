/*
 * Fills a dropdown column with one item per repeat value. Choosing an item passes only its name to
 * the view model, marks the form as edited and closes the repeat menu.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

@Composable
internal fun ColumnScope.RepeatMenuContent(
    momentsState: MomentsState,
    viewModel: MomentManagementViewModel,
    isEdited: MutableState<Boolean>,
    isRepeatMenuOpen: MutableState<Boolean>,
) {
    momentsState.repeatValues.forEach {
        // Each label swaps underscores for spaces and uppercases just the first character, leaving
        // the other letters as they are. So a name such as ONE_WEEK reads "ONE WEEK", and one_week
        // reads "One week".
        DropdownMenuItem(
            onClick = { viewModel.updateCreationRepeat(it.name)
                isEdited.value = true
                isRepeatMenuOpen.value = false }
        ) { Text(it.name.replace("_"," ").capitalize()) }
    }
}
