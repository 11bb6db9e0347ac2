/*
 * Shows one moment's details in a fragment whose whole UI is a Compose tree inside a ComposeView.
 * newInstance stores the moment id in the arguments, onCreateView reads it back, and the
 * composition either asks MomentManagementViewModel for that moment or, with no id, shows the host
 * activity's error box. The view model's state flow feeds both the details body and the
 * bottom-sheet menu, and its side-effect flow goes to MomentsSideEffectObserver. A back-press
 * callback is added and removed with the composition, and the sheet's edit and delete rows pass
 * their clicks to EditMomentAction and FilterMoreDialog.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.adapters.IMomentsListener
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt entry point with the base class named explicitly, so the fragment-scoped view model below
 * can be supplied by Hilt.
 */
@AndroidEntryPoint(Fragment::class)
class MomentsDetailsFragment : Hilt_MomentsDetailsFragment(), IMomentsListener {

    companion object {
        /**
         * The simple name comes back as a nullable String, so the tag is typed String? as well.
         */
        val TAG: String? = MomentsDetailsFragment::class.simpleName
        fun newInstance(momentId: String): MomentsDetailsFragment {
            val frag = MomentsDetailsFragment()
            val args = Bundle().apply {
                // The key is read from the new instance because MOMENT_ID is an instance member;
                // every instance holds the same string, so onCreateView finds the value under the
                // same key.
                putString(frag.MOMENT_ID, momentId)
            }
            frag.arguments = args
            return frag
        }
    }

    /**
     * Stays null until onCreateView runs, and stays null there too when there are no arguments or
     * the key is missing, which leads to the error box instead of a load.
     */
    var momentId : String? = null
    val MOMENT_ID = "MOMENT_ID"

    private val spaceBetweenLines = 16.dp
    private val spaceAroundDivider = 15.dp

    @SuppressLint("StateFlowValueCalledInComposition", "UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent's return value is ignored; the ComposeView built below is the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)

        val args = arguments
        if (args != null) {
            momentId = args.getString(MOMENT_ID)
        }

        Log.d("MomentsDetailsFragment", "onCreateView: $momentId")

        return ComposeView(requireContext()).apply {
            setContent {
                // Collection follows the lifecycle, so state updates stop reaching the UI while
                // the screen is below STARTED and resume afterwards.
                val momentsState = viewModel.momentsState.collectAsStateWithLifecycle()
                val scope = rememberCoroutineScope()

                // Starts collapsed, and with the zero peek height set below, the sheet is fully
                // hidden when the screen opens.
                val sheetScaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetState(
                        initialValue = BottomSheetValue.Collapsed
                    )
                )

                // Collapsing is a suspending animation, so it runs in the composition's scope;
                // that scope is cancelled when the composition leaves, which also cancels any
                // collapse still running.
                val closeSheet: () -> Job = {
                    scope.launch {
                        sheetScaffoldState.bottomSheetState.collapse()
                    }
                }
                // Remembered across recompositions and starting at false, so the sheet shows only
                // the 1dp placeholder until this flag is set to true.
                val isSheetOpen = remember { mutableStateOf(false) }

                if (momentId != null) {
                    // This call sits in the composition body rather than in an effect, so it runs
                    // again whenever this content recomposes, for example after each new
                    // momentsState value.
                    viewModel.getMoment(momentId!!)
                } else {
                    // Both strings are resolved here because stringResource is composable and
                    // cannot be called inside the LaunchedEffect coroutine.
                    val errorTitle = stringResource(R.string.error)
                    val errorMessage = stringResource(R.string.generic_empty_state)
                    // Keyed on Unit, the effect runs once each time this branch enters the
                    // composition, not on every recomposition; the safe cast means nothing is
                    // shown if the host is not a MainTabActivity.
                    LaunchedEffect(Unit) {
                        (requireActivity() as? MainTabActivity)?.showErrorBox(
                            errorTitle,
                            errorMessage
                        )
                    }
                }

                // Failures show the error box; a delete success shows its message and pops the
                // details screen (MomentsSideEffectObserver).
                SingleEventEffect(sideEffectFlow = viewModel.sideEffectFlow) {
                    // A new observer is built for each event, given this fragment and the current
                    // state holder, then invoked with the event.
                    MomentsSideEffectObserver(this@MomentsDetailsFragment, momentsState)(it)
                }

                // The callback is registered against the fragment view's lifecycle, so it goes
                // with the details screen. A back press
                // collapses an expanded sheet first and pops the fragment only when the sheet is
                // not expanded.
                DisposableEffect(Unit) {
                    val backCallback =
                        MomentsBackCallback(this@MomentsDetailsFragment, sheetScaffoldState, closeSheet)
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        backCallback)
                    // Removing on dispose keeps a callback from an old composition from handling
                    // back presses; the viewLifecycleOwner registration also drops it when the
                    // fragment view is destroyed.
                    onDispose { backCallback.remove() }
                }

                // Only the top corners are rounded, the edge that meets the content when the sheet
                // slides up.
                val shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
                // A peek height of 0 hides the collapsed sheet completely; the body shows the
                // moment's details (MomentsDetailsColumnContent).
                BottomSheetScaffold(
                    scaffoldState = sheetScaffoldState,
                    sheetContent = {
                        if (isSheetOpen.value) {
                            // Reading momentsState.value inside the sheet content subscribes it,
                            // so the menu recomposes on each state change; onDialog is passed as a
                            // no-op.
                            modalFilterMore(
                                momentsState.value,
                                viewModel,
                                closeSheet,
                                onDialog = {}
                            )
                        } else {
                            // keeps the sheet measurable while it has nothing to show
                            Column(Modifier.size(1.dp)) {

                            }
                        }
                    },
                    sheetShape = shape,
                    sheetElevation = 15.dp,
                    sheetPeekHeight = 0.dp,
                    content = { padding ->
                        ConstraintLayout(Modifier.padding(padding)) {
                            // The helper is built with the ConstraintLayout scope, an empty
                            // callback and the state holder, then invoked to emit the body.
                            MomentsDetailsColumnContent(this, {}, momentsState)()
                        }
                    }
                )
            }
        }

    }

    @Composable
    fun modalFilterMore(
        momentsState: MomentsState,
        viewModel: MomentManagementViewModel,
        closeSheet: () -> Job,
        onDialog: () -> Unit
    ) {
        // Each row is 50dp high, so the height limits keep even an empty menu visible and cap the
        // sheet at 500dp.
        Column(
            modifier = Modifier
                .heightIn(min = 50.dp, max = 500.dp)
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.surface)
                .padding(top = dimensionResource(id = R.dimen.spacing_s)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // edit moment
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(50.dp)
                    .clickable {
                        // On each click an edit action is built from the sheet closer, the view
                        // model, the state snapshot passed into this menu and the fragment, then
                        // run at once.
                        EditMomentAction(closeSheet, viewModel, momentsState, this@MomentsDetailsFragment)()
                    },
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    stringResource(R.string.edit_moment),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                )
            }
            // Modifier, colour and 1dp thickness are passed in position order, separating the edit
            // row from the delete row.
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                colorResource(id = R.color.v3_grey_03), 1.dp
            )
            // end edit moment
            // delete moment
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(50.dp)
                    .clickable {
                        // The delete row builds a dialog action from the sheet closer and the
                        // onDialog callback and runs it at once.
                        FilterMoreDialog(closeSheet, onDialog)()
                    },
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    stringResource(R.string.delete_moments),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                )
            }
            // Same divider as above, closing the menu under the delete row.
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                colorResource(id = R.color.v3_grey_03), 1.dp
            )

        }
    }

    /**
     * Created lazily and scoped to this fragment; its first read happens inside setContent, after
     * the fragment is attached.
     */
    internal val viewModel by viewModels<MomentManagementViewModel>()
}
