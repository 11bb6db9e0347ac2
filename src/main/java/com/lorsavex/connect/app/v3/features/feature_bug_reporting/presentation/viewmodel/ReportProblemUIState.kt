/*
 * Immutable state for the problem-report screen. A new instance has loading off, no files and
 * empty text fields.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.viewmodel

import com.lorsavex.connect.app.core.model.File

data class ReportProblemUIState(
    val isLoading: Boolean = false,
    val fileList: List<File> = emptyList(),
    val problemInfo: String = "",
    val technicalInfo: String = "",
    val appVersion: String = "",
    val osVersion: String = "",
)
