/*
 * Shows a bottom sheet that links a scanned NFC tag either to a content item (type plus content
 * id) or to an identity, then shows the result and reports it to the caller when the sheet closes.
 * A factory stores its inputs in the fragment arguments, and onCreateView reads them back into
 * fields. It then primes the activity-scoped NfcViewModel and builds a Compose UI whose screens
 * follow nfcLinkState. When the sheet is dismissed, the final succeed flag from that same state
 * goes to the constructor callback.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistState
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables.NfcTagReadScreen
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables.NfcNotCompatible
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables.NfcOffScreen
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NfcLinkBottomSheet(private val onDismiss: ((success: Boolean) -> Unit)? = null) : Hilt_NfcLinkBottomSheet() {
    companion object {
        /**
         * simpleName can be null, so TAG is a nullable String.
         */
        val TAG = NfcLinkBottomSheet::class.simpleName
        private const val TYPE = "type"
        private const val CONTENT_ID = "contentId"
        private const val CONTENT_NAME = "contentName"
        private const val IDENTITY_ID = "identityId"

        /**
         * Content variant, which stores type, id and name. The ids go in through putSerializable
         * but are read back with getString; this works because the stored objects are Strings.
         * IDENTITY_ID is left unset, so identityId later reads as "".
         */
        fun newInstance(
            nfcItemType: NfcItemType,
            contentId: String,
            contentName: String,
            onDismiss: (success: Boolean) -> Unit,
        ): NfcLinkBottomSheet {
            return NfcLinkBottomSheet(onDismiss).apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE, nfcItemType)
                    putSerializable(CONTENT_ID, contentId)
                    putSerializable(CONTENT_NAME, contentName)
                }
            }
        }

        /**
         * Identity variant. CONTENT_ID and CONTENT_NAME are left unset, so onCreateView reads both
         * as "" and takes the identity branch, and the success body is formatted with an empty
         * name.
         */
        fun newInstance(
            nfcItemType: NfcItemType,
            identityId: String,
            onDismiss: (success: Boolean) -> Unit,
        ): NfcLinkBottomSheet {
            return NfcLinkBottomSheet(onDismiss).apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE, nfcItemType)
                    putSerializable(IDENTITY_ID, identityId)
                }
            }
        }
    }

    /**
     * These lateinit fields are only set when arguments exist, so the sheet must be built through
     * newInstance. Without arguments, reading contentId in onCreateView throws.
     */
    private lateinit var contentNfcItemType: NfcItemType
    private lateinit var contentId: String
    private lateinit var identityId: String
    lateinit var contentName: String
    private lateinit var viewModel: NfcViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Lets back presses and taps outside close the sheet, which also runs the onDismiss
        // override and reports the result. The dialog itself is the unchanged default from the
        // base class.
        isCancelable = true

        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        arguments?.let {
            // TYPE must be present. A missing value casts null to a non-null type and throws.
            contentNfcItemType = it.getSerializable(TYPE) as NfcItemType
            contentId = it.getString(CONTENT_ID, "")
            contentName = it.getString(CONTENT_NAME, "")
            identityId = it.getString(IDENTITY_ID, "")
        }

        // The ViewModel is taken from the activity's store rather than the fragment's. The sheet
        // therefore shares one instance with the rest of that activity, and the state read in
        // onDismiss is the state the screens showed.
        viewModel = ViewModelProvider(requireActivity()).get(NfcViewModel::class.java)
        // A sheet the system restores has lost its callback and the host no longer routes tags to
        // it, so it closes at once.
        if (savedInstanceState != null && onDismiss == null) dismiss()

        // Without a content id the sheet only links the tag to an identity
        if (contentId != "") {
            // The content path hands the item type and id to the ViewModel. It does not touch
            // succeed or tagIdentity here.
            viewModel.newItemToLink(contentNfcItemType, contentId)
        } else {
            // The identity path clears any earlier success first, so a previous link does not show
            // as an immediate success. It then records which identity the next tag goes to.
            viewModel.nfcLinkState.succeed = false
            viewModel.tagIdentity = identityId
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not on
            // detach, so it follows the fragment view's lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                when {
                    // isNfcAvailable() is compared with true and false explicitly. Any other
                    // result, such as null, falls through to NfcNotCompatible.
                    isNfcAvailable() == true -> {
                        val nfcLinkState = viewModel.nfcLinkState
                        // This runs once each time succeed becomes true, not on every composition
                        // pass.
                        if (nfcLinkState.succeed) {
                            // The Unit key means the effect does not restart while it stays in
                            // composition. It posts a ChecklistState.Updated event on the
                            // application's bus; the cast of getContext() throws if the context is
                            // not a LorsavexApplication.
                            LaunchedEffect(Unit) {
                                (LorsavexApplication.getContext() as LorsavexApplication).bus()
                                    .send(ChecklistState.Updated())
                            }
                        }
                        // Invisible text that reads the refresh tick of the state
                        Text(
                            text = "${nfcLinkState.tickRefresh}",
                            fontSize = 1.sp,
                            color = Color.Transparent,
                        )
                        // The result dialog appears only while showAlert is set. Its icon, tint,
                        // title and body are each chosen by succeed: success_filled, v3_success
                        // and the linked texts, or ic_cancel, v3_error and the failure texts.
                        if (nfcLinkState.showAlert) {
                            // A back press or outside tap on this dialog closes the whole sheet,
                            // not just the dialog. That in turn reports succeed through the
                            // callback.
                            Dialog(
                                onDismissRequest = { this@NfcLinkBottomSheet.dismiss() },
                                properties = DialogProperties(
                                    usePlatformDefaultWidth = true,
                                ),
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            color = Color.White,
                                            shape = RoundedCornerShape(16.dp),
                                        ),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    Column(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 16.dp),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Image(
                                                modifier = Modifier.size(40.dp),
                                                painter = painterResource(
                                                    id = if (nfcLinkState.succeed) {
                                                        R.drawable.success_filled
                                                    } else {
                                                        R.drawable.ic_cancel
                                                    },
                                                ),
                                                contentDescription = "image",
                                                colorFilter = ColorFilter.tint(
                                                    colorResource(
                                                        id = if (nfcLinkState.succeed) {
                                                            R.color.v3_success
                                                        } else {
                                                            R.color.v3_error
                                                        },
                                                    ),
                                                ),
                                            )
                                        }

                                        Spacer(modifier = Modifier.height(16.dp))

                                        Text(
                                            text = stringResource(
                                                id = if (nfcLinkState.succeed) {
                                                    R.string.tag_linked_successfully
                                                } else {
                                                    R.string.tag_linked_failed
                                                },
                                            ),
                                            color = colorResource(R.color.v3_black),
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(700),
                                            fontFamily = openSansFamily,
                                        )

                                        Spacer(modifier = Modifier.height(16.dp))

                                        Text(
                                            text = if (nfcLinkState.succeed) {
                                                // On success the body is formatted with contentName.
                                                // For an identity link this is "", so the message is
                                                // built with an empty name.
                                                stringResource(
                                                    R.string.tag_linked_checklist,
                                                    contentName,
                                                )
                                            } else {
                                                stringResource(R.string.tag_not_linked_body)
                                            },
                                            color = colorResource(R.color.v3_grey_10),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = openSansFamily,
                                        )

                                        Spacer(modifier = Modifier.height(16.dp))

                                        Text(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .align(Alignment.CenterHorizontally)
                                                .clickable {
                                                    // Close also dismisses the fragment itself, so the
                                                    // caller hears the result at once.
                                                    this@NfcLinkBottomSheet.dismiss()
                                                },
                                            text = stringResource(id = R.string.close),
                                            color = colorResource(R.color.v3_blue_06),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(600),
                                            fontFamily = openSansFamily,
                                            textAlign = TextAlign.Center,
                                        )
                                        Spacer(modifier = Modifier.height(16.dp))
                                    }
                                }
                            }
                        }
                        // The reader screen stays up while linking has not succeeded, or while an
                        // error is set. For example, succeed=false shows it, succeed=true with
                        // error=null hides it and leaves only the alert, and succeed=true with an
                        // error still shows it.
                        if (!nfcLinkState.succeed || nfcLinkState.error != null) {
                            // The unqualified dismiss() here resolves to the fragment's dismiss,
                            // just like the qualified calls in the dialog.
                            NfcTagReadScreen { dismiss() }
                        }
                    }

                    isNfcAvailable() == false -> {
                        // Shown when isNfcAvailable() returns exactly false.
                        NfcOffScreen()
                    }

                    else -> {
                        NfcNotCompatible()
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, then the callback gets whatever succeed holds at that
        // moment. A sheet closed before any tag was linked reports false, and a restored sheet
        // with no callback reports nothing.
        super.onDismiss(dialog)
        val nfcLinkState = viewModel.nfcLinkState
        onDismiss?.invoke(nfcLinkState.succeed)
    }
}
