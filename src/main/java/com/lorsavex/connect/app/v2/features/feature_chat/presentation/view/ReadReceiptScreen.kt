/*
 * Shows the read receipt list as a Compose screen under a top bar titled with the info string,
 * with a back button that forwards to the activity's back handling. The ChatViewModel is fetched
 * from the hosting activity, so this screen and anything else asking that activity for it get the
 * same instance and chat state. Failure side effects from that view model show an error box on the
 * host activity while the screen is composed.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.databinding.FragmentCheckinsBinding
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.ReadReceiptList
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

class ReadReceiptScreen : BaseVMFragment<FragmentCheckinsBinding, ChatViewModel>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCheckinsBinding = FragmentCheckinsBinding.inflate(inflater, container, false)

    /**
     * Scoping to requireActivity() rather than the fragment keeps the view model alive across
     * fragment replacement and ties it to the activity's lifecycle. This requires the fragment to
     * be attached when it is called.
     */
    override fun provideViewModel(): ChatViewModel =
        ViewModelProvider(requireActivity())[ChatViewModel::class.java]

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class still runs its own view setup here, but its returned view is dropped. The
        // ComposeView built below is what the fragment actually displays.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                val sharedAppState by LorsavexKotlinApp.sharedViewModel.sharedState.collectAsState()
                val chatAppState by viewModel.chatState.collectAsState()
                // SingleEventEffect consumes each side effect once. Success needs no visible
                // reaction, so only failures reach the user.
                SingleEventEffect(viewModel.sideEffectFlow) { sideEffect ->
                    when (sideEffect) {
                        is SideEffect.OperationSuccess -> {

                        }

                        is SideEffect.OperationFailure -> {
                            (requireActivity() as? MainTabActivity)?.let {
                                // The error box appears only when the host is a MainTabActivity;
                                // under any other activity the failure is silently dropped. A null
                                // message falls back to the please_try_again text.
                                it.showErrorBox(
                                    getString(R.string.error), sideEffect.message
                                        ?: requireActivity().getString(
                                            R.string.please_try_again
                                        )
                                )
                            }
                        }
                    }
                }

                LorsavexTheme {
                    Scaffold(
                        topBar = {
                            AlkCenterAlignedTopAppBar(
                                title = stringResource(R.string.info),
                                onBackClick = { requireActivity().onBackPressed() },
                            )
                        }
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The list receives the whole view model rather than a state snapshot,
                            // so it reads and reacts to chat state itself.
                            ReadReceiptList(viewModel)
                        }
                    }
                }
            }
        }
    }

}
