/*
 * Renders one checklist as a row item with a title area, four description parts and a click
 * handler. It turns the checklist's nullable fields into display strings first: frequency text, a
 * short due date and a last-completed label. The row, title and click pieces take the fragment so
 * they can reach screen-level behaviour.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose.lastCompletedText

/**
 * Single checklist row in the list.
 */
internal class ChecklistItemContent(
    private val fragment: ChecklistsFragment,
) {
    @Composable
    operator fun invoke(checklist: MyChecklist) {
        val descriptionFrequency = checklist.descriptionFrequency() ?: ""
        // The due date is formatted as "dd/MM/yy"; a null date or a failed format shows "-".
        val dueDate = printDateWithFormat(checklist.dueDate?.safeToString(), "dd/MM/yy") ?: "-"
        // The current completion wins over the previous one. If completedAt is set, it is used. If
        // only lastCompletedAt is set, that is shown. If both are null, the "never" string is
        // used.
        val lastCompleted =
            if (checklist.completedAt == null) {
                if (checklist.lastCompletedAt == null) {
                    stringResource(R.string.never)
                } else {
                    lastCompletedText(checklist.lastCompletedAt)
                }
            } else {
                lastCompletedText(checklist.completedAt)
            }
        AlkRowItem(
            title = checklist.name ?: "",
            topContent = ChecklistItemTitle(fragment, checklist),
            descriptionContent =
                listOfNotNull(
                    ChecklistItemDescription(descriptionFrequency),
                    ChecklistItemDueDate(dueDate),
                    ChecklistItemLastCompleted(lastCompleted),
                    ChecklistItemActions(checklist),
                ),
            onClick = ChecklistItemClick(fragment, checklist),
        )
    }
}
