/*
 * Draws one checklist row and turns taps on its two tick boxes into callbacks; the row keeps no
 * copy of the task's state and redraws only from the completed and notApplicable values the caller
 * passes back. Its only local state is pendingCheck. That value holds a tick waiting for
 * confirmation and, while it is non-null, shows a dialog. The dialog either forwards the held
 * value to onCheckedChange or drops it.
 */
package com.lorsavex.connect.app.ui.compose.checklist_task

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User

/**
 * One checklist task (or subtask, indented): a tick box, the task text, an N/A box when the task
 * allows it, and under the text who ticked it and when, the reference, and marks for notes, a
 * warning and NFC. A tap on the row calls onClick; the info mark calls onDetailsClick. With
 * requiresConfirmation a tick is asked for again before onCheckedChange runs; enabled = false
 * (the user may not complete the task) locks the tick box.
 */
@Composable
fun AlkTaskItem(
    isSubtask: Boolean = false,
    text: String,
    completed: Boolean,
    notApplicable: Boolean = false,
    allowNotApplicable: Boolean = false,
    hasWarning: Boolean = false,
    checkedBy: List<User> = emptyList(),
    signedAt: String? = null,
    hasNotes: Boolean = false,
    reference: String? = null,
    completedWithNfc: Boolean = false,
    hasNfcTag: Boolean = false,
    requiresConfirmation: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onDetailsClick: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {},
    onNotApplicableChange: (Boolean) -> Unit = {},
) {
    // null means no dialog is open; a Boolean is the tick value the user asked for. remember keeps
    // it across recompositions only while this row stays in the composition.
    var pendingCheck by remember { mutableStateOf<Boolean?>(null) }
    // Read once here and reused for the main tick box, the notes label and the NFC label.
    val blue = colorResource(id = R.color.v3_lorsavex_blue)
    // The whole row is clickable, so a tap anywhere except on the boxes and the info mark calls
    // onClick. Subtasks are shifted right by 24 dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = if (isSubtask) 24.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // checked comes straight from completed, so a new tick shows only after the caller updates
        // completed. An N/A task disables the box even when enabled is true. With
        // requiresConfirmation the value is parked in pendingCheck instead of being sent on.
        Checkbox(
            checked = completed,
            enabled = enabled && !notApplicable,
            onCheckedChange = { if (requiresConfirmation) pendingCheck = it else onCheckedChange(it) },
            colors = CheckboxDefaults.colors(checkedColor = blue)
        )
        // weight(1f) gives the text column all the width left over by the tick box and the marks
        // on the right.
        Column(modifier = Modifier.weight(1f)) {
            // Completed and N/A tasks are both struck through, and N/A also turns the text grey.
            Text(
                text = text,
                fontSize = 14.sp,
                textDecoration = if (completed || notApplicable) TextDecoration.LineThrough else null,
                color = colorResource(id = if (notApplicable) R.color.v3_grey_07 else R.color.v3_black)
            )
            // The detail parts are joined in a fixed order: checkers, signedAt, reference, NFC.
            // Users with a null fullName are dropped, and if none remain the checker part is
            // skipped. Null signedAt or reference are left out, but empty strings are kept.
            // Example: two named users "A B" and "C D", signedAt "12:00", no reference and
            // completedWithNfc give "A B, C D · 12:00 · NFC".
            val details = listOfNotNull(
                checkedBy.mapNotNull { it.fullName }.takeIf { it.isNotEmpty() }?.joinToString(", "),
                signedAt,
                reference,
                if (completedWithNfc) "NFC" else null,
            )
            // With nothing to show, no second line is drawn, so the row keeps its one-line height.
            if (details.isNotEmpty()) {
                Text(text = details.joinToString(" · "), fontSize = 12.sp, color = colorResource(id = R.color.v3_grey_07))
            }
        }
        // The marks always appear in this order: warning, notes, NFC tag, info, then the N/A box.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            if (hasWarning) Icon(Icons.Filled.Warning, contentDescription = null, tint = colorResource(id = R.color.v3_warning))
            if (hasNotes) Text(text = stringResource(id = R.string.notes), fontSize = 11.sp, color = blue)
            // hasNfcTag marks that the task has a tag, while completedWithNfc puts "NFC" into the
            // detail line.
            if (hasNfcTag) Text(text = "NFC", fontSize = 11.sp, color = blue)
            // The icon's own clickable takes the tap, so it calls onDetailsClick instead of the
            // row's onClick.
            Icon(
                Icons.Filled.Info,
                contentDescription = null,
                tint = colorResource(id = R.color.v3_grey_07),
                modifier = Modifier.clickable(onClick = onDetailsClick)
            )
            // The N/A box appears only when it is allowed. Its tick goes straight to
            // onNotApplicableChange with no confirmation, and enabled does not lock it.
            if (allowNotApplicable) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = "N/A", fontSize = 11.sp)
                Checkbox(checked = notApplicable, onCheckedChange = onNotApplicableChange)
            }
        }
    }
    // The dialog repeats the task text. OK clears pendingCheck and then forwards the held value.
    // Cancel and an outside dismiss only clear it, so completed stays as it was.
    pendingCheck?.let { checked ->
        AlertDialog(
            onDismissRequest = { pendingCheck = null },
            text = { Text(text = text) },
            confirmButton = {
                TextButton(onClick = { pendingCheck = null; onCheckedChange(checked) }) {
                    Text(text = stringResource(id = R.string.okay))
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingCheck = null }) { Text(text = stringResource(id = R.string.cancel)) }
            }
        )
    }
}
