/*
 * Wraps a TimePickerDialog as a no-argument function that shows the dialog each time it is called.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.app.TimePickerDialog

class TimePickerOpener(
    private val timePickerDialog: TimePickerDialog
) : () -> Unit {
    override fun invoke() {
        timePickerDialog.show()
    }
}
