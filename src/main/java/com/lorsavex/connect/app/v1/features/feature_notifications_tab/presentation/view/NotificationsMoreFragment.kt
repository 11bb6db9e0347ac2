/*
 * Shows a bottom sheet where the user picks one of two archive actions for notifications and then
 * applies it. The sheet keeps no selection of its own: it reads and writes two values held by the
 * NotificationsFragment handed to newInstance. `moreStatusCompare` holds the pending choice while
 * the sheet is open, and `moreStatus` holds the applied one. Tapping an option toggles the pending
 * value, and the apply button copies pending into applied, runs `callback`, then closes the sheet.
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
import androidx.fragment.app.DialogFragment

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentNotificationsArchiveFilterBinding
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.FilterItemRadioButton
import com.lorsavex.connect.app.ui.legacy.compose.ModalTopBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationsMoreFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Kotlin's `simpleName` is nullable, so this tag has type `String?`.
         */
        val TAG = NotificationsMoreFragment::class.simpleName
        /**
         * With this factory, `callback` and `contextNotificationsFragment` stay null. Both option
         * rows then show unselected and their taps change nothing. The apply button compares null
         * with null, so it stays disabled.
         */
        fun newInstance(): BottomSheetDialogFragment {
            return NotificationsMoreFragment()
        }

        /**
         * Both fields are set straight on the instance rather than through an arguments Bundle.
         * They are therefore lost when the system recreates the fragment, which is why
         * `onViewCreated` checks for a restore.
         */
        fun newInstance(
            contextNotificationsFragment: NotificationsFragment,
            onApplyFilter: () -> Unit,
        ): BottomSheetDialogFragment {
            val fragment = NotificationsMoreFragment()
            fragment.callback = onApplyFilter
            fragment.contextNotificationsFragment = contextNotificationsFragment
            return fragment
        }
    }

    private var _binding: FragmentNotificationsArchiveFilterBinding? = null

    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window hits
     * the `!!` on a null `_binding` and throws.
     */
    private val binding get() = _binding!!

    var callback: (() -> Unit)? = null
    var contextNotificationsFragment: NotificationsFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `setStyle` runs before `super.onCreateDialog` so the created dialog picks up the style.
        // With no frame and a transparent theme, the rounded white Box below is the only visible
        // background.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
        setCancelable(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // `attachToParent` is false because the fragment framework attaches the returned root
        // itself.
        _binding = FragmentNotificationsArchiveFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here drops the reference to the destroyed view while the fragment
        // instance may live on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A sheet restored by the system has lost its callback and fragment, so it closes.
        if (savedInstanceState != null && contextNotificationsFragment == null) {
            // Returning skips building Compose content for a sheet that is already closing.
            dismiss()
            return
        }
        // Each read of the `.value` fields below happens inside this composition, so what is shown
        // depends on those values at the time this content is composed.
        binding.composeView.setContent {
            LorsavexTheme(darkTheme = false) {
                Box(
                    modifier =
                        Modifier
                            .clip(
                                shape =
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp,
                                    ),
                            )
                            .background(Color.White),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            ModalTopBar(stringResource(R.string.notifications))

                            Spacer(
                                Modifier
                                    .height(dimensionResource(R.dimen.spacing_s)),
                            )

                            // Tapping toggles the pending choice. If it is ARCHIVE_ALL, it becomes
                            // NULL; if it is NULL or ARCHIVE_OLDER_ONE_MONTH, it becomes
                            // ARCHIVE_ALL. So at most one of the two rows is selected at a time.
                            FilterItemRadioButton(
                                title = stringResource(R.string.archive_all),
                                onClick = {
                                    if (contextNotificationsFragment?.moreStatusCompare?.value == NotificationMoreEnum.ARCHIVE_ALL) {
                                        contextNotificationsFragment?.moreStatusCompare?.value =
                                            NotificationMoreEnum.NULL
                                    } else {
                                        contextNotificationsFragment?.moreStatusCompare?.value =
                                            NotificationMoreEnum.ARCHIVE_ALL
                                    }
                                },
                                statusSelected =
                                    contextNotificationsFragment?.moreStatusCompare?.value == NotificationMoreEnum.ARCHIVE_ALL,
                            )

                            // This row follows the same toggle rule for ARCHIVE_OLDER_ONE_MONTH.
                            // Choosing it while ARCHIVE_ALL is pending replaces that choice
                            // instead of adding to it.
                            FilterItemRadioButton(
                                title = stringResource(R.string.archive_month_old),
                                onClick = {
                                    if (contextNotificationsFragment?.moreStatusCompare?.value == NotificationMoreEnum.ARCHIVE_OLDER_ONE_MONTH) {
                                        contextNotificationsFragment?.moreStatusCompare?.value =
                                            NotificationMoreEnum.NULL
                                    } else {
                                        contextNotificationsFragment?.moreStatusCompare?.value =
                                            NotificationMoreEnum.ARCHIVE_OLDER_ONE_MONTH
                                    }
                                },
                                statusSelected =
                                    contextNotificationsFragment?.moreStatusCompare?.value == NotificationMoreEnum.ARCHIVE_OLDER_ONE_MONTH,
                            )


                            Spacer(
                                Modifier
                                    .height(6.dp),
                            )

                            // The button is enabled only while the pending choice differs from the
                            // applied one. For example, with ARCHIVE_ALL applied and NULL pending,
                            // it is enabled, and tapping it sets the applied value to NULL. If the
                            // user re-selects the applied option, the button disables again.
                            AlkButton(
                                text = getString(R.string.notifications_apply_filter),
                                enabled =
                                    contextNotificationsFragment?.moreStatus?.value != contextNotificationsFragment?.moreStatusCompare?.value,
                                modifier =
                                    Modifier
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.textinputs),
                                        ),
                                onClick = {
                                    contextNotificationsFragment?.moreStatus?.value =
                                        contextNotificationsFragment?.moreStatusCompare?.value!!
                                    this@NotificationsMoreFragment.callback?.invoke()

                                    this@NotificationsMoreFragment.dismiss()
                                },
                            )

                            // Bottom spacing keeps the button clear of the sheet's lower edge.
                            Spacer(
                                Modifier
                                    .height(dimensionResource(R.dimen.spacing_m)),
                            )
                        }
                    },
                )
            }
        }
    }
}
