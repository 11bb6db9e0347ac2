/*
 * Keeps an accept button enabled only while its EditText holds text, checking again after every
 * edit.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.button.MaterialButton

class ChecklistInputTextWatcher(private val acceptBtn: MaterialButton, private val input: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) {
        // Reads the input field rather than the Editable argument, so text made only of spaces
        // still enables the button.
        val enable = input.text.toString() != ""
        acceptBtn.isEnabled = enable
    }
}
