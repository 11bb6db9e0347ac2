/*
 * Shows a bottom sheet where the user picks one notification kind as a filter for the host
 * NotificationsFragment. The host supplies two value holders: typeStatusCompare holds the pending
 * choice that each row tap edits, and typeStatus holds the applied filter. Rows read and write the
 * pending choice. The apply button copies the pending choice into typeStatus, runs the callback
 * and closes the sheet. The host and callback must be set through newInstance(fragment, callback)
 * before showing; without them no row shows as selected and taps change nothing.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.camelCase
import com.lorsavex.connect.app.databinding.FragmentNotificationsTypeFilterBinding
import com.lorsavex.connect.app.graphql.type.NotificationKindEnum
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.FilterItemRadioButton
import com.lorsavex.connect.app.ui.legacy.compose.ModalTopBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationsTypeFilterFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentNotificationsTypeFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Runs after typeStatus has been updated by the apply button, just before the sheet closes.
     */
    @JvmField
    var callback: (() -> Unit)? = null
    /**
     * Host whose typeStatus and typeStatusCompare this sheet reads and writes; it is null when the
     * sheet is created through the no-argument newInstance.
     */
    @JvmField
    var context: NotificationsFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog, which builds the dialog with the
        // theme chosen here. The transparent theme lets the rounded white Box below show as the
        // visible sheet.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)

        // Back press or a tap outside closes the sheet without applying anything. typeStatus stays
        // unchanged, while the pending choice stays as edited.
        setCancelable(true)

        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsTypeFilterBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // object lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet restored by the system has lost its callback and fragment, so it closes.
        if (savedInstanceState != null && context == null) {
            dismiss()
            return
        }
        binding.composeView.apply {
            setContent {
                LorsavexTheme {
                    // Only the top corners are rounded, and the white background is clipped to
                    // that shape.
                    Box(
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                            .background(Color.White),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            ModalTopBar(
                                title = stringResource(id = R.string.notifications_read_status)
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(
                                        height = dimensionResource(
                                            id = R.dimen.spacing_s
                                        )
                                    )
                            )
                            LazyColumn {
                                // The count includes $UNKNOWN. Its slot still exists but renders
                                // nothing because of the check below, so each index maps straight
                                // into values().
                                items(
                                    count = NotificationKindEnum.values().size
                                ) {
                                    if (NotificationKindEnum.values()[it] != NotificationKindEnum.`$UNKNOWN`) {
                                        // The label replaces underscores with spaces before
                                        // camelCase(), so a name like A_B first becomes "A B". A
                                        // row shows as selected when it equals the pending choice;
                                        // with a null host no row matches.
                                        FilterItemRadioButton(
                                            title = (NotificationKindEnum.values()[it].name.replace(
                                                "_",
                                                " "
                                            ))
                                                .camelCase(),
                                            statusSelected = this@NotificationsTypeFilterFragment.context?.typeStatusCompare?.value == NotificationKindEnum.values()[it],
                                            onClick = {
                                                // Tapping the already selected kind clears the selection
                                                this@NotificationsTypeFilterFragment.context?.typeStatusCompare?.value =
                                                    if (this@NotificationsTypeFilterFragment.context?.typeStatusCompare?.value == NotificationKindEnum.values()[it])
                                                        null
                                                    else NotificationKindEnum.values()[it]
                                            }
                                        )
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(6.dp))
                            // Enabled only when the pending choice differs from the applied one,
                            // for example applied null and pending a kind. With no host both sides
                            // are null, so the button stays disabled.
                            AlkButton(
                                text = getString(R.string.notifications_apply_filter),
                                enabled = (
                                        this@NotificationsTypeFilterFragment.context?.typeStatus?.value != this@NotificationsTypeFilterFragment.context?.typeStatusCompare?.value
                                        ),
                                modifier = Modifier.padding(
                                    horizontal = dimensionResource(
                                        id = R.dimen.textinputs
                                    )
                                )
                            ) {
                                // The filter is applied before the callback runs, so the callback
                                // reads the new typeStatus; dismiss comes last.
                                this@NotificationsTypeFilterFragment.context?.typeStatus?.value = this@NotificationsTypeFilterFragment.context?.typeStatusCompare?.value
                                callback?.let { it() }
                                dismiss()
                            }
                            Spacer(
                                modifier = Modifier
                                    .height(
                                        height = dimensionResource(
                                            id = R.dimen.spacing_m
                                        )
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Simple class name, available as a tag when showing the sheet through a FragmentManager.
         */
        val TAG = NotificationsTypeFilterFragment::class.simpleName

        /**
         * Builds a sheet with no host or callback.
         */
        fun newInstance(): BottomSheetDialogFragment {
            return NotificationsTypeFilterFragment()
        }

        fun newInstance(contextNotificationsFragment: NotificationsFragment, onApplyFilter: () -> Unit): BottomSheetDialogFragment {
            // The host and callback live only in plain fields, not in the arguments Bundle, so
            // they are absent when the system recreates the fragment.
            val fragment = NotificationsTypeFilterFragment()
            fragment.callback = onApplyFilter
            fragment.context = contextNotificationsFragment
            return fragment;
        }
    }

}
