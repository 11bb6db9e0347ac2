package com.lorsavex.connect.app.v3.features.feature_bug_reporting.domain.usecase

import com.lorsavex.connect.app.core.model.File

//Input Class for UseCase
data class Input (
    val userDescription: String,
    val technicalDetails: String?,
    val attachments: List<File>,
    val appVersion: String,
    val osVersion: String,
)
