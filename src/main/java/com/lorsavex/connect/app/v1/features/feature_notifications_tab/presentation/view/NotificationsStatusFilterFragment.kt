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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.lorsavex.connect.app.databinding.FragmentNotificationsStatusFilterBinding
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.FilterItemRadioButton
import com.lorsavex.connect.app.ui.legacy.compose.ModalTopBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationsStatusFilterFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG = NotificationsStatusFilterFragment::class.simpleName

        fun newInstance(): BottomSheetDialogFragment = NotificationsStatusFilterFragment()

        /**
         * callback and context are stored as plain fields, not in the arguments Bundle, so a
         * fragment recreated by the system has both null and closes itself in onViewCreated.
         */
        fun newInstance(contextNotificationsFragment: NotificationsFragment, onApplyFilter: () -> Unit): BottomSheetDialogFragment {
            val newFilterFragment = NotificationsStatusFilterFragment()
            newFilterFragment.callback = onApplyFilter
            newFilterFragment.context = contextNotificationsFragment
            return newFilterFragment
        }

    }

    private var _binding: FragmentNotificationsStatusFilterBinding? = null
    /**
     * Valid only from onCreateView onward. Accessing it before the view is inflated throws.
     */
    private val binding get() = _binding!!

    private var callback:(() -> Unit)? = null
    /**
     * Inside this class, context means this field, not the Fragment's Android Context. It holds
     * the parent notifications screen whose state this sheet edits.
     */
    private var context: NotificationsFragment? = null
    private lateinit var readStatus: ReadStatusEnum
    private lateinit var readStatusCompare: ReadStatusEnum

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the transparent
        // frameless theme is not applied.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
        isCancelable = true
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsStatusFilterBinding.inflate(inflater, container, false)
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
        binding.composeView.apply {
            setContent {
                LorsavexTheme {
                    Box(
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 0.dp
                                )
                            )
                            .background(Color.White),
                        contentAlignment = Alignment.TopStart,
                        content = {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                ModalTopBar(stringResource(R.string.notifications_read_status))
                                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_s)))
                                // Tapping the already selected status clears the selection
                                FilterItemRadioButton(
                                    "ALL".lowercase()
                                        .capitalize(),
                                    this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value == ReadStatusEnum.ALL
                                ) {
                                    // readStatusCompare holds the pending choice. readStatus
                                    // changes only when Apply is pressed, so closing the sheet
                                    // without Apply leaves the applied filter unchanged.
                                    if (this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value == ReadStatusEnum.ALL){
                                        this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value = ReadStatusEnum.NULL
                                    }
                                    else this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value = ReadStatusEnum.ALL
                                }
                                // Labels are lowercased and then capitalized, so "UNREAD" is shown
                                // as "Unread".
                                FilterItemRadioButton(
                                    "READ".lowercase()
                                        .capitalize(),
                                    this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value == ReadStatusEnum.READ
                                ) {
                                    if (this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value == ReadStatusEnum.READ){
                                        this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value = ReadStatusEnum.NULL
                                    }
                                    else this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value = ReadStatusEnum.READ
                                }
                                FilterItemRadioButton(
                                    "UNREAD".lowercase()
                                        .capitalize(),
                                    this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value == ReadStatusEnum.UNREAD
                                ) {
                                    if (this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value == ReadStatusEnum.UNREAD){
                                        this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value = ReadStatusEnum.NULL
                                    }
                                    else this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value = ReadStatusEnum.UNREAD
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                // Apply is enabled only while the pending choice differs from the
                                // applied status. With a null context both sides are null, so it
                                // stays disabled.
                                AlkButton(
                                    text = getString(R.string.notifications_apply_filter),
                                    enabled = this@NotificationsStatusFilterFragment.context?.readStatus?.value != this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value,
                                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.textinputs))
                                ) {
                                    // Copy the pending choice into the applied status before
                                    // invoking callback, so the callback already sees the new
                                    // value; dismiss comes last.
                                    this@NotificationsStatusFilterFragment.context?.readStatus?.let {
                                        it.value = this@NotificationsStatusFilterFragment.context?.readStatusCompare?.value!!
                                    }
                                    callback?.invoke()
                                    dismiss()
                                }
                                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_m)))
                            }
                        }
                    )
                }
            }
        }
    }

}
