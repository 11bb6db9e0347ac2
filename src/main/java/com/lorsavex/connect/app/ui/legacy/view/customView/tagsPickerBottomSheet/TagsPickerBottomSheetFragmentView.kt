/*
 * Builds a bottom sheet whose chip list is rebuilt from tagsList on every edit of the search
 * field, plus a nested alert dialog for creating a tag. onCreateView wires the field and the
 * create button, and showTags and openCreateTagDialog read the constructor's list and callbacks,
 * which live only as long as this instance. The binding exists only between onCreateView and
 * onDestroyView, so showTags does nothing outside that span. A chip tap or a create both end by
 * dismissing the sheet.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.tagsPickerBottomSheet

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.lorsavex.connect.app.core.model.ChipData
import com.lorsavex.connect.app.databinding.CreateTagDialogBinding
import com.lorsavex.connect.app.databinding.TagsPickerBottomSheetBinding

/**
 * A sheet listing the tags as chips, narrowed by the text typed above them. Tapping a chip hands it
 * to onItemClicked and closes the sheet; "create" opens a dialog to name a new tag (the typed text)
 * and pick its colour, handed to onTagCreated as "#RRGGBB" and the name.
 */
class TagsPickerBottomSheetFragment(
    private val tagsList: List<ChipData> = emptyList(),
    private val onItemClicked: ((chip: ChipData, chipView: View) -> Unit)? = null,
    private val onTagCreated: ((colour: String, name: String) -> Unit)? = null,
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; showTags reads it through a null check so a
     * text change that lands after the view is gone is ignored.
     */
    private var _binding: TagsPickerBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A sheet the system restores has lost the caller's tags and callbacks, so it closes at once.
        if (savedInstanceState != null && onItemClicked == null) dismiss()
        val binding = TagsPickerBottomSheetBinding.inflate(inflater, container, false)
        _binding = binding
        // An empty query matches every name, because contains("") is true, so the sheet opens with
        // every tag shown.
        showTags("")
        binding.editText.doAfterTextChanged { showTags(it?.toString().orEmpty()) }
        // The typed search text becomes the new tag's name, so a search that finds nothing can be
        // turned straight into a tag.
        binding.createTagButton.setOnClickListener { openCreateTagDialog(binding.editText.text?.toString().orEmpty()) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so showTags stops reaching views the sheet no longer shows.
        _binding = null
    }

    private fun showTags(query: String) {
        val group = _binding?.chipsGroup ?: return
        // Clearing first keeps each keystroke from appending a second copy of the chips.
        group.removeAllViews()
        // A case-insensitive substring test: the query "vip" keeps "VIP guest" and drops "Guest";
        // a tag with a null name counts as "" and so shows only while the query is empty.
        tagsList.filter { it.name.orEmpty().contains(query, ignoreCase = true) }.forEach { data ->
            val chip = Chip(requireContext())
            chip.text = data.name
            data.colour?.let { chip.chipBackgroundColor = it }
            chip.setOnClickListener { view ->
                onItemClicked?.invoke(data, view)
                dismiss()
            }
            group.addView(chip)
        }
    }

    private fun openCreateTagDialog(name: String) {
        val dialogBinding = CreateTagDialogBinding.inflate(layoutInflater)
        var colour: Int? = null
        dialogBinding.chip.text = name
        val cards: List<CardView> = listOf(
            dialogBinding.crmTag1, dialogBinding.crmTag2, dialogBinding.crmTag3, dialogBinding.crmTag4,
            dialogBinding.crmTag5, dialogBinding.crmTag6, dialogBinding.crmTag7, dialogBinding.crmTag8,
            dialogBinding.crmTag9, dialogBinding.crmTag10, dialogBinding.crmTag11, dialogBinding.crmTag12,
        )
        cards.forEach { card ->
            card.setOnClickListener {
                // The chosen colour is the tapped card's own background, so the twelve cards in
                // the layout define the palette, and the preview chip takes it at once.
                colour = card.cardBackgroundColor.defaultColor
                dialogBinding.chip.chipBackgroundColor = ColorStateList.valueOf(colour!!)
            }
        }
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.cancelTagButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.createTagButton.setOnClickListener {
            // With no card tapped the first card's colour is used.
            val picked = colour ?: cards.first().cardBackgroundColor.defaultColor
            // The mask drops the alpha byte and %06X pads to six hex digits, so an opaque colour
            // whose RGB part is 0x00FF00 becomes "#00FF00". A blank name creates nothing but still
            // closes both the dialog and the sheet.
            if (name.isNotBlank()) onTagCreated?.invoke(String.format("#%06X", 0xFFFFFF and picked), name)
            dialog.dismiss()
            dismiss()
        }
        dialog.show()
    }
}
