/*
 * Callback for a Department-to-String selection map that ignores the map, closes the sheet and
 * drops the Job.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.core.model.Department

import java.util.HashMap

import kotlinx.coroutines.Job

internal class DepartmentMapCloseSheet(private val closeSheet: () -> Job) : (HashMap<Department, String>?) -> Unit {
    override fun invoke(selection: HashMap<Department, String>?) { closeSheet() }
}
