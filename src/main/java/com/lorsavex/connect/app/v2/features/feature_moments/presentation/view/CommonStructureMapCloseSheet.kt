/*
 * Callback for a CommonStructure-to-String selection map that only closes the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.core.model.CommonStructure

import java.util.HashMap

import kotlinx.coroutines.Job

internal class CommonStructureMapCloseSheet(private val closeSheet: () -> Job) : (HashMap<CommonStructure, String>?) -> Unit {
    /**
     * The selection is ignored whether or not it is null, and the returned Job is dropped.
     */
    override fun invoke(selection: HashMap<CommonStructure, String>?) { closeSheet() }
}
