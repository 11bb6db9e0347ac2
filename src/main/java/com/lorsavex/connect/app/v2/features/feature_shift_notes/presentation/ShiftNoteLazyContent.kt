/*
 * Builds the rows of the shift note form in a fixed order: header, date and time, department,
 * category, location, tags, an optional notify field, template-driven dynamic content, and
 * attachments. Each row is a small callable built from the same note and read-only flag. Rows with
 * pickers receive openFilterSheet, which opens a sheet for a given Filter subclass. The view model
 * goes to the rows that need it and receives attachment deletions and picker results.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.app.DatePickerDialog
import android.app.TimePickerDialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.AttachmentInputV3
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

import kotlin.reflect.KClass

/**
 * create controls whether the notify row appears; isUpdate is passed to the header, the dynamic
 * content and attachment updates.
 */
internal class ShiftNoteLazyContent(
    private val create: Boolean,
    private val shiftNote: ShiftNote,
    private val fragmentManager: FragmentManager?,
    private val viewModel: ShiftNotesViewModel,
    private val readOnly: Boolean,
    private val isUpdate: Boolean,
    private val datePickerDialog: DatePickerDialog,
    private val timePickerDialog: TimePickerDialog,
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { ShiftNotesFormHeaderItem(create, viewModel, readOnly, isUpdate).invoke(this) }
        lazyColumn.item { DateTimeItem(shiftNote, readOnly, datePickerDialog, timePickerDialog)() }
        lazyColumn.item { DepartmentItem(viewModel, shiftNote, readOnly, openFilterSheet)() }
        lazyColumn.item { CategoryFormItem(shiftNote, readOnly, viewModel, openFilterSheet)(this) }
        lazyColumn.item { LocationFormItem(shiftNote, readOnly, openFilterSheet)(this) }
        lazyColumn.item { TagsItemContent(shiftNote, readOnly, openFilterSheet)(this) }
        // The notify row is added only when create is true.
        if (create) {

            lazyColumn.item {
                // Each flag is true only for a non-null, non-empty list. An empty groups list
                // gives false, so the field value is null instead of an empty string.
                val showColleagues = shiftNote.colleagues?.takeIf { it.isNotEmpty() } != null
                val showGroups = shiftNote.groups?.takeIf { it.isNotEmpty() } != null
                val showSites = shiftNote.sites?.takeIf { it.isNotEmpty() } != null

                // The field's value text lists only group names. Colleagues and sites go to
                // NotifyFieldsContent along with the field's value and selection state.
                FormField(
                    label = stringResource(R.string.notify),
                    showError = false,
                    value = shiftNote.groups?.takeIf { showGroups }
                        ?.joinToString(", ") { group ->
                            group.name
                        },
                ) { value, isSelected ->
                    NotifyFieldsContent(
                        readOnly,
                        openFilterSheet,
                        shiftNote,
                        colleagues = shiftNote.colleagues?.takeIf { showColleagues },
                        sites = shiftNote.sites?.takeIf { showSites }
                    )(value, isSelected)
                }
            }
        }

        // Keying by template config id makes Compose treat a new template as a new item and drop
        // the old item's remembered state. A null id falls back to position. This row reads
        // viewModel.detailsShiftNote rather than shiftNote.
        lazyColumn.item(shiftNote.templateConfig?.id) {
            ShiftNoteDynamicContent(
                modifier = Modifier.fillMaxWidth(),
                readOnly = readOnly,
                note = viewModel.detailsShiftNote,
                viewModel = viewModel,
                isUpdate = isUpdate
            )
        }

        // AttachmentInputV3 needs a FragmentManager, so the row is left out when none is supplied.
        fragmentManager?.let {
            lazyColumn.item {
                AttachmentInputV3(
                    list = shiftNote.attachments,
                    fragmentManager = fragmentManager,
                    context = LorsavexApplication.getContext(),
                    onDeleteFile = {
                        viewModel.deleteAttachment(it)
                    },
                    onResult = {
                        viewModel.updateAttachments(it, isUpdate)
                    },
                )
                // Adds 24dp after the attachments, the list's last row.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
