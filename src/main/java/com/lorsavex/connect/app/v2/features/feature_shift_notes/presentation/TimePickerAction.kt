/*
 * Click action that shows the given TimePickerDialog each time it is invoked.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.app.TimePickerDialog

internal class TimePickerAction(
    private val timePickerDialog: TimePickerDialog,
) : Function0<Unit> {
    override fun invoke() {
        timePickerDialog.show()
    }
}
