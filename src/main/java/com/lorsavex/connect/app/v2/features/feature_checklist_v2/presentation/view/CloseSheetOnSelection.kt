package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklistCategory

import java.util.HashMap

import kotlinx.coroutines.Job

/** Closes the modal sheet once a category selection is delivered; the selection itself is ignored. */
class CloseSheetOnSelection(
    private val closeSheet: () -> Job,
) : (HashMap<MyChecklistCategory, String>?) -> Unit {
    override fun invoke(map: HashMap<MyChecklistCategory, String>?) {
        // The returned Job is dropped, so the close is not awaited. A null map closes the sheet as
        // well.
        closeSheet()
    }
}
