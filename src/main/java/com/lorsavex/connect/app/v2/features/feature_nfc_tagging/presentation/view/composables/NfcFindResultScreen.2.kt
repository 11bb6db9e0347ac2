/*
 * Renders ChecklistTaskDetails with a fixed sample checklist so its layout can be checked in the
 * IDE preview. It is drawn once in light mode and once in night mode. The checklist holds fifteen
 * tasks with ids "1" to "15", and the details are asked for task "3". Every callback is a no-op,
 * so taps in an interactive preview change nothing. Every Date() is taken when the preview
 * composes, so the created, completed and task dates all show the same moment.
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
 * The two annotations give two preview panes on the same Pixel 2 XL frame. The first uses the
 * default light uiMode and the second uses UI_MODE_NIGHT_YES. Both draw a background, so
 * transparent areas stay visible.
 */
@Preview(device = Devices.PIXEL_2_XL, showBackground = true)
@Preview(device = Devices.PIXEL_2_XL, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun NfcTagResultScreenPreview() {
  // LorsavexTheme wraps the content so the details draw with the app's theme instead of the plain
  // Material defaults. ChecklistTask takes its ten values by position, so a change to its
  // constructor order could shift this sample data without an error.
  LorsavexTheme {
    // Calls ChecklistTaskDetails directly, so no view model is needed; taskCompleted keeps its
    // false default, so the button renders enabled.
    ChecklistTaskDetails(
      taskId = "3",
      checklist =
        LogbooksChecklist(
          id = "id",
          name = "Preview Checklist",
          teamId = null,
          locationId = null,
          createdAt = Date(),
          createdBy = "Creator",
          lastCompletedTask = "Task 1",
          lastCompletedAt = Date(),
          tasks =
            listOf(
              ChecklistTask("1", 1, null, Date(), "2", "Task 1", "dbTask.completedBy", null, null, false),
              ChecklistTask("2", 1, "1", Date(), "3", "Task 2", "dbTask.completedBy", null, null, false),
              ChecklistTask("3", 2, "1", Date(), "4", "Task 3", "dbTask.completedBy", null, null, false),
              ChecklistTask("4", 2, "3", Date(), "5", "Task 4", "dbTask.completedBy", null, null, false),
              ChecklistTask("5", 2, "3", Date(), "6", "Task 5", "dbTask.completedBy", null, null, false),
              ChecklistTask("6", 3, "5", Date(), "7", "Task 6", "dbTask.completedBy", null, null, false),
              ChecklistTask("7", 1, null, Date(), "8", "Task 7", "dbTask.completedBy", null, null, false),
              ChecklistTask("8", 3, "2", Date(), "9", "Task 8", "dbTask.completedBy", null, null, false),
              ChecklistTask("9", 3, "2", Date(), "10", "Task 9", "dbTask.completedBy", null, null, false),
              ChecklistTask("10", 4, "9", Date(), "11", "Task 10", "dbTask.completedBy", null, null, false),
              ChecklistTask("11", 4, "9", Date(), "12", "Task 11", "dbTask.completedBy", null, null, false),
              ChecklistTask("12", 5, "10", Date(), "13", "Task 12", "dbTask.completedBy", null, null, false),
              ChecklistTask("13", 2, "2", Date(), "14", "Task 13", "dbTask.completedBy", null, null, false),
              ChecklistTask("14", 3, "4", Date(), "15", "Task 14", "dbTask.completedBy", null, null, false),
              ChecklistTask("15", 3, "4", Date(), "16", "Task 15", "dbTask.completedBy", null, null, false),
            ),
          deleted = false,
        ),
      onCompleteTaskClicked = {},
      onGoToDetailsClicked = {},
      onMarkAsNA = {},
    )
  }
}

