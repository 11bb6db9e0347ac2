/*
 * Shows the result of an NFC tag lookup and routes the user to the matching checklist. It reads
 * the find state held in an activity-scoped NfcViewModel. It shows an error view or a result
 * screen, and when the found item is a ChecklistTask it starts loading its checklist. An observer
 * on taskCompleted then navigates, and scanning is turned back on either then or after a fixed
 * delay. goToChecklist pops this fragment before MainTabActivity opens the checklist, and onDetach
 * clears the view model's tag identity.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.goToChecklist
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables.ItemNotFound
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables.NfcTagResultScreen
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NfcFindResultFragment : Hilt_NfcFindResultFragment() {

    private lateinit var viewModel: NfcViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoping to the activity shares one NfcViewModel with the rest of the NFC flow; the field
        // copy lets onDetach reach the same instance.
        val viewModel = ViewModelProvider(requireActivity()).get(NfcViewModel::class.java)
        this.viewModel = viewModel
        // The observer is bound to the view lifecycle, so it stops with the view.
        viewModel.taskCompleted.observe(viewLifecycleOwner) { completed ->
            if (completed == true){
                // Navigation waits until the checklist has loaded; if taskCompleted turns true
                // while checklist or its id is still null, nothing happens.
                viewModel.checklist?.id?.let {
                    viewModel.scanEnabled = true
                    goToChecklist(it, viewModel.taskId)
                }
            }
        }
        // Re-enable scanning after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs after 2000 ms whether or not this fragment is still shown, so scanning comes
            // back even if the user never navigates.
            viewModel.scanEnabled = true
        }, 2000)
        // The state is read once here and captured by the composable below, so later changes to
        // nfcFindState do not redraw this screen.
        val nfcFindState = viewModel.nfcFindState.value
        val item = nfcFindState?.item
        // Only an error-free ChecklistTask starts a checklist load and records its id as taskId;
        // other item types reach the result screen without loading.
        if (nfcFindState?.error == null && item is ChecklistTask) {
            viewModel.loadChecklist(item.checklistId)
            viewModel.taskId = item.id
        }
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                LorsavexTheme {
                    Scaffold(
                        topBar = {
                            AlkToolbar(title = stringResource(id = R.string.checklist), activity = requireActivity(), parentView = requireView(), showNotifications = false)
                        },
                    ) { paddingValues ->
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                        ) {
                            // A non-null error shows ItemNotFound; only when there is no error
                            // does the run branch hide the spinner and show the result screen.
                            nfcFindState?.error?.let {
                                ItemNotFound(error = it, modifier = Modifier.fillMaxSize().padding(paddingValues))
                            } ?: run {
                                // Hides the host activity's spinner, and does so on each
                                // composition of this branch.
                                with(this@apply.context.findActivity()) {
                                    (this as MainTabActivity).hideSpinner()
                                }
                                NfcTagResultScreen(
                                    viewModel = viewModel,
                                    onGoToTaskDetails = { checklistId, taskId ->
                                        goToChecklist(checklistId, taskId)
                                    },
                                    modifier = Modifier.padding(paddingValues),
                                )
                            }
                        }
                    }
                }
            }
        }
        return composeView
    }

    override fun onDetach() {
        super.onDetach()
        // The guard is needed because the fragment can detach without onCreateView ever having set
        // the field.
        if (::viewModel.isInitialized) viewModel.tagIdentity = null
    }

    private fun goToChecklist(checklistId: String, taskId: String? = null) {
        // Popping first removes this result screen from the back stack before the checklist opens;
        // a host that is not a MainTabActivity only gets the pop.
        parentFragmentManager.popBackStack()
        with(requireActivity()) {
            if (this is MainTabActivity)
                this.goToChecklist(checklistId, taskId)
        }
    }

    companion object {
        /**
         * simpleName is nullable, so TAG is a String?.
         */
        val TAG = NfcFindResultFragment::class.simpleName
        fun newInstance() = NfcFindResultFragment()
    }

}
