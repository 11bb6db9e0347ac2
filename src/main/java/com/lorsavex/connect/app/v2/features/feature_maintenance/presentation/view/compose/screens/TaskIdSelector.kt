/*
 * A key function for lazy lists of checklist tasks that keys each row by its task id.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask

object TaskIdSelector : Function1<ChecklistTask,Any> {
    override fun invoke(p1: ChecklistTask): Any = p1.id

}
