package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view

import androidx.fragment.app.DialogFragment
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view.ModalNfcOfflineTag
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class NfcOfflineReads(
    private val onDetailsNavigation: ((NfcItemType, String) -> Unit)? = null,
    private val onSaved: (() -> Unit)? = null
): Hilt_NfcOfflineReads() {

    private var savedNotified = false

    private fun notifySaved() {
        if (savedNotified) return
        savedNotified = true
        onSaved?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedNotified = false
        // Cancelable, so back press or an outside tap also dismisses and reaches onDismiss, which
        // calls onSaved.
        isCancelable = true
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
            // A dialog the system restores has lost its callbacks, so it closes at once.
            if (savedInstanceState != null && onSaved == null) dismiss()
            val view = ComposeView(requireContext()).apply{
                setContent {
                    ModalNfcOfflineTag(
                        onProcessFinished = {
                            notifySaved()
                        },
                        navigateToDetails = { nfcItemType, sn ->
                            onDetailsNavigation?.invoke(nfcItemType, sn)
                        }
                    )
                }
            }
            return view
    }

    /**
     * onSaved runs on dismissal of the dialog, whatever closed it, unless it already ran
     * when the process finished, or the dialog is only torn down with its stopped activity (a
     * rotation), whose fragments can no longer change.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!isStateSaved) notifySaved()
        super.onDismiss(dialog)
    }

}
