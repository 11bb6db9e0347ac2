/*
 * Shows a bottom sheet whose Compose content lets the user pick one archive status for the
 * notifications list and then apply it. The sheet works on two values owned by the host
 * NotificationsFragment: archiveStatusCompare holds the pending choice that the radio buttons
 * edit, and archiveStatus holds the applied filter. The apply button copies the pending choice
 * into the applied value, runs the host's callback and closes the sheet. Both values are reached
 * through the context field, so the sheet has nothing to edit until newInstance with a fragment
 * has set that field.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentNotificationsArchiveFilterBinding
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.FilterItemRadioButton
import com.lorsavex.connect.app.ui.legacy.compose.ModalTopBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationsArchiveFilterFragment : BottomSheetDialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. It is cleared there so
     * the sheet does not keep the destroyed view.
     */
    private var _binding: FragmentNotificationsArchiveFilterBinding? = null
    /**
     * Non-null shortcut to the binding. It throws if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Called after the applied filter changes, before the sheet is dismissed.
     */
    @JvmField
    var callback: (() -> Unit)? = null
    @JvmField
    var context: NotificationsFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog so that the dialog it builds uses the
        // frameless transparent theme.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
        isCancelable = true
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationsArchiveFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet restored by the system has lost its callback and fragment, so it closes.
        if (savedInstanceState != null && context == null) {
            dismiss()
            return
        }
        // The whole sheet is drawn in Compose inside the ComposeView from the inflated layout.
        binding.composeView.setContent {
            LorsavexTheme {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ModalTopBar(stringResource(R.string.notifications_archived_status))

                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_s)))

                        // Title works out as "all" → "All". Each radio button is marked selected
                        // only when the pending value equals its status. With no host set, none is
                        // selected and taps change nothing.
                        FilterItemRadioButton(
                            "ALL".lowercase().capitalize(),
                            context?.archiveStatusCompare?.value == ArchiveStatusEnum.ALL
                        ) {
                            // Toggle behavior: if already selected, set to NULL; otherwise select ALL
                            if (context?.archiveStatusCompare?.value == ArchiveStatusEnum.ALL) {
                                // For example, if ALL is pending and is tapped again, the pending
                                // value becomes NULL, which clears the choice.
                                context?.archiveStatusCompare?.value = ArchiveStatusEnum.NULL
                            } else {
                                context?.archiveStatusCompare?.value = ArchiveStatusEnum.ALL
                            }
                        }
                        FilterItemRadioButton(
                            title = "ARCHIVED".lowercase().capitalize(),
                            statusSelected = context?.archiveStatusCompare?.value == ArchiveStatusEnum.ARCHIVED,
                        ) {
                            // Toggle behavior: if already selected, set to NULL; otherwise select ARCHIVED
                            if (context?.archiveStatusCompare?.value == ArchiveStatusEnum.ARCHIVED) {
                                context?.archiveStatusCompare?.value = ArchiveStatusEnum.NULL
                            } else {
                                context?.archiveStatusCompare?.value = ArchiveStatusEnum.ARCHIVED
                            }
                        }

                        // Not Archived
                        FilterItemRadioButton(
                            title = "NOT_ARCHIVED".replace("_", " ").lowercase().capitalize(),
                            statusSelected = context?.archiveStatusCompare?.value == ArchiveStatusEnum.NOT_ARCHIVED,
                        ) {
                            // Toggle behavior: if already selected, set to NULL; otherwise select NOT_ARCHIVED
                            if (context?.archiveStatusCompare?.value == ArchiveStatusEnum.NOT_ARCHIVED) {
                                context?.archiveStatusCompare?.value = ArchiveStatusEnum.NULL
                            } else {
                                context?.archiveStatusCompare?.value = ArchiveStatusEnum.NOT_ARCHIVED
                            }
                        }



                        Spacer(modifier = Modifier.height(6.dp))

                        // Enabled only while the pending choice differs from the applied one. For
                        // example, if ARCHIVED is applied and the user taps Archived again,
                        // pending becomes NULL, the two differ, and the button turns on. With no
                        // host, both sides are null and the button stays off.
                        AlkButton(
                            text = getString(R.string.notifications_apply_filter),
                            enabled = context?.archiveStatus?.value != context?.archiveStatusCompare?.value,
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.textinputs)),
                        ) {
                            // The filter is committed here, before the callback, so the host reads
                            // the new value when the callback runs.
                            context?.archiveStatus?.value = context?.archiveStatusCompare?.value!!
                            callback?.invoke()
                            dismiss()

                        }

                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_m)))
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Creates a sheet with no host or callback. Its radio buttons do nothing and its apply
         * button stays disabled.
         */
        fun newInstance( ): BottomSheetDialogFragment {
            return NotificationsArchiveFilterFragment()
        }

        /**
         * Creates a sheet bound to a host fragment and the action to run once a new filter is
         * applied.
         */
        fun newInstance(
            contextNotificationsFragment: NotificationsFragment,
            onApplyFilter: () -> Unit
        ): BottomSheetDialogFragment {
            return NotificationsArchiveFilterFragment().apply {
                callback = onApplyFilter
                context = contextNotificationsFragment
            }
        }

        /**
         * Nullable because simpleName may be null.
         */
        val TAG: String? = NotificationsArchiveFilterFragment::class.simpleName
    }
}
