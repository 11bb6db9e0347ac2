package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

/** The sheets of the checklist task detail screen. */
enum class BottomModal {
    MODAL,
    COMMENTS
}
