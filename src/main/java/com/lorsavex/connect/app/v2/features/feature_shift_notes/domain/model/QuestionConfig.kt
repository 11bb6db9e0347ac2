/*
 * Models one shift-note question and its answer, reading and writing the answer only through the
 * field that matches the question's type. The raw type string maps to Type, which then picks the
 * cast in setAnswer and the field that isAnswered checks, and isCorrectlyAnswered depends on
 * isAnswered.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

import java.util.Date

data class QuestionConfig(
    val id: String,
    val nOrder: Int,
    private val questionType: String,
    val answerRequired: Boolean,
    val text: String,
    var answer: QuestionConfigAnswer? = null
) {

    enum class Type { TEXT, YES_NO, NUMBER, DATETIME }

    // A value that does not match the question type is passed on as null, which clears the answer.
    fun setAnswer(value: Any?) {
        // The answer is created on the first set, so a new question has no answer object until
        // then.
        if (answer == null) {
            answer = QuestionConfigAnswer()
        }
        answer?.setValue(
            when (type) {
                Type.TEXT -> value as? String
                Type.YES_NO -> value as? Boolean
                Type.NUMBER -> value as? Int
                Type.DATETIME -> value as? Date
            }
        )
    }

    val booleanValue: Boolean?
        get() = answer?.booleanValue

    val dateValue: Date?
        get() = answer?.datetimeValue

    val integerValue: Int?
        get() = answer?.integerValue

    val textValue: String?
        get() = answer?.textValue

    /**
     * Any string not listed here falls back to TEXT, e.g. "INTEGER" gives NUMBER.
     */
    val type: Type
        get() = when (questionType) {
            "DATETIME" -> Type.DATETIME
            "INTEGER" -> Type.NUMBER
            "BOOLEAN_" -> Type.YES_NO
            else -> Type.TEXT
        }


    fun isAnswered(): Boolean = when (type) {
        // An empty string counts as unanswered for text questions.
        Type.TEXT -> !answer?.textValue.isNullOrEmpty()
        Type.YES_NO -> answer?.booleanValue != null
        Type.NUMBER -> answer?.integerValue != null
        Type.DATETIME -> answer?.datetimeValue != null
    }

    fun isCorrectlyAnswered(): Boolean {
        if (!answerRequired) {
            return true
        }
        return isAnswered()
    }

}
