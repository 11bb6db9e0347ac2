/*
 * Keeps the state of a bug report form in a single StateFlow and sends that state as a report
 * through BugReportUseCase. The form setters replace the state with a modified copy.
 * uploadPhotosSequentially sets isLoading, uploads every LOCAL attachment, and swaps each one for
 * its uploaded version. The report goes out from the last index, either from that file's upload
 * callback or directly if it needs no upload. sendReport turns the use case result into a side
 * effect and then clears isLoading, so a report flow starts with uploadPhotosSequentially.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.manageFileUpload
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.domain.usecase.BugReportUseCase
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.domain.usecase.Input

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ReportProblemViewModel @Inject constructor(
    val bugReportUseCase: BugReportUseCase
) : AlkBaseViewModel() {

    /**
     * Every change builds a new copy, so collectors of detailsUiState receive a new value each
     * time.
     */
    private val _detailsUiState = MutableStateFlow(ReportProblemUIState())
    val detailsUiState: StateFlow<ReportProblemUIState> = _detailsUiState

    /**
     * Appends without removing duplicates; adding the same file twice lists it twice.
     */
    fun onAddFiles(files: List<File>) {
        _detailsUiState.value = _detailsUiState.value.copy(
            fileList = _detailsUiState.value.fileList + files
        )
    }

    /**
     * The disk copy is deleted only for files created locally; minus then drops the first list
     * element equal to file.
     */
    fun onDeleteFile(file: File) {
        if (file.createdLocally) {
            file.file?.delete()
        }
        _detailsUiState.value = _detailsUiState.value.copy(
            fileList = _detailsUiState.value.fileList - file
        )
    }

    /**
     * Empties technicalInfo, which sendReport passes on as technicalDetails.
     */
    fun onIncludeLogsChanged() {
        _detailsUiState.value = _detailsUiState.value.copy(
            technicalInfo = ""
        )
    }

    fun onUpdateAppAndOsVersion(appVersion: String, osVersion: String) {
        _detailsUiState.value = _detailsUiState.value.copy(
            appVersion = appVersion,
            osVersion = osVersion
        )
    }

    fun onUpdateProblemInfo(problemInfo: String) {
        _detailsUiState.value = _detailsUiState.value.copy(
            problemInfo = problemInfo
        )
    }

    /**
     * The Input fields are read from the state at the moment the coroutine runs, so they include
     * any files already swapped in by uploads.
     */
    fun sendReport() {
        viewModelScope.launch {
            val result = bugReportUseCase.executeAsync(
                Input(
                    userDescription = detailsUiState.value.problemInfo,
                    technicalDetails = detailsUiState.value.technicalInfo,
                    attachments = detailsUiState.value.fileList,
                    appVersion = detailsUiState.value.appVersion,
                    osVersion = detailsUiState.value.osVersion
                )
            )

            // Error sends its message as a failure, Success sends an empty message, and any other
            // Resource sends nothing.
            when (result) {
                is Resource.Error -> {
                    _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
                }
                is Resource.Success -> {
                    _sideEffectChannel.send(SideEffect.OperationSuccess(""))
                }
                else -> {}
            }
            // Runs after every branch and clears the isLoading flag set by
            // uploadPhotosSequentially.
            _detailsUiState.update { it.copy(isLoading = false) }
        }
    }

    fun uploadPhotosSequentially() {
        _detailsUiState.update { it.copy(isLoading = true) }
        if (detailsUiState.value.fileList.isEmpty()) {
            sendReport()
        } else {
            viewModelScope.launch {
                // The indices are fixed when the loop starts, but each file is read again from the
                // current state.
                for (index in detailsUiState.value.fileList.indices) {
                    val file = detailsUiState.value.fileList[index]

                    if (file.status == File.Status.LOCAL) {
                        manageFileUpload(file) { uploadedFile ->
                            // Swap the local file for the uploaded one, removing the local copy
                            _detailsUiState.update { it ->
                                it.copy(fileList = it.fileList.map {
                                    // Matches by id rather than equality, because the uploaded
                                    // file replaces an entry with the same id.
                                    if (it.id == file.id) {
                                        if (it.createdLocally) {
                                            it.file?.delete()
                                        }
                                        uploadedFile
                                    } else {
                                        it
                                    }
                                })
                            }
                            // For example, with three files the report is sent only after the
                            // callback for index 2.
                            if (index == detailsUiState.value.fileList.size - 1) {
                                sendReport()
                            }
                        }
                    } else if (index == detailsUiState.value.fileList.size - 1) {
                        // The last file is already uploaded, so no callback will send the report.
                        sendReport()
                    }
                }
            }
        }
    }
}
