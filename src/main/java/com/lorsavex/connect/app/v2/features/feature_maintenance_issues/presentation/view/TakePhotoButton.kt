/*
 * Draws a full-width take-a-photo text button. The click handler reads the issue state at click
 * time, not at composition. It goes on only when the current issue has an attachment list whose
 * entries are all LORSAVEX or ATTACHED. It then hides the keyboard and hands the fragment a
 * callback that launches the CAMERA permission request.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.compose.buttons.AlkTextButton
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

private class TakePhotoButton(
	private val fragment: MaintenanceIssueDetailV2Fragment,
	private val issuesState: State<MaintenanceIssuesState>,
	private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		AlkTextButton(
			modifier = Modifier.fillMaxWidth(),
			icon = R.drawable.camera,
			text = stringResource(R.string.take_a_photo),
			onClick = {
				val currentIssue = issuesState.value.currentIssue
				val newList = currentIssue?.attachments
				if (newList?.all { it.status == File.Status.LORSAVEX || it.status == File.Status.ATTACHED } == true) {
					// Reached only when every attachment is LORSAVEX or ATTACHED. An empty list
					// passes; a null issue does not.
					fragment.hideKeyboard(fragment.requireView())
					// The lambda only requests the CAMERA permission; checkAndOpenCamera decides
					// whether and when it runs.
					fragment.checkAndOpenCamera { permissionLauncher.launch(Manifest.permission.CAMERA) }
				}
			}
		)
	}
}
