package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet

import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun openUserPicker(
    fm: FragmentManager,
    selectedUsers: List<String> = emptyList(),
    selectedUsersObject: List<User>? = emptyList(),
    closeAfterSelection: Boolean = false,
    filterSelf: Boolean? = false,
    onUserSelected: (User) -> Unit,
): BottomSheetDialogFragment {

    return UserPickerBottomSheetFragment(
        selectedUsers,
        selectedUsersObject!!,
        closeAfterSelection,
        filterSelf,
        onUserSelected

    ).also {
        it.show(fm, "UserPickerBottomSheetFragment")
    }
}
