package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.openUserPicker
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/** Wrapper around the compose [SelectableFormField] component. */
internal class EmployeeFieldContent(
  private val childFragmentManager: FragmentManager,
  private val viewModel: MomentManagementViewModel,
  private val isEdited: MutableState<Boolean>
) : @Composable ((Any?, Boolean) -> Unit) {

  @Composable
  override fun invoke(selectedInput: Any?, isEditDisabled: Boolean) {
    // Any non-String input, null included, becomes null here, so the field falls back to its
    // placeholder.
    val selected: String? = selectedInput as? String
    // Each click opens a picker limited to a single user, and the pick is handed to
    // UserSelectedAction together with the view model and the edited flag.
    SelectableFormField(
      text = selected,
      placeholder = stringResource(R.string.select_type_employee),
      semanticsLabel = "who",
      readOnly = false,
      onClick = {
        openUserPicker(
          fm = childFragmentManager,
          closeAfterSelection = true,
          onUserSelected = UserSelectedAction(viewModel, isEdited),
        )
      }
    )
  }
}
