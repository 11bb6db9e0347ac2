/*
 * Shows a camera QR scanner inside a Fragment and links a scanned code to one content item.
 * newInstance packs the item type, id and name into the fragment arguments. onCreateView reads
 * them back and registers the item with an activity-scoped NfcViewModel. It then builds a
 * ComposeView that requests the camera permission and shows the scanner only once access is
 * granted. Scanned codes and reset actions go to the view model, and closing pops the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view

import androidx.fragment.app.Fragment
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables.QrScannerScreen
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class QrScanFragment : Hilt_QrScanFragment() {

    /**
     * These are filled only from arguments in onCreateView; if arguments is null they stay unset,
     * and the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var contentNfcItemType: NfcItemType
    private lateinit var contentId: String
    private lateinit var contentName: String
    private lateinit var viewModel: NfcViewModel

    companion object {
        val TAG = QrScanFragment::class.simpleName
        private const val TYPE = "type"
        private const val CONTENT_ID = "contentId"
        private const val CONTENT_NAME = "contentName"

        fun newInstance(
            nfcItemType: NfcItemType,
            contentId: String,
            contentName: String
        ): QrScanFragment {
            val qrScanFragment = QrScanFragment()
            val args = Bundle()
            // The id and name are Strings stored with putSerializable, and onCreateView reads them
            // back with getString.
            args.putSerializable(TYPE, nfcItemType)
            args.putSerializable(CONTENT_ID, contentId)
            args.putSerializable(CONTENT_NAME, contentName)
            qrScanFragment.arguments = args
            return qrScanFragment
        }
    }

    /**
     * Only CHECKLIST gets a title built from contentName; for example, a checklist named "Door" is
     * formatted through checklist_item_name. Any other type shows the unknown string and ignores
     * contentName.
     */
    fun getContentName(nfcItemType: NfcItemType, contentName: String): String {
        return when (nfcItemType) {
            NfcItemType.CHECKLIST -> {
                getString(R.string.checklist_item_name, contentName)
            }
            else -> {
                getString(R.string.unknown)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        arguments?.let {
            // A missing or null TYPE makes this cast throw, while a missing id or name falls back
            // to an empty string.
            contentNfcItemType = it.getSerializable(TYPE) as NfcItemType
            contentId = it.getString(CONTENT_ID, "")
            contentName = it.getString(CONTENT_NAME, "")
        }

        // The view model is scoped to the activity, so it outlives this fragment's view and is
        // shared with the activity's other fragments. newItemToLink runs again each time the view
        // is recreated, and must come after the fields above are set.
        viewModel = ViewModelProvider(requireActivity())[NfcViewModel::class.java]
        viewModel.newItemToLink(contentNfcItemType, contentId)

        return ComposeView(requireContext()).apply {
            setContent {
                LorsavexTheme {
                    // The state starts from the current permission check, and remember keeps it
                    // across recompositions. Only the launcher callback changes it afterwards.
                    var permissionGranted by remember {
                        mutableStateOf(
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        )
                    }

                    val launcher = rememberLauncherForActivityResult(
                        contract = ActivityResultContracts.RequestPermission(),
                        onResult = { isGranted -> permissionGranted = isGranted }
                    )

                    // Ask for the camera permission once when the screen is first composed
                    LaunchedEffect(key1 = true) {
                        // This also runs when the permission is already held; the request then
                        // returns true without a dialog.
                        launcher.launch(Manifest.permission.CAMERA)
                    }
                    // Until the permission is granted, nothing is drawn inside the theme.
                    if (permissionGranted) {
                        Scaffold(
                            topBar = {
                                AlkToolbar(
                                    stringResource(R.string.qr_scanner),
                                    false,
                                    requireActivity(),
                                    requireView()
                                )
                            },
                        ) {
                            // The first lambda hands each scanned code to linkQrCode, and the
                            // second clears the link state through reset. Closing pops the parent
                            // back stack, which removes this fragment. The screen observes
                            // nfcLinkState to show the linking result.
                            QrScannerScreen(
                                getContentName(contentNfcItemType, contentName),
                                viewModel.nfcLinkState,
                                { code -> viewModel.linkQrCode(code) },
                                { viewModel.reset() },
                                onCloseClicked = { parentFragmentManager.popBackStack() },
                                modifier = Modifier.padding(it)
                            )
                        }
                    }
                }
            }
        }
    }
}
