/*
 * Shows the activity's checklists as a Compose screen inside a fragment, with a top bar,
 * scrollable filter chips, a swipe-to-refresh list and a modal bottom sheet. Data comes from two
 * activity-scoped view models: ChecklistsViewModel holds the list and filter state, and
 * NfcViewModel holds the checklist and task found from a scanned tag. When a deep-link tag arrives
 * in the arguments, onCreateView marks the tag as read, starts loading the tagged checklist and
 * opens the sheet expanded. Hiding the sheet clears that tag state again. onResume then reloads
 * checklists, categories and the refresh flag on every resume.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseFragment
import com.lorsavex.connect.app.core.legacy.architecture.base.GeneralHostFragment
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.ui.compose.checklist_task.AlkTaskItem
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.analytics.ChecklistsAnalyticsInteractor
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.goToChecklist
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcFindState
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.material.switchmaterial.SwitchMaterial
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

/**
 * Hilt fragment whose binding type is FragmentGeneralBinding, but onCreateView returns a
 * ComposeView, so the whole UI is built in Compose; the constructor flag asks onResume to reset
 * the filters once.
 */
@AndroidEntryPoint(BaseFragment::class)
class ChecklistsFragment(resetFilters: Boolean = false) :
    Hilt_ChecklistsFragment<FragmentGeneralBinding, ChecklistsViewModel>() {

    /**
     * Field-injected by Hilt, so it is only usable once the fragment has been attached.
     */
    @Inject
    lateinit var analyticsInteractor: ChecklistsAnalyticsInteractor

    /**
     * Filled from the arguments in onCreateView; a non-null value switches on the NFC tag flow for
     * that view creation.
     */
    var deepLinkTag: String? = null
    /**
     * Consumed by onResume: true only until the first resume, which resets the filters and clears
     * it.
     */
    private var resetFiltersValue: Boolean = resetFilters

    companion object {
        private const val DEEPLINK_TAG = "deepLinkTag"

        val TAG: String? = ChecklistsFragment::class.simpleName

        /**
         * Puts the tag into the arguments bundle under DEEPLINK_TAG, even when it is null;
         * onCreateView reads it back from there and then clears the bundle.
         */
        fun newInstance(deepLinkTag: String? = null): ChecklistsFragment {
            val fragment = ChecklistsFragment()
            val args = Bundle()
            args.putString(DEEPLINK_TAG, deepLinkTag)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Activity-scoped NfcViewModel; onCreateView assigns it before the deep-link handling and the
     * composition read it.
     */
    lateinit var viewModelNfc : NfcViewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGeneralBinding {
        return FragmentGeneralBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to the activity, so filters, the selected task and the loaded list outlive this
     * fragment's view and are shared with anything else that asks the same activity for this view
     * model.
     */
    override fun provideViewModel(): ChecklistsViewModel {
        return ViewModelProvider(requireActivity())[ChecklistsViewModel::class.java]
    }

    /**
     * Navigation only happens when the host is a MainTabActivity; under any other activity the
     * call does nothing.
     */
    private fun goToChecklist(checklistId: String, taskId: String? = null) {
        val activity = requireActivity()
        if (activity is MainTabActivity) {
            activity.goToChecklist(checklistId, taskId)
        }
    }

    /**
     * Upper bound handed to heightIn by every panel of modalBottomNfc; it is public and mutable
     * and starts at 0.dp.
     */
    var maxHeight = 0.dp

    /**
     * Sheet body for a scanned tag, with three outcomes: a spinner while either view model is
     * loading, the found checklist with its selected task and a details button, or a "not found"
     * panel when no checklist was resolved.
     */
    @Composable
    fun modalBottomNfc(modelNfc: NfcViewModel, state : ChecklistsState) {
        // Both flags must be false before content shows, so the NFC load and the checklist load
        // must both finish.
        if (!modelNfc.loading && !state.isLoading) {
            if (modelNfc.checklist != null) {
                Column(
                    modifier = Modifier
                        .heightIn(min = 30.dp, max = maxHeight)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // A checklist without a name shows "-".
                    Text(
                        text = modelNfc.checklist?.name ?: "-",
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 18.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600)
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // weight(1f) lets the task area take the height left between the title and the
                    // button, which keeps the button at the bottom of the bounded column.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The task comes from the checklist state, not from the NFC model; if no
                        // task is selected the middle area stays empty.
                        val task = state.selectedTask
                        if (task != null)
                            AlkTaskItem(
                                text = task.text,
                                completed = task.done,
                                notApplicable = task.notApplicable,
                                allowNotApplicable = task.allowNa,
                                hasWarning = task.warning,
                                requiresConfirmation = true,
                                reference = task.taskReference?.name,
                                checkedBy = viewModel.listUserCompleteByTask(task).distinctBy { it.id },
                                signedAt = task.completedAt?.toString(),
                                hasNotes = task.comments.isNotEmpty(),
                                hasNfcTag = task.lastNfcTag != null,
                                completedWithNfc = task.completedWithNfc,
                                onClick = {
                                    viewModel.setSelectedTask(task)
                                    val fragment =
                                        ChecklistsTaskDetailFragment.newInstance()
                                    fragmentManager?.beginTransaction()
                                        ?.replace(R.id.main_content, fragment, ChecklistsTaskDetailFragment.TAG)
                                        ?.addToBackStack(null)
                                        ?.commit()
                                },
                                modifier = Modifier.padding(vertical = 8.dp),
                                onCheckedChange = { completed ->
                                    viewModel.setTaskCompleted(
                                        task.id,
                                        completed,
                                        Date()
                                    )
                                },
                                onNotApplicableChange = { naCompleted ->
                                    viewModel.setTaskNotApplicable(task.id, naCompleted)
                                }
                            )
                    }

                    Spacer(modifier = Modifier.height(8.dp))
                    // Clears the read-tag flag before navigating, so the sheet state no longer
                    // treats the screen as showing a scanned tag.
                    AlkButton(
                        text = stringResource(id = R.string.show_details_text),
                        enabled = true,
                        onClick = {
                            viewModel.isReadTag(false)
                            modelNfc.checklist?.let {
                                // Navigation needs a checklist id; with a null id the tap only
                                // clears the read-tag flag.
                                it.id?.let { checklistId ->
                                    goToChecklist(checklistId = checklistId,
                                        taskId = modelNfc.taskId)
                                }
                            }
                        }
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }
            } else {
                // Reached when loading has finished but no checklist was resolved from the tag.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .heightIn(min = 30.dp, max = maxHeight)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = getString(R.string.nfc_item_not_found_title),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 18.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600)
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_cancel),
                            contentDescription = null,
                            modifier = Modifier.size(100.dp),
                            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.red))
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = getString(R.string.nfc_item_not_found_body),
                            color = colorResource(R.color.v3_grey_10),
                            fontSize = 14.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 19.sp
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        } else {
            // Loading state: only a spinner, centered, with the same height bounds as the other
            // panels.
            Column(
                modifier = Modifier
                    .heightIn(min = 30.dp, max = maxHeight)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                CircularProgressIndicator(Modifier, colorResource(R.color.v3_lorsavex_blue))
            }

        }
    }

    /**
     * Null and empty input are returned unchanged; otherwise the first character is uppercased and
     * the rest lowercased, for example "oPEN sHIFT" becomes "Open shift".
     */
    fun capitalizeFirstLetter(input: String?): String? {
        return if (input.isNullOrEmpty()) {
            input
        } else {
            input.substring(0, 1).uppercase() + input.substring(1).lowercase()
        }
    }


    /**
     * One filter option row; the Spacer, Divider and Spacer after the Row are emitted into the
     * caller's layout rather than into the Row.
     */
    @Composable
    fun filterItemRadioButton(title: String, statusSelected: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.pagetitles)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label and the radio button both call onClick, so the whole width of the row
            // selects the option.
            Text(
                text = title,
                modifier = Modifier
                    .clickable(onClick = { onClick() })
                    .fillMaxWidth()
                    .weight(1f),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                lineHeight = 21.79.sp,
            )

            RadioButton(
                selected = statusSelected,
                onClick = { onClick() },
                modifier = Modifier.size(18.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(R.color.v3_lorsavex_blue),
                    unselectedColor = colorResource(R.color.v3_grey_09)
                )
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_s)))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.v3_grey_02),
            thickness = 1.dp
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_s)))
    }


    /**
     * Reads and clears the deep-link argument, starts the NFC flow when a tag is present, and
     * returns a ComposeView that holds the whole screen; the result of super.onCreateView is
     * discarded.
     */
    @SuppressLint("UnrememberedMutableState")
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The bundle is cleared after reading, so a later view creation of this same fragment
        // instance does not run the tag flow again.
        arguments?.let { args ->
            args.getString(DEEPLINK_TAG)?.let { e -> deepLinkTag = e }
            args.clear()


        }

        // Activity scope lets this fragment see the tag lookup result that was stored in the NFC
        // model before the fragment was created.
        viewModelNfc = ViewModelProvider(requireActivity())[NfcViewModel::class.java]

        // The tag flow runs only when an argument was present in this view creation.
        if(deepLinkTag != null){
            // Setting this before composition makes the bottom sheet start expanded, because its
            // initial value is read from isReadTag.
            viewModel.isReadTag(true)
            // When the NFC model reports the tagged task as completed and the checklist has an id,
            // scanning is turned back on and the app moves to that checklist and task.
            viewModelNfc.taskCompleted.observe(viewLifecycleOwner) { completed ->
                if (completed == true) {
                    viewModelNfc.checklist?.id?.let { idChecklist ->
                        viewModelNfc.scanEnabled = true
                        goToChecklist(
                            checklistId = idChecklist,
                            taskId = viewModelNfc.taskId,
                        )
                    }
                }
            }

            // Re-enable NFC scanning after a short delay
            Handler(Looper.getMainLooper()).postDelayed(
                { viewModelNfc.scanEnabled = true }, 2000L
            )

            // A one-time read of the current lookup result, not an observation, so a result that
            // arrives later is not handled here.
            val nfcState = viewModelNfc.nfcFindState.value
            val item = (nfcState as? NfcFindState)?.item

            // A null state also passes this check, but then item is null and nothing is loaded.
            if (nfcState?.error == null) {
                // Only a checklist task starts loading: the NFC model loads the checklist and
                // remembers the task id, and the checklist model fetches the same checklist with
                // that task for the sheet.
                if (item is ChecklistTask) {
                    viewModelNfc.loadChecklist(item.checklistId)
                    viewModelNfc.taskId = item.id
                    viewModel.getChecklistWithTasksDeeplink(
                        id = item.checklistId,
                        taskId = item.id
                    )
                }
            }

        }

        // Everything below is composed; state arrives from LiveData, so it is null until the first
        // value and is handled with safe calls and a fallback.
        return ComposeView(requireContext()).apply {
            setContent {

                val scope = rememberCoroutineScope()
                // Nullable until the LiveData emits, which is why later code uses state?. and
                // falls back to ChecklistInitialState for the filter row.
                val state by viewModel.checklistsState.observeAsState()

                // The initial value is used only when the state is first created, so isReadTag
                // must already be set before composition to open the sheet; half-expanded is
                // skipped, so the sheet is either hidden or fully open.
                val bottomSheetScaffoldState =
                    rememberModalBottomSheetState(
                        initialValue = if (state?.isReadTag == true) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
                        skipHalfExpanded = true
                    )

                // Despite its name, this toggles the sheet: it hides a visible sheet and shows a
                // hidden one, animating in the composition's coroutine scope.
                val closeSheet = {
                    scope.launch {
                        if (bottomSheetScaffoldState.isVisible)
                            bottomSheetScaffoldState.hide()
                        else
                            bottomSheetScaffoldState.show()
                    }
                }


                // Registered once, against this fragment's view. Back finishes the whole
                // activity when the sheet is hidden instead of popping this fragment.
                DisposableEffect(Unit) {
                    // Enabled from the start, so it catches every back press while this view is
                    // alive.
                    val backCallback = object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // A visible sheet is closed through closeSheet, which hides it because
                            // it is visible.
                            if (!bottomSheetScaffoldState.isVisible) {
                                this@ChecklistsFragment.requireActivity().finish()
                            } else {
                                closeSheet()
                            }
                        }
                    }
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        backCallback
                    )
                    // Removing the callback on dispose, as well as tying it to viewLifecycleOwner,
                    // stops it from finishing the activity after this composition leaves.
                    onDispose { backCallback.remove() }
                }

                // Re-runs on every settled change of the sheet value, keeping the host's bottom
                // bar and the tag state in line with the sheet.
                LaunchedEffect(bottomSheetScaffoldState.currentValue) {
                    // Requires the parent fragment to be a GeneralHostFragment, because of the
                    // hard cast; a hidden sheet restores the white bar with arrows, icons and
                    // checklist enabled.
                    if (bottomSheetScaffoldState.currentValue == ModalBottomSheetValue.Hidden){
                        (parentFragment as GeneralHostFragment).setBottomBackgroundColor(
                            colorId = R.color.v3_white,
                            arrows = true,
                            iconsNav = true,
                            checklist = true
                        )

                        // Hiding the sheet ends the tag flow: the read-tag flag is cleared and the
                        // NFC model forgets its checklist and task, so the next open starts fresh.
                        viewModel.isReadTag(false)
                        viewModelNfc.checklist = null
                        viewModelNfc.taskId = ""
                    } else{
                        (parentFragment as GeneralHostFragment).setBottomBackgroundColor(
                            color = Color.Transparent,
                            arrows = false,
                            iconsNav = false,
                            checklist = false
                        )

                        // With the sheet open, the host bar goes transparent with its controls off
                        // and the list is asked to refresh.
                        viewModel.updateRefresh()
                    }
                }

                Scaffold(
                    topBar = {
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = 16.dp, vertical = 14.dp
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                val headerTitle = stringResource(
                                    id = R.string.checklists_header_text
                                )

                                AlkLogoWithTitle(
                                    height = 24.dp,
                                    headerTitle = headerTitle,
                                    textColor = Color.Black
                                )

                                Spacer(modifier = Modifier.weight(1f))

                                // The factory runs once, so isChecked is only read from
                                // getStatusFilterOperative when the switch is created and does not
                                // follow later changes to that value.
                                AndroidView(
                                    factory = { context ->
                                        SwitchMaterial(context).apply {
                                            thumbTintList = ContextCompat.getColorStateList(context, R.color.white)
                                            trackTintList = ContextCompat.getColorStateList(context, R.color.v3_lorsavex_blue)
                                            isChecked = viewModel.getStatusFilterOperative()
                                            layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            // The view model receives the inverse of the switch's
                                            // checked state.
                                            setOnCheckedChangeListener { _, isChecked ->
                                                viewModel.filterOperative(!isChecked)
                                            }
                                        }
                                    },
                                    modifier = Modifier.padding(12.dp)
                                )
                            }

                            // The filter chips get the same coroutine scope and sheet state as the
                            // screen, so a chip can open the sheet with its own options.
                            scrollableFilters(
                                coroutineScope = scope,
                                modalBottomSheetState = bottomSheetScaffoldState,
                                checklistState = state ?: ChecklistsState.ChecklistInitialState,
                                viewModel = viewModel
                            )
                        }
                    },
                    backgroundColor = colorResource(R.color.white)
                ) {
                    // The sheet shares bottomSheetScaffoldState with the back handler and the
                    // LaunchedEffect above, so a show or hide from any of them drives all three.
                    ModalBottomSheetLayout(
                        sheetState = bottomSheetScaffoldState,
                        sheetShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
                        sheetContent = {

                            if (state?.isChecklistStatusLoading != false){
                                // Content is drawn only when the state exists and
                                // isChecklistStatusLoading is true; a null state skips it through
                                // the let, and rememberUpdatedState gives the content the latest
                                // state on recomposition.
                                state?.let { checklistState ->
                                    // The NFC panel while a tag is read, else the picker of the filter chip that opened the sheet.
                                    ChecklistsSheetContent(this@ChecklistsFragment, closeSheet, rememberUpdatedState(state), checklistState, scope, bottomSheetScaffoldState)
                                }
                            }

                        },
                        scrimColor = Color.Black.copy(alpha = 0.32f)
                    ) {
                        // Nothing is shown under the sheet until the first state arrives; pulling
                        // to refresh calls updateRefresh, and the indicator follows isLoading.
                        state?.let { checklistState ->
                            SwipeRefresh(
                                state = rememberSwipeRefreshState(
                                    isRefreshing = checklistState.isLoading
                                ),
                                onRefresh = {
                                    viewModel.updateRefresh()
                                },
                            ) {
                                // The first matching branch wins, so a search bar that is enabled
                                // but hidden shows the search prompt even when results exist.
                                when{
                                    (checklistState.isSearchbarEnabled && !checklistState.isSearchBarVisible) ->{
                                        SearchContent(
                                            title = stringResource(id = R.string.search_interior_checklist_empty_title),
                                            subtitle = stringResource(id = R.string.search_interior_checklist_empty_subtitle),
                                            buttonTitle = stringResource(id = R.string.search_interior_checklist_empty_action_title),
                                            icon = R.drawable.ic_interior_checklist_search_bar,
                                            onButtonClicked = {
                                                viewModel.toggleSearchBarVisibility(visible = true)
                                            },
                                        )
                                    }
                                    // An empty list counts as empty only after loading ends; while
                                    // loading, the else branch draws the current list.
                                    checklistState.filteredChecklistsWithStatus.isNullOrEmpty() && !checklistState.isLoading -> {
                                        // The empty view offers to clear filters only when a
                                        // hotel, category or search filter is active; otherwise
                                        // the plain empty view shows.
                                        if (
                                            checklistState.hotelFiltered.isNotEmpty() ||
                                            checklistState.categoryFiltered.isNotEmpty() ||
                                            checklistState.searchedText.isNotEmpty()
                                        ) FilteredEmptyContent(onGoToInProgressClick = { viewModel.clearFiltersChecklist() })
                                        else EmptyContent()
                                    }
                                    else -> {
                                        // A checklist tap does nothing unless the checklist has an
                                        // outlet.
                                        FiltersContent(state = checklistState, onClick = { c, isCompleted, runNfcAction ->
                                            c.outlet?.let { o ->
                                                val lastItem = (c.tasks?.find { it.isDone && it.lastNfcTag != null }?: c.firstTaskPending)
                                                // Cleared before loading, so the load is not treated
                                                // as a scanned-tag flow.
                                                viewModel.isReadTag(false)
                                                // With a target task, both view models are pointed
                                                // at the same checklist and task, and the checklist
                                                // model loads it with that task and its allowNic
                                                // value.
                                                if (lastItem != null) {
                                                    viewModelNfc.checklist = c
                                                    viewModelNfc.taskId = lastItem.id
                                                    viewModel.getChecklistWithTasks(c, lastItem.id, lastItem.allowNic)
                                                } else {
                                                    // With no task to target, the app opens the
                                                    // checklist itself, and only if it has an id.
                                                    c.id?.let { checklistId -> goToChecklist(checklistId) }
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, so returning from a detail screen reloads the data; it requires the
     * host to be a MainTabActivity because of the cast.
     */
    override fun onResume() {
        super.onResume()

        (context?.findActivity() as MainTabActivity).hideSpinner()

        // Filters are reset at most once per fragment instance, on the first resume after it was
        // created with resetFilters set.
        if (resetFiltersValue) {
            viewModel.resetFilters()
            resetFiltersValue = false
        }

        // The refresh flag, the checklists and the categories are requested in this order on each
        // resume.
        viewModel.getRefresh()
        viewModel.getChecklists()
        viewModel.getCategories()
    }


    /**
     * Draws the horizontal row of filter chips; the hotel filter state is collected with lifecycle
     * awareness, so collection pauses while the view is stopped.
     */
    @Composable
    fun scrollableFilters(
        coroutineScope: CoroutineScope,
        modalBottomSheetState: ModalBottomSheetState,
        checklistState: ChecklistsState,
        viewModel: ChecklistsViewModel
    ) {
        val filterPossibleScrollState = viewModel.hotelFilterState.collectAsStateWithLifecycle()

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // with makes the collected filter value a receiver, so scrollableFiltersContent runs
            // with both the LazyRow scope and that value in scope.
            with(filterPossibleScrollState.value) {
                this@LazyRow.scrollableFiltersContent(
                    checklistState = checklistState,
                    filterScrollState = filterPossibleScrollState,
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    modalBottomSheetState = modalBottomSheetState,
                    fragment = this@ChecklistsFragment
                )
            }
        }
    }
}
