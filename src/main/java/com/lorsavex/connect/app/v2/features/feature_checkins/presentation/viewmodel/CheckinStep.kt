package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

/**
 * Representa las etapas del proceso de checkins.
 */
enum class CheckinStep {
    /**
     * Ordinals follow declaration order: QUESTIONS is 0, GOALS 1, COMPETENCIES 2.
     */
    QUESTIONS,
    GOALS,
    COMPETENCIES
}
