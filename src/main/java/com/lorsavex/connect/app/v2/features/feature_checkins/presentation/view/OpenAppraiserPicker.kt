/*
 * Opens the user picker bottom sheet in the fragment's child fragment manager, with both lists
 * empty, and sends the chosen user to AppraiserPicked.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.openUserPicker
import kotlin.collections.emptyList

internal class OpenAppraiserPicker(
    private val fragment: CheckinsCreateFragment,
) : Function0<Unit>
{
    override fun invoke() {
        openUserPicker(
            fragment.childFragmentManager,
            emptyList(),
            emptyList(),
            true,
            false,
            onUserSelected = AppraiserPicked(fragment),
        )
    }
}
