/*
 * Builds a Compose screen, hosted in a Hilt fragment, for creating a new moment or editing an
 * existing one. The factory stores the mode and an optional moment id in the arguments, and
 * onCreateView reads them back. It then asks the view model to load the moment or start a blank
 * draft, fetches types and repeat values, and renders from the view model's state flow. The create
 * status in that state chooses what is drawn: the form when idle, a spinner while loading, and a
 * message box on the host activity on success or error, after which the status is reset to idle.
 * Back presses from the system or the toolbar pop this fragment from its parent manager.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.adapters.IMomentsListener
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose.MomentCreateForm
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * With the explicit-base form of the annotation, the class extends the generated Hilt_ base
 * directly, and that base supplies the injecting view model factory that viewModels() uses.
 */
@AndroidEntryPoint(Fragment::class)
class MomentsCreateFragment : Hilt_MomentsCreateFragment(), IMomentsListener {

    /**
     * Scoped to this fragment and created lazily on first access, which is in onCreateView.
     */
    private val viewModel: MomentManagementViewModel by viewModels()
    /**
     * Starts as CREATE and changes only when the arguments carry a mode; the toolbar title, the
     * form and the success message all read it.
     */
    private var viewMode = ViewMode.CREATE

    companion object {
        val TAG: String? = MomentsCreateFragment::class.simpleName
        private const val VIEW_MODE = "viewMode"
        private const val MOMENT_ID = "momentId"

        /**
         * For example, newInstance(ViewMode.EDIT, "42") stores both keys, while newInstance()
         * stores only VIEW_MODE = CREATE and no MOMENT_ID key.
         */
        fun newInstance(
            viewMode: ViewMode = ViewMode.CREATE,
            momentId: String? = null
        ): MomentsCreateFragment {
            val fragment = MomentsCreateFragment()
            val args =
                Bundle().apply {
                    putSerializable(VIEW_MODE, viewMode)
                    // A null id leaves the key out, so getString in onCreateView returns null and
                    // no load is requested.
                    momentId?.let {
                        putString(MOMENT_ID, it)
                    }
                }
            fragment.arguments = args
            return fragment
        }
    }

    enum class ViewMode {
        EDIT,
        CREATE
    }

    /**
     * Precondition: the host must be MainTabActivity, or the cast throws ClassCastException.
     */
    private fun showError(error: String?) {
        (activity as MainTabActivity).showErrorBox(
            requireActivity().getString(R.string.error),
            error
        )
    }

    @SuppressLint("StateFlowValueCalledInComposition", "UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is ignored; the view returned is the ComposeView built below.
        super.onCreateView(inflater, container, savedInstanceState)

        arguments?.let {
            // The enum was stored as a Serializable, so it is cast back to ViewMode here.
            it.getSerializable(VIEW_MODE)?.let { mode -> viewMode = mode as ViewMode }
            val momentId = it.getString(MOMENT_ID)
            // A load is requested whenever an id is present, whatever the mode; in edit mode this
            // is what supplies the moment the form shows.
            momentId?.let { viewModel.getMoment(it, true) }
            // Arguments are kept so the mode and moment id survive recreation
        }

        // Only create mode starts a fresh draft; edit mode relies on the moment requested above.
        if (viewMode == ViewMode.CREATE) viewModel.initCreateMoment()

        // Both lookups run in either mode, and again each time the view is recreated.
        viewModel.getTypes()
        viewModel.getRepeatValues()

        // The callback is tied to the view's lifecycle; while enabled, back pops this
        // fragment only if it is still attached.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (this.isEnabled)
                        if (isAdded) {
                            parentFragmentManager.popBackStack()
                        }
                }
            },
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // This collects only while the lifecycle is at least STARTED, so status changes
                // made in the background are drawn when the screen returns.
                val momentsState by viewModel.momentsState.collectAsStateWithLifecycle()

                Scaffold(
                    topBar = {
                        LorsavexTheme {
                            AlkCenterAlignedTopAppBar(
                                title =
                                    stringResource(
                                        id =
                                            when (viewMode) {
                                                // Any mode other than CREATE, which here means EDIT,
                                                // gets the edit title.
                                                ViewMode.CREATE -> R.string.moments_create_title
                                                else -> R.string.edit_moment
                                            }
                                    ),
                                onBackClick = {
                                    parentFragmentManager.popBackStack()
                                }
                            )
                        }
                    }
                ) { padding ->
                    Column(
                        modifier = Modifier.padding(padding)
                    ) {
                        // Each new status recomposes this block, so exactly one branch is drawn or
                        // run for the current status.
                        when (momentsState.createMomentStatus) {
                            LoadingStatus.IDLE -> {
                                MomentCreateForm(
                                    momentsState = momentsState,
                                    viewModel = viewModel,
                                    childFragmentManager = childFragmentManager,
                                    viewMode = viewMode
                                )
                            }

                            LoadingStatus.LOADING -> {
                                Column(
                                    modifier = Modifier.fillMaxSize().background(Color.White),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    CircularProgressIndicator(
                                        color = colorResource(R.color.v3_lorsavex_blue),
                                    )
                                }
                            }

                            // Shows the box and pops the screen, then resets the status to IDLE so
                            // that a later recomposition does not run this branch a second time.
                            LoadingStatus.SUCCESS -> {
                                (activity as MainTabActivity).showSuccessBox(
                                    requireActivity().getString(R.string.success),
                                    stringResource(
                                        if (viewMode == ViewMode.CREATE) R.string.moments_create_success
                                        else R.string.moments_edit_success
                                    )
                                )
                                // While the fragment is attached, fragmentManager is the same
                                // manager as parentFragmentManager; the safe call skips the pop if
                                // it is null.
                                fragmentManager?.popBackStack()
                                viewModel.updateCreateStatus(status = LoadingStatus.IDLE)
                            }

                            // Uses the view model's message when one is set and the generic create
                            // error when it is null; resetting to IDLE brings the form back on the
                            // next composition.
                            LoadingStatus.ERROR -> {
                                showError(
                                    error =
                                        momentsState.errorMessage
                                            ?: stringResource(R.string.moments_create_error)
                                )
                                viewModel.updateCreateStatus(status = LoadingStatus.IDLE)
                            }
                        }
                    }
                }
            }
        }
    }
}
