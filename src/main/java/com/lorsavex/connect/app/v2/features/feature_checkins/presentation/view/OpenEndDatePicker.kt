/*
 * Click action that opens the fragment's date picker on the hosting activity. It starts from the
 * current end date and reports the result through EndDateSelected.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

class OpenEndDatePicker(
    val fragment: CheckinsFilterFragment,
    val state: State<CheckinsState>
) : () -> Unit {
    override fun invoke() {
        // state.value is read at tap time, so the picker starts from the latest end date. The cast
        // throws if the host is not an AppCompatActivity.
        fragment.showDatePicker(
            fragment.requireActivity() as AppCompatActivity,
            state.value.filterEndDate,
            EndDateSelected(fragment)
        )
    }
}
