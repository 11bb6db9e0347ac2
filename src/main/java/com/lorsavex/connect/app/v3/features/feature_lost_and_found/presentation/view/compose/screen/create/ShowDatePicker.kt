/*
 * Callback that shows the DatePickerDialog it was given. The dialog itself is built elsewhere and
 * passed in.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import android.app.DatePickerDialog

internal class ShowDatePicker(private val datePickerDialog: DatePickerDialog) : () -> Unit {
    override fun invoke() {
        datePickerDialog.show()
    }
}
