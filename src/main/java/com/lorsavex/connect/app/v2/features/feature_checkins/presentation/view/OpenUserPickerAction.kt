/*
 * Opens the user picker bottom sheet on the fragment's child fragment manager, with the ids
 * currently held in the shared Ref preselected. The picked user goes to UpdateEmployeeAction,
 * which passes it to the view model. The Ref is read on each click, so later changes to it are
 * seen.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.openUserPicker
import kotlin.jvm.internal.Ref

internal class OpenUserPickerAction(
    private val fragment: CheckinsCreateFragment,
    private val selectedUsersId: Ref.ObjectRef<List<String>>
): () -> Unit {
    override fun invoke() {
        openUserPicker(
            fm = fragment.childFragmentManager,
            // No checkboxes in this picker: one pick closes it (as the appraiser picker does).
            selectedUsers = selectedUsersId.element,
            selectedUsersObject = emptyList(),
            closeAfterSelection = true,
            filterSelf = false,
            onUserSelected = UpdateEmployeeAction(fragment = fragment)
        )
    }
}
