/*
 * Holds one answer as four nullable typed fields; setValue fills the field matching the value's
 * runtime type, and getStringValue shows the first field that is set.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

import com.lorsavex.connect.app.core.utils.toDateString
import java.util.Date

data class QuestionConfigAnswer(
    val id: String? = null,
    var textValue: String? = null,
    var integerValue: Int? = null,
    var datetimeValue: Date? = null,
    var booleanValue: Boolean? = null
) {

    private fun clearValues() {
        textValue = null
        integerValue = null
        datetimeValue = null
        booleanValue = null
    }

    /**
     * Fields are checked in the order boolean, integer, date, text, so true with text "x" gives
     * "true"; empty text gives " - " but no value gives "-".
     */
    fun getStringValue(): String = when {
        (booleanValue != null) -> "$booleanValue"
        (integerValue != null) -> "$integerValue"
        (datetimeValue != null) -> datetimeValue?.toDateString("dd/MM/yyyy HH:mm") ?: " - "
        (textValue != null) -> if (textValue.isNullOrEmpty()) " - " else textValue ?: " - "
        else -> "-"
    }

    fun setValue(newValue: Any?) {
        if (newValue == null) {
            clearValues()
        } else when (newValue) {
            is Boolean -> booleanValue = newValue
            is Int -> integerValue = newValue
            is Date -> datetimeValue = newValue
            else -> textValue = newValue as? String ?: newValue.toString()
        }
    }
}
