/*
 * Builds a TagsPickerBottomSheetFragment from the given tags and optional callbacks and shows it
 * on the given manager. Nothing is returned, so the caller cannot dismiss it.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.tagsPickerBottomSheet

import android.view.View
import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.core.model.ChipData

fun openTagsPicker(
    childFragmentManager: FragmentManager,
    tagsList : List<ChipData>,
    onItemClicked: ((chip: ChipData, chipView: View) -> Unit)? = null,
    onTagCreated: ((colour: String, name: String) -> Unit)? = null

) {
    TagsPickerBottomSheetFragment(
        tagsList = tagsList,
        onItemClicked = onItemClicked,
        onTagCreated = onTagCreated

    ).also {
        it.show(childFragmentManager, it.tag)
    }
}
