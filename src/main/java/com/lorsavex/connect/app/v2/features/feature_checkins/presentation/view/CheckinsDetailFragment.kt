/*
 * Shows the check-in detail screen as Compose content inside a fragment that shares the
 * activity-scoped CheckinsViewModel. onCreateView registers a back handler that leaves editing
 * mode, gives the view model the composition's coroutine scope, and hands the body to
 * CheckinsDetailScaffoldContent, passing this fragment and the ComposeView. The date and time
 * formatters and the next-check-in dialog are public members of the fragment.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.rememberCoroutineScope
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.adapters.ICheckinsListener
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.ui.unit.dp

class CheckinsDetailFragment: BaseVMFragment<FragmentGeneralBinding, CheckinsViewModel>(), ICheckinsListener {
    companion object {
        /**
         * Nullable because simpleName returns null for anonymous classes.
         */
        val TAG : String ? = CheckinsDetailFragment::class.simpleName
        /**
         * The attached Bundle is empty, and this class reads no arguments from it.
         */
        fun newInstance(): CheckinsDetailFragment {
            val args = Bundle()
            val fragment = CheckinsDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var performClicked = false
    var competencyID = ""

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentGeneralBinding {
        return FragmentGeneralBinding.inflate(inflater, parent, false)
    }

    override fun provideViewModel(): CheckinsViewModel {
        // Scoped to the activity, so editing mode and loaded check-ins outlive this fragment and
        // are shared with any fragment of the same activity that asks the same provider.
        return ViewModelProvider(requireActivity()).get(CheckinsViewModel::class.java)
    }

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.animation.ExperimentalAnimationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class runs its setup, but its return value is dropped; the ComposeView below is
        // the view this fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)
        // The callback's lifecycle owner is this fragment's view, so it is removed with the view;
        // isAdded keeps it from popping through a detached fragment. Editing
        // mode is cleared either way.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.setEditingMode(value = false)
                if (isEnabled && isAdded) {
                    parentFragmentManager.popBackStack()
                }
            }
        })
        return ComposeView(requireContext()).apply {
            setContent {
                val coroutineScope = rememberCoroutineScope()
                // remember keeps one scope for the life of the composition, so each recomposition
                // passes the same scope again; it is cancelled when the composition leaves.
                viewModel.setCoroutineScope(coroutineScope)
                Scaffold(topBar = {
                    LorsavexTheme {
                        // The toolbar's back arrow only pops the stack, while the system back
                        // callback also sets editing mode to false.
                        AlkCenterAlignedTopAppBar(
                            stringResource(R.string.checkins),
                            onBackClick = { parentFragmentManager.popBackStack() }
                        )
                    }
                }) { padding ->
                    // Perform result / error handling, the goal-answer dialog, the
                    // competency-scale sheet and CheckinDetailsContent.
                    CheckinsDetailScaffoldContent(this@CheckinsDetailFragment, this@apply).invoke(padding)
                }
            }
        }
    }

    /**
     * A null date or any formatter exception gives an empty string. The format is zero-padded, so
     * day 5 of month 3 prints as "05/03/" followed by the four-digit year. A new SimpleDateFormat
     * is made per call because the class is not thread-safe.
     */
    fun formatDate(date: Date ?): String {
        return if (date != null) {
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                sdf.format(date)
            } catch (exception: Exception) { "" }
        } else { "" }
    }
    /**
     * Uses a 24-hour clock, so 9:05 in the evening gives "21:05"; null or failure gives "".
     */
    fun formatTime(date: Date?): String {
        return if (date != null) {
            try {
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                sdf.format(date)
            } catch (exception: Exception) { "" }
        } else { "" }
    }

    /**
     * Both buttons first pop this detail screen. "Yes" then puts the create screen for the
     * employee in main_content on the back stack, and "No" resets the perform status to IDLE and
     * reloads the check-ins.
     */
    fun showAlert(employee: User) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.create_next_checkin)
        builder.setMessage(R.string.create_next_checkin_content)
        builder.setPositiveButton(R.string.yes) { _, _ ->
            parentFragmentManager.popBackStack()
            val fragment = CheckinsCreateFragment.newInstance(employee)
            val transaction = fragmentManager?.beginTransaction()
            transaction!!.replace(R.id.main_content, fragment, null)
            transaction.addToBackStack(null)
            transaction.commit()
        }
        builder.setNeutralButton(R.string.no) { _, _ ->
            parentFragmentManager.popBackStack()
            viewModel.performFinishProcess(LoadingStatus.IDLE)
            viewModel.getCheckins()
        }
        // create and show the alert dialog
        val dialog = builder.create()
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false)
        dialog.show()
    }
}
