/*
 * Wraps a DatePickerDialog as a no-argument function that shows the dialog each time it is called.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.app.DatePickerDialog

class DatePickerOpener(
    private val datePickerDialog: DatePickerDialog
) : () -> Unit {
    override fun invoke() {
        datePickerDialog.show()
    }
}
