/*
 * Hosts a ChipsAdapter, built and filled by the caller, in a bottom sheet's RecyclerView.
 * openChipsPicker builds the fragment with the adapter and shows it. The fragment attaches the
 * adapter in onViewCreated and detaches it in onDestroyView, so taps go to the adapter's own
 * onItemClicked. The adapter is only a constructor property, so a sheet the system recreates has
 * none and closes at once.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.ChipPickerBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet showing a list of chips to pick from
 */
class ChipsPickerBottomSheetFragment(
    val chipsAdapter: ChipsAdapter? = null,

    ) : BottomSheetDialogFragment() {

    private var _binding: ChipPickerBottomSheetBinding? = null

    /**
     * Valid only from onCreateView until onDestroyView clears _binding; any access outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // isCancelable lets the back button or a tap outside the sheet close it.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
        isCancelable = true
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // A sheet the system restores has lost the caller's chips and their callback, so it closes at once.
        if (savedInstanceState != null && chipsAdapter == null) dismiss()
        _binding = ChipPickerBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chipsList.layoutManager = LinearLayoutManager(context)
        binding.chipsList.adapter = chipsAdapter

    }

    override fun onDestroyView() {
        // Detaching first makes the RecyclerView drop its reference to the adapter, which outlives
        // the view as a fragment property.
        binding.chipsList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "UserPickerBottomSheetFragment"
    }


}

/**
 * Returns the shown sheet so the caller can dismiss it later.
 */
fun openChipsPicker(
    childFragmentManager: FragmentManager,
    chipsAdapter: ChipsAdapter
): BottomSheetDialogFragment {
    return ChipsPickerBottomSheetFragment(
        chipsAdapter,
    ).also {
        it.show(childFragmentManager, it.tag)
    }
}
