/*
 * Renders what follows an NFC tag scan: a spinner while the view model loads, the scanned
 * checklist task with its actions once a checklist is present, or an error panel when none is.
 * NfcTagResultScreen reads loading, checklist, taskId and tagIdentity from NfcViewModel and picks
 * between ChecklistTaskDetails and ItemNotFound. ChecklistTaskDetails looks the task up by id and
 * draws it through TaskRow, which recurses over child tasks. Button presses go back either to the
 * view model's completeChecklistTask or to the caller's navigation lambda.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.onBackgroundLight
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcError
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel
import java.util.Date

/**
 * The caller owns all state here; this composable only draws the checklist name and the one task
 * matching taskId, and forwards clicks to the three lambdas without acting on them itself.
 */
@Composable
fun ChecklistTaskDetails(
  checklist: LogbooksChecklist,
  taskId: String,
  taskCompleted: Boolean? = false,
  onCompleteTaskClicked: () -> Unit,
  onGoToDetailsClicked: () -> Unit,
  onMarkAsNA: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier =
      modifier
        .background(MaterialTheme.colors.background)
        .padding(dimensionResource(R.dimen.spacing_m)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = checklist.name ?: "",
      modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_m)),
      color = MaterialTheme.colors.onBackground,
      style = MaterialTheme.typography.h5,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_s)))
    Divider(
      modifier = Modifier.fillMaxWidth(0.7f),
      color = MaterialTheme.colors.onBackgroundLight,
      thickness = 1.dp,
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xxl)))
    // weight(1f) gives the list whatever height the header and buttons leave, so the buttons below
    // stay on screen however long the task tree is.
    LazyColumn(modifier = Modifier.weight(1f)) {
      // item returns Unit, which is never null, so the elvis branch runs only when getTask yields
      // null; the list then holds a single fallback text item instead of the task.
      checklist.getTask(taskId)?.let { task ->
        item { TaskRow(task, true) }
      } ?: item {
        Text(
          text = "Go Back!",
          modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_m)),
          color = MaterialTheme.colors.onBackground,
          style = MaterialTheme.typography.caption,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
        )
      }
    }
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xxl)))
    // Enabled unless taskCompleted is exactly true, so both false and null leave the button
    // clickable.
    Button(
      onClick = onCompleteTaskClicked,
      content = { Text("Complete Task") },
      enabled = taskCompleted != true,
    )
    // The task is looked up again here; a missing task or an allowNa of null or false hides the
    // not-applicable button.
    if (checklist.getTask(taskId)?.allowNa == true) {
      TextButton(
        onClick = onMarkAsNA,
        content = { Text(text = "Mark as Not Applied") },
      )
    }
    TextButton(
      onClick = onGoToDetailsClicked,
      content = { Text(text = "Go To Details") },
    )
  }
}

@Composable
fun ItemNotFound(
  error: NfcError,
  modifier: Modifier = Modifier,
) {
  // Each error value maps to a pair of string resource ids, destructured into the title and body
  // shown below.
  val (titleRes, bodyRes) =
    when (error) {
      NfcError.ITEM_NOT_FOUND ->
        R.string.nfc_item_not_found_title to
          R.string.nfc_item_not_found_body

      NfcError.INVALID_TAG ->
        R.string.nfc_invalid_tag_title to
          R.string.nfc_invalid_tag_body
    }

  Column(
    modifier =
      modifier
        .background(MaterialTheme.colors.background)
        .padding(dimensionResource(R.dimen.spacing_l)),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(titleRes),
      color = MaterialTheme.colors.onBackground,
      style = MaterialTheme.typography.h4,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_m)))
    Image(
      painter = painterResource(R.drawable.ic_cancel),
      contentDescription = null,
      modifier = Modifier.size(100.dp),
      colorFilter = ColorFilter.tint(colorResource(R.color.red)),
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_m)))
    Text(
      text = stringResource(bodyRes),
      color = MaterialTheme.colors.onBackground,
      style = MaterialTheme.typography.h6,
      textAlign = TextAlign.Center,
    )
  }
}

@Composable
fun NfcTagResultScreen(
  viewModel: NfcViewModel,
  onGoToTaskDetails: (
    logbookId: String,
    taskId: String,
  ) -> Unit,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier =
      modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.background),
    contentAlignment = Alignment.TopStart,
  ) {
    // Loading wins over everything else: while it is true, the checklist is not read at all, even
    // if one is already set.
    if (viewModel.loading) {
      Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        CircularProgressIndicator()
      }
    } else {
      // A null checklist always shows ITEM_NOT_FOUND, so INVALID_TAG is never chosen on this path.
      // Completion is worked out from checklist.tasks with find, so only top-level tasks are
      // matched. If no task has the id, find gives null, completedBy is null, null != null is
      // false, and the task counts as not completed. Both action lambdas pass tagIdentity, or an
      // empty string when it is null; they differ only in the boolean, which is false for complete
      // and true for mark as not applicable.
      viewModel.checklist?.let { checklist ->
        ChecklistTaskDetails(
          checklist = checklist,
          taskId = viewModel.taskId,
          taskCompleted = checklist.tasks.find { it.id == viewModel.taskId }?.completedBy != null,
          onCompleteTaskClicked = {
            viewModel.completeChecklistTask(viewModel.tagIdentity ?: "", false)
          },
          onGoToDetailsClicked = {
            onGoToTaskDetails(viewModel.checklist?.id ?: "", viewModel.taskId)
          },
          onMarkAsNA = {
            viewModel.completeChecklistTask(viewModel.tagIdentity ?: "", true)
          },
          modifier = Modifier.fillMaxSize(),
        )
      } ?: ItemNotFound(error = NfcError.ITEM_NOT_FOUND, modifier = Modifier.fillMaxSize())
    }
  }
}

/**
 * The two annotations render the same panel in light and night mode.
 */
@Preview(device = Devices.PIXEL_2_XL, showBackground = true)
@Preview(device = Devices.PIXEL_2_XL, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun NfcTagResultScreenNotFoundPreview() {
  LorsavexTheme {
    ItemNotFound(NfcError.ITEM_NOT_FOUND)
  }
}

/**
 * The top-level call passes isParent true and every recursive call passes false, so only the root
 * row has no indent and normal weight. Each child's Column sits inside its parent's Column, so the
 * spacing_m start padding adds up with depth: a grandchild is indented twice.
 */
@Composable
fun TaskRow(
  task: ChecklistTask,
  isParent: Boolean,
) {
  val spacingStart = if (isParent) 0.dp else dimensionResource(R.dimen.spacing_m)
  Column(
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(
          start = spacingStart,
          top = dimensionResource(R.dimen.spacing_xxs),
          bottom = dimensionResource(R.dimen.spacing_xxs),
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
      // Padding applied after size shrinks the drawn icon inside the fixed 20dp box rather than
      // enlarging the box, nudging the check mark down relative to the text.
      Image(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = null,
        modifier = Modifier.size(20.dp).padding(top = 6.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground),
      )
      Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_xxs)))
      Text(
        text = task.text ?: "",
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1,
        fontWeight = if (isParent) FontWeight.Normal else FontWeight.Light,
      )
    }
    // A null or empty children list draws nothing, which ends the recursion.
    task.children?.forEach { TaskRow(it, false) }
    // Only the root row adds this trailing gap, placed after its whole subtree.
    if (isParent) Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xxs)))
  }
}
