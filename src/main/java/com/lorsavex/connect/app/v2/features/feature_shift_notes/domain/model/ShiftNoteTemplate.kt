package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

data class ShiftNoteTemplate(
    val id: String,
    val name: String,
    val questionConfigs: MutableList<QuestionConfig>,
) {
    /**
     * Validates the entire form by iterating over all question configurations.
     * Each question that requires an answer must be answered.
     *
     * @return Boolean True if all questions are correctly filled, false otherwise.
     */
    fun isCorrectlyFilled(): Boolean {
        // An empty questionConfigs list counts as filled.
        return questionConfigs.all {
            if (it.answerRequired) {
                it.isAnswered()
            } else {
                true
            }
        }
    }

    fun setQuestionAnswer(questionId: String, value: Any?) {
        // Unknown ids are silently ignored; with duplicate ids only the first match is set.
        questionConfigs.find { it.id == questionId }?.setAnswer(value)
    }
}
