/*
 * Shows a form for viewing or creating a maintenance task, with title, description, priority,
 * site, location, category, assignees, due date and, for an existing task, comments and creation
 * details. Arguments written by newInstance are read into fields in onCreateView. The Compose UI
 * then renders from the activity-scoped MaintenanceIssuesViewModel state flow and sends every edit
 * back through that view model's methods. Camera and carousel fragments are added over this one
 * and return files through CameraSharedViewModel LiveData, which is observed while the composition
 * lives. One Material sheet, opened for assignees and due date, is driven by state.inputModal,
 * while site, location and category each open their own Material 3 sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.fragment.app.Fragment
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.view.AlkModalSingleLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.view.AlkModalSingleSiteFilter
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RemoveFocusEvent
import com.lorsavex.connect.app.core.model.comms.RequestFocusEvent
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.CalendarPicker
import com.lorsavex.connect.app.ui.legacy.compose.CreatedAt
import com.lorsavex.connect.app.ui.legacy.compose.FilterModalTopBar
import com.lorsavex.connect.app.ui.legacy.compose.UserCard
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkEditableCarrousel
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.MaintenanceTaskCameraFragment
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily as OpenSansFamily
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentInputV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentsModuleV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.InputFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel.LocationFilteringViewModel
import com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel.SiteFilteringViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_ base class named here, and extending it directly is the form used when
 * the annotation names the base type. The generated base performs field injection, which has to
 * happen before the activityViewModels and hiltViewModel lookups below are used.
 */
@AndroidEntryPoint(Fragment::class)
class MaintenanceIssueDetailV2Fragment: Hilt_MaintenanceIssueDetailV2Fragment() {
    /**
     * Scoped to the activity, so the issue being edited survives this fragment's view being
     * rebuilt. The same instance is also seen by any other fragment of that activity that asks for
     * the type, including screens added on top of this one.
     */
    val viewModel: MaintenanceIssuesViewModel by activityViewModels()
    /**
     * Also activity-scoped, which is what lets the camera and carousel fragments added over this
     * one hand their file lists back through its LiveData fields.
     */
    private val model: CameraSharedViewModel by activityViewModels()
    /**
     * These fields are filled from the arguments Bundle each time onCreateView runs, so they hold
     * null or false before that. A non-null issueId is what the layout below treats as an existing
     * issue: it gates the comments and created-at sections.
     */
    internal var issueId: String? = null
    internal var issueRoom: Room? = null
    internal var issueTitle: String? = null
    internal var inventory: Inventory?=null
    internal var siteId: String? = null
    internal var redirected =false
    internal var taskId:String? = null
    internal var maxHeight=0.dp

    /**
     * The result of super is discarded. The view returned is a new ComposeView whose whole content
     * is derived from viewModel state, so nothing here depends on a layout file.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Keys match those written by newInstance. A missing string key gives null and a missing
        // boolean gives false, while the safe casts on getSerializable give null when the value is
        // absent or of another type.
        arguments?.let {
            issueId = it.getString(ISSUE)
            issueRoom = it.getSerializable(ROOM) as? Room
            issueTitle = it.getString(TITLE)
            taskId = it.getString(TASKID)
            inventory = it.getSerializable(CATEGORY) as? Inventory
            siteId = it.getString(SITE)
            redirected = it.getBoolean(isRedirected)
        }

        // requireContext means this must run while the fragment is attached, which onCreateView
        // guarantees.
        return ComposeView(requireContext()).apply {
            setContent {
                // The State object itself is kept as well as its delegated value. Helper objects
                // given issuesState read .value when they run, so they see the latest state rather
                // than the snapshot from the composition that created them.
                val issuesState = viewModel.maintenanceIssuesState.collectAsStateWithLifecycle()
                val state by issuesState
                // Keyed on Unit, so this runs once each time this composition enters, for example
                // when the view is rebuilt, and not on every recomposition triggered by state
                // changes.
                LaunchedEffect(Unit) { loadIssueOrCreate() }
                // Results of saving, deleting and completing are shown as message boxes; a
                // successful save closes the screen.
                SingleEventEffect(
                    viewModel.sideMaintenanceDetailsEffectChannel,
                    collector = SideEffectCallback(this@MaintenanceIssueDetailV2Fragment, issuesState)
                )
                // The launcher has to be remembered inside composition so its result callback is
                // registered with the activity result registry and survives recomposition. A grant
                // goes straight to the camera fragment, and a refusal shows a long Snackbar
                // anchored to this ComposeView.
                val permissionLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
                    if (isGranted) {
                        openCameraFragment()
                    } else {
                        Snackbar.make(this@apply, "Camera permission is required to take pictures", Snackbar.LENGTH_LONG).show()
                    }
                }
                // Coroutines launched in this scope, such as hiding the sheet or replacing files,
                // are cancelled when the composition is disposed with the view.
                val coroutineScope = rememberCoroutineScope()
                // With skipHalfExpanded set, show() moves the sheet straight to full expansion and
                // never stops at the half-height state.
                val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

                // Returning the Job lets callers ignore or await the hide. The same lambda is
                // handed to the back callback, the shared sheet content and the filter modals, so
                // every close path animates the one shared sheet state.
                val closeSheet: () -> Job = {
                    coroutineScope.launch { bottomSheetState.hide() }
                }
                // Remembered once, so the title field and the camera files handler below refer to
                // the same focus target across recompositions.
                val focusRequester = remember { FocusRequester() }
                // Starts from the shared LiveData's current value, or an empty list if nothing has
                // been captured yet. New camera captures are appended to the issue's files.
                val cameraFiles = remember { mutableStateOf(model.selectedCameraFiles.value ?: emptyList<File>()) }
                // Built once per recomposition with the shared State and the local cameraFiles
                // holder. It is only invoked from the LiveData observer below, not directly by
                // composition.
                val onCameraFiles = FilesChangedHandler(this@MaintenanceIssueDetailV2Fragment, coroutineScope, focusRequester, cameraFiles, issuesState)
                // Registering inside DisposableEffect(Unit) adds the observer once per
                // composition. LiveData delivers its current value to a newly active observer, so
                // files captured before this view existed also reach the handler. removeObservers
                // drops every observer this view lifecycle owner has on that LiveData, not only
                // this one.
                DisposableEffect(Unit) {
                    model.selectedCameraFiles.observe(viewLifecycleOwner) { files -> onCameraFiles(files) }
                    onDispose { model.selectedCameraFiles.removeObservers(viewLifecycleOwner) }
                }

                // The carousel hands back the edited list, which replaces the issue's files.
                DisposableEffect(Unit) {
                    // Null emissions are ignored. Replacement runs in the composition scope, so it
                    // is cancelled if the view goes away first.
                    model.selectedCarrouselFiles.observe(viewLifecycleOwner) { files ->
                        if (files != null) coroutineScope.launch { replaceIssueFiles(files) }
                    }
                    onDispose { model.selectedCarrouselFiles.removeObservers(viewLifecycleOwner) }
                }
                // While any sheet is showing, back only hides it. Once the sheet is hidden, back
                // asks whether to leave. The callback is tied to this fragment's view's
                // lifecycle, so it goes with the form.
                DisposableEffect(Unit) {
                    // The callback receives the shared sheet state and closeSheet, so it can tell
                    // whether a sheet is up. addCallback with viewLifecycleOwner already removes
                    // it when the view is destroyed, and the onDispose removal also covers the
                    // composition being disposed earlier.
                    val backCallback = ModalBottomSheetBackCallback(this@MaintenanceIssueDetailV2Fragment, bottomSheetState, closeSheet)
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        backCallback
                    )
                    onDispose { backCallback.remove() }
                }
                // Captured so the exit dismiss action is given the hosting view itself rather than
                // a composable scope.
                val composeView = this@apply
                // Emitted before the sheet layout and outside it, and it produces output only
                // while state.showExitDialog is true, which the toolbar and back paths set.
                LorsavexTheme {
                    if (state.showExitDialog) {
                        // The "form not saved" prompt appears only when the edited copy differs
                        // from the one first loaded; otherwise the screen closes at once.
                        if (state.originalIssue != state.currentIssue) {
                            AlkAlertDialog(
                                title = stringResource(R.string.you_sure_exit),
                                subtitle = stringResource(R.string.form_not_saved),
                                primaryButtonText = stringResource(R.string.yes),
                                primaryButtonAction = ExitDialogDismissAction(this@MaintenanceIssueDetailV2Fragment, composeView),
                                secondaryButtonText = stringResource(R.string.cancel),
                                secondaryButtonAction = ExitDialogCancelAction(this@MaintenanceIssueDetailV2Fragment),
                                setShowDialog = ExitDialogVisibilityHandler(this@MaintenanceIssueDetailV2Fragment)
                            )
                        } else {
                            ExitDialogDismissAction(this@MaintenanceIssueDetailV2Fragment, composeView)()
                        }
                    }
                }
                // The whole form sits inside this layout, so the sheet slides over it with a 70%
                // black scrim. Only the top corners of the sheet are rounded.
                ModalBottomSheetLayout(
                    sheetContent = {
                        LorsavexTheme {
                            // The sheet body follows the selected input filter. All the sheets
                            // share the one bottom sheet state.
                            with(ModalSheetContent(this@MaintenanceIssueDetailV2Fragment, closeSheet, issuesState)) { Content() }
                        }
                    },
                    sheetState = bottomSheetState,
                    sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                    sheetBackgroundColor = Color.White,
                    scrimColor = Color.Black.copy(alpha = 0.7f)
                ) {
                    // The toolbar stays at the top and the create or update button stays at the
                    // bottom. Only the middle column scrolls.
                    LorsavexTheme {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White)
                        ) {
                            setUpToolbar(state)
                            // weight(1f) makes the scrolling column take the height left between
                            // toolbar and button. Without it, verticalScroll in an unbounded
                            // column would push the button off screen.
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .verticalScroll(rememberScrollState())
                                    .weight(1f)
                            ) {
                                setUpTitle(state, focusRequester)
                                setUpDescription(state = state)
                                setUpPriority(state)
                                // Site, location and category open their own Material 3 sheets
                                // with local open flags, so they do not touch bottomSheetState or
                                // state.inputModal.
                                SiteInput(state = state, readOnly = false, modifier = Modifier.padding(top = 16.dp))
                                LocationInput(state = state, readOnly = false)
                                CategoryInput(state, false)
                                setUpAssignees(state, coroutineScope, bottomSheetState)
                                setUpDueDate(state, coroutineScope, bottomSheetState)
                                // Comments appear only for an existing task, when an issue id was
                                // passed, and only while no filter sheet is in use.
                                if (issueId!=null && state.inputModal==InputFilter.NONE){
                                    commentSection(state)
                                }
                                // Same gate as the comments section, so creation details show only
                                // for an existing issue and disappear while a shared-sheet filter
                                // is active.
                                if (issueId!=null && state.inputModal==InputFilter.NONE) {
                                    setUpCreatedAt(state)
                                }
                            }
                            // Hidden while a shared-sheet filter is active. The due date Apply
                            // button resets inputModal to NONE, which brings it back.
                            if(state.inputModal==InputFilter.NONE) {
                                setUpCreateAndEditButton(state)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a transparent app bar with a back icon and a centred title, followed by a thin
     * divider. The title reads as viewing a task when state.screenType is VIEW and as creating one
     * for any other screen type.
     */
    @Composable
    internal fun setUpToolbar(state: MaintenanceIssuesState)
    {
        LorsavexTheme {
            Column {
                TopAppBar(
                    backgroundColor = Color.Transparent
                ) {
                    // Filling the Box lets the icon sit at the start while the title is centred on
                    // the full bar width, independently of the icon's size.
                    Box(modifier = Modifier
                        .fillMaxSize()
                    ){
                        // Back from the toolbar asks whether to leave, as the back callback does
                        // once no sheet is showing.
                        IconButton(onClick = {
                            SetUpToolbarExit(this@MaintenanceIssueDetailV2Fragment)()
                        }) {
                            Icon(
                                painter = painterResource(R.drawable.arrow_left_1),
                                contentDescription = "arrow",
                            )
                        }
                        Text(
                            modifier = Modifier.align(alignment = Alignment.Center),
                            text = if(state.screenType==IssueScreenType.VIEW) stringResource(R.string.view_task) else stringResource(R.string.create_task),
                            style = TextStyle(fontSize = 16.sp),
                            fontWeight = FontWeight(600),
                            color = colorResource(R.color.v3_grey_10),
                        )
                    }
                }
                // A 1dp light grey rule separating the bar from the form.
                Divider(Modifier.fillMaxWidth(), thickness = 1.dp, color = Color(0xFFF4F4F4))
            }

        }

    }

    /**
     * Opens the camera straight away only when CAMERA is already granted. Any other result hands
     * control to onDenied, and this method does not ask for the permission itself.
     */
    internal fun checkAndOpenCamera(onDenied: () -> Unit) {
        when (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)) {
            PackageManager.PERMISSION_GRANTED -> openCameraFragment()
            else -> onDenied()
        }
    }

    /**
     * The camera fragment is added to R.id.main_content, not swapped in, so this fragment and its
     * form stay underneath. No back stack entry is recorded for the transaction. Captured files
     * come back through model.selectedCameraFiles.
     */
    internal fun openCameraFragment() {
        val fragment = MaintenanceTaskCameraFragment.newInstance()
        parentFragmentManager.beginTransaction().add(R.id.main_content, fragment)
            .commit()
    }

    /**
     * The label reads as updating when the screen type is VIEW and as creating otherwise.
     * isButtonReady is read during composition, so the enabled flag changes only when a state
     * change recomposes this function.
     */
    @Composable
    internal fun setUpCreateAndEditButton(state: MaintenanceIssuesState) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click action is built from the state passed to this composition, and a new one
            // is created on each recomposition, so it always carries the latest rendered state.
            AlkButton(
                text = stringResource(id = if(state.screenType==IssueScreenType.VIEW) R.string.update_task else R.string.create_task),
                enabled = viewModel.isButtonReady(),
                onClick = {
                    CreateOrEditIssueAction(state, this@MaintenanceIssueDetailV2Fragment)()
                }
            )
        }
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Shows a header, then either an empty placeholder or the comments list, then the input row.
     * This function and commentInput both call hiltViewModel() under the same view model store
     * owner, so they share one CommentsViewModelCompose instance.
     */
    @Composable
    internal fun commentSection(state: MaintenanceIssuesState){
        val compose: CommentsViewModelCompose = hiltViewModel()
        // Keyed on currentIssue, so the comments reload whenever a currentIssue value arrives that
        // is not equal to the previous one. Any earlier run still in progress is cancelled first.
        LaunchedEffect(state.currentIssue) {
            loadCommentSection(compose, state)
        }
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.comments),
            fontSize = 16.sp,
            fontWeight= FontWeight(600),
            fontFamily = OpenSansFamily,
            lineHeight = 22.sp,
            color = colorResource(R.color.v3_grey_10),
        )
        // The list comes from the comments view model, not from the issue state. An issue with no
        // loaded comments shows the prompt and illustration instead of the list.
        if(compose.comments.isEmpty()){
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    text = "Leave the first comment on this issue",
                    fontSize = 14.sp,
                    fontWeight= FontWeight(400),
                    fontFamily = OpenSansFamily,
                    lineHeight = 19.sp,
                    color = colorResource(R.color.v3_grey_08),
                )
                Image(
                    painter = painterResource(id = R.drawable.v3_no_comments_checklist),
                    contentDescription = "Image",
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }else {
            // holderId falls back to an empty string when there is no current issue. Choosing to
            // edit sets the editing flag, the input and the selected comment in viewModel, then
            // posts the comment's text and attachments and a focus request on the application bus.
            // That bus is how the input field, which takes no such parameters here, gets refilled.
            // Replying sets only the flag and requests focus.
            CommentsModuleV2(
                CommentSource.MAINTENANCE_ISSUES,
                holderId = state.currentIssue?.id?:"",
                controller = null,
                viewModel = compose,
                onCommentsUpdate = {},
                onCommentsEdit = {
                    viewModel.setIsEditingComment(true)
                    viewModel.setCommentInput(it)
                    viewModel.setCommentSelected(it)
                    (LorsavexApplication.getContext() as LorsavexApplication)
                    .bus().send(
                        CommentsResetInput(
                            it?.text,
                            it?.attachments
                        )
                    )
                    (LorsavexApplication.getContext() as LorsavexApplication)
                    .bus().send(RequestFocusEvent())
                },
                onCommentsIsReply = {
                    viewModel.setIsReplying(true)
                    (LorsavexApplication.getContext() as LorsavexApplication).bus().send(RequestFocusEvent())
                },
                onCommentsIsEdit = {
                    viewModel.setIsEditingComment(it)
                },
                onCommentsParent = {
                    viewModel.setCommentParent(it)
                    viewModel.setCommentSelected(it)
                },
                onCommentReported = { success ->
                    activity?.runOnUiThread {
                        // Runs only while the fragment still has an activity, and that activity
                        // must be a MainTabActivity because the cast throws for any other type.
                        // runOnUiThread lets the report callback arrive on any thread.
                        if (success) (activity as MainTabActivity).showSuccessBox(null, getString(R.string.message_reported))
                        else (activity as MainTabActivity).showErrorBox(null, getString(R.string.comments_error_reporting))
                    }
                },
            )
        }

        // The input row follows in both branches, so the first comment can be typed while the
        // placeholder shows.
        Spacer(Modifier.height(16.dp))
        commentInput(state)
    }

    /**
     * When replying or editing, a banner above the input quotes the selected comment, and for a
     * reply also names its author. The clear icon resets replying, editing, parent and selection
     * in viewModel, then posts a RemoveFocusEvent on the application bus.
     */
    @Composable
    private fun commentInput(state: MaintenanceIssuesState){
        val compose: CommentsViewModelCompose = hiltViewModel()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if(state.isReplying || state.isEditingComment) {
                Column(
                    Modifier
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.v3_blue_03),
                                shape = RoundedCornerShape(8.dp)
                            )
                    ) {
                        // The 8dp start padding leaves a strip of the Box's blue background
                        // visible on the left. The inner row is clipped with only its right
                        // corners rounded and painted near-white, so that strip reads as a
                        // coloured edge.
                        Row(
                            Modifier.fillMaxWidth().padding(start = 8.dp).clip(
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 8.dp,
                                    bottomEnd = 8.dp,
                                    bottomStart = 0.dp
                                )
                            ).background(Color(0xFFFAFAFA)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(Modifier.width(8.dp))
                            Column(
                                Modifier
                                    .weight(1f)
                                    .wrapContentHeight()
                            ) {
                                if (state.isReplying) {
                                    // Each name part falls back to an empty string, so a profile
                                    // with only a first name shows that name followed by a space.
                                    // A missing user gives a single space.
                                    Text(
                                        text = "${state.commentSelected?.user?.profile?.firstName ?: ""} ${state.commentSelected?.user?.profile?.lastName ?: ""}",
                                        color = colorResource(R.color.v3_black),
                                        fontWeight = FontWeight(700)
                                    )
                                }
                                Text(
                                    text = state.commentSelected?.text ?: "",
                                    color = colorResource(R.color.v3_grey_10)
                                )
                            }
                            IconButton(onClick = {
                                viewModel.setIsReplying(false)
                                viewModel.setIsEditingComment(false)
                                viewModel.setCommentParent(null)
                                viewModel.setCommentSelected(null)
                                (LorsavexApplication.getContext() as LorsavexApplication).bus()
                                    .send(RemoveFocusEvent())
                            }) {
                                Icon(
                                    Icons.Filled.Clear,
                                    contentDescription = "Clear",
                                    tint = colorResource(id = R.color.v3_grey_10)
                                )
                            }
                        }
                    }

                }

            }
            // The text shown comes from state.commentInput, so the edit path above, which stores
            // the chosen comment there, pre-fills the field. Sending is handled by an object
            // holding the shared comments view model and this fragment.
            CommentInputV2(
                text = state.commentInput?.text ?: "",
                isReplying = state.isReplying,
                onSendClicked = CommentInputSubmit(compose, this@MaintenanceIssueDetailV2Fragment)
            )
        }
    }

    /**
     * Opens the editable carousel over this form at the given position, showing the current
     * issue's attachments or nothing when there is no issue. The edited list returns through
     * model.selectedCarrouselFiles, observed in onCreateView.
     */
    internal fun openCarrousel(state: MaintenanceIssuesState, index: Int=0){
        val carrousel=AlkEditableCarrousel.newInstance(state.currentIssue?.attachments?: emptyList(), index)
        parentFragmentManager.beginTransaction().add(R.id.main_content, carrousel)
            .commit()
    }

    /**
     * The value shown is the current issue's name, or empty when there is no issue. The text field
     * itself is supplied by SetUpTitleTextField, which receives the shared focus requester.
     */
    @Composable
    internal fun setUpTitle(state: MaintenanceIssuesState, requester: FocusRequester) {
        // The title is required and kept to one line. Every change updates the title and marks
        // the issue as edited.
        FormField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.task_title),
            showError = false,
            value = state.currentIssue?.name ?: "",
            required = true,
            content = { value, showError -> SetUpTitleTextField(requester, state, this)(value, showError) }
        )
    }

    /**
     * FormField hands the value back untyped, so it is cast to String with an empty fallback. The
     * field has a fixed 120dp height, sentence capitalisation and a Next action, and each
     * keystroke goes to DescriptionChangeHandler.
     */
    @Composable
    internal fun setUpDescription(state: MaintenanceIssuesState){
        FormField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.description),
            showError = false,
            value = state.currentIssue?.description ?: ""
        ) { fieldValue, _ ->
            OutlinedTextField(
                value = fieldValue as? String ?: "",
                onValueChange = DescriptionChangeHandler(this@MaintenanceIssueDetailV2Fragment),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .semantics { },
                textStyle = LocalTextStyle.current.copy(
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = OpenSansFamily,
                    letterSpacing = (-0.24).sp
                ),
                placeholder = { Text(stringResource(id = R.string.description)) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = colorResource(R.color.v3_grey_08),
                    unfocusedBorderColor = colorResource(R.color.v3_grey_08)
                )
            )
        }
    }

    /**
     * Shows the priority label and then one row of chips spread evenly across the width. The chip
     * items themselves come from PriorityListContent, run inside the LazyRow's list scope.
     */
    @Composable
    internal fun setUpPriority(state: MaintenanceIssuesState) {
        Text(
            text = stringResource(R.string.priority),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = OpenSansFamily,
            lineHeight = 22.sp,
            color = colorResource(R.color.v3_grey_10)
        )
        Spacer(modifier = Modifier.height(16.dp))

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PriorityListContent(state, this@MaintenanceIssueDetailV2Fragment).run { Content() }
        }
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "hIGH" becomes "High" and
     * "URGENT" becomes "Urgent". An empty string is returned unchanged, and a single character is
     * just upper-cased.
     */
    fun capitalizeFirstLetter(input: String): String {
        return if (input.isEmpty()) input
        else input.substring(0, 1).uppercase() + input.substring(1).lowercase()
    }

    /**
     * Unlike capitalizeFirstLetter, the label only upper-cases its first character and leaves the
     * rest as given: "urgent" shows as "Urgent" but "HIGH" stays "HIGH". The border uses the same
     * colour resource as the fill. Opacity is applied through graphicsLayer, so the whole chip
     * fades.
     */
    @Composable
    internal fun prioChip(
        priority:String,
        backgroundColor: Int=R.color.transparent,
        textColor:Int= R.color.black,
        buttonOpacity: Float =1f,
        onClick: () -> Unit
    ){
        Button(
            onClick = onClick,
            modifier = Modifier
                .graphicsLayer(alpha = buttonOpacity)
                .height(34.dp)
                .clip(RoundedCornerShape(24.dp))
                .border(1.dp,
                    colorResource(id = backgroundColor),
                    RoundedCornerShape(24.dp))
                .wrapContentWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = backgroundColor),
                contentColor = Color.White
            ),
            content = {
                Box(contentAlignment = Alignment.CenterStart, modifier = Modifier.fillMaxSize()){
                    Text(
                        (priority).take(1).uppercase() + (priority).drop(1),
                        color = colorResource(id = textColor))
                }
            }
        )
    }

    /**
     * Maps each of the four listed priorities to its chip colour resource. Null and any other enum
     * value fall to the default chip colour.
     */
    fun getPriorityColor(priority: DtTaskPriority?): Int {
        return when (priority) {
            DtTaskPriority.URGENT -> R.color.priority_urgent
            DtTaskPriority.HIGH -> R.color.priority_high
            DtTaskPriority.MEDIUM -> R.color.priority_medium
            DtTaskPriority.LOW -> R.color.priority_low
            else -> R.color.default_chip_color
        }
    }

    /**
     * Text colours follow the same four cases. Null or any other value also returns
     * default_chip_color.
     */
    fun getPriorityTextColor(priority: DtTaskPriority?): Int {
        return when (priority) {
            DtTaskPriority.URGENT -> R.color.v3_chip_text_urgent
            DtTaskPriority.HIGH -> R.color.v3_chip_text_high
            DtTaskPriority.MEDIUM -> R.color.v3_chip_text_medium
            DtTaskPriority.LOW -> R.color.v3_chip_text_low
            else -> R.color.default_chip_color
        }
    }

    /**
     * Asks the system input method manager to hide the keyboard attached to this view's window,
     * passing no flags.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The search icon and the empty-state text both set the ASSIGNEES filter before showing the
     * shared sheet. The filter is set first so the sheet content already matches when it appears.
     * Each assignee is drawn as a UserCard whose action passes that user to updateIssueAssignees.
     */
    @Composable
    internal fun setUpAssignees(state: MaintenanceIssuesState, coroutineScope: CoroutineScope, modalBottomSheetState: ModalBottomSheetState) {
        Row {
            Text(
                text = stringResource(R.string.assignees),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = OpenSansFamily,
                lineHeight = 22.sp,
                color = colorResource(R.color.v3_grey_10)
            )
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.search_normal_1),
                contentDescription = "commentIcon",
                modifier = Modifier
                    .size(18.dp)
                    .clickable {
                        viewModel.onFilterChanged(InputFilter.ASSIGNEES)
                        coroutineScope.launch {
                            modalBottomSheetState.show()
                        }
                    },
                tint = colorResource(id = R.color.v3_lorsavex_blue)
            )
            Spacer(Modifier.width(16.dp))
        }
        Spacer(Modifier.height(16.dp))
        // isNullOrEmpty covers a missing issue, a missing list and an empty list alike, and all
        // three show the placeholder.
        if (!state.currentIssue?.assignees.isNullOrEmpty()) {
            state.currentIssue?.assignees?.let { assignees ->
                for (user in assignees) {
                    UserCard(user) {
                        viewModel.updateIssueAssignees(user)
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
        } else {
            Text(
                text = stringResource(R.string.select_assignees),
                modifier = Modifier.clickable {
                    viewModel.onFilterChanged(InputFilter.ASSIGNEES)
                    coroutineScope.launch {
                        modalBottomSheetState.show()
                    }
                },
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = OpenSansFamily,
                letterSpacing = (-0.24).sp,
                color = colorResource(R.color.v3_grey_08)
            )
        }
    }

    /**
     * The whole row is the tap target: it sets the DUEDATE filter and then shows the shared sheet.
     * A set date is written as full weekday name, two-digit day, full month name and four-digit
     * year. Without one, a grey prompt is shown.
     */
    @Composable
    internal fun setUpDueDate(state: MaintenanceIssuesState, coroutineScope: CoroutineScope, modalBottomSheetState: ModalBottomSheetState) {
        Text(
            text = stringResource(R.string.due_date),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = OpenSansFamily,
            lineHeight = 22.sp,
            color = colorResource(R.color.v3_grey_10)
        )
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    viewModel.onFilterChanged(InputFilter.DUEDATE)
                    coroutineScope.launch {
                        modalBottomSheetState.show()
                    }
                }
        ) {
            Icon(
                painter = painterResource(R.drawable.calendar_2),
                contentDescription = "commentIcon",
                modifier = Modifier
                    .size(24.dp),
                tint = colorResource(id = R.color.v3_lorsavex_blue)
            )
            Spacer(modifier = Modifier.width(16.dp))
            if (state.currentIssue?.dueDate != null) {
                Text(
                    text = state.currentIssue?.dueDate!!.toDateString("EEEE, dd MMMM, yyyy"),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = OpenSansFamily,
                    lineHeight = 22.sp,
                    color = colorResource(R.color.v3_grey_10)
                )
            } else {
                Text(
                    text = stringResource(R.string.select_a_date),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = OpenSansFamily,
                    lineHeight = 22.sp,
                    color = colorResource(R.color.v3_grey_08)
                )
            }
        }
    }

    /**
     * Sheet body for the due date, between 70dp and 700dp tall. The calendar starts from
     * state.selectedDueDateDetailsCompare, and picks go through ModalFilterDatesSelect. Apply
     * resets the filter to NONE before closing, which is what brings the form's button and comment
     * sections back, and it is enabled only when enableDueDateDetailsButton allows.
     */
    @Composable
    fun modalFilterDates(state: MaintenanceIssuesState, closeSheet:()-> Job) {
        Column(
            modifier = Modifier
                .heightIn(min = 70.dp, max = 700.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.v3_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FilterModalTopBar(stringResource(R.string.due_date), closeSheet)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                untilInput(state)
                Spacer(modifier = Modifier.height(16.dp))
                CalendarPicker(
                    onDateSelect = state.selectedDueDateDetailsCompare,
                    modifier = Modifier.weight(1f),
                    callback = ModalFilterDatesSelect(state, this@MaintenanceIssueDetailV2Fragment)
                )
                AlkButton(
                    text = getString(R.string.apply),
                    modifier = Modifier
                        .semantics { }
                        .padding(horizontal = dimensionResource(id = R.dimen.textinputs)),
                    onClick = {
                        viewModel.onFilterChanged(InputFilter.NONE)
                        ModalFilterDatesClose(state, this@MaintenanceIssueDetailV2Fragment, closeSheet)()
                    },
                    enabled = viewModel.enableDueDateDetailsButton()
                )
            }
        }
    }

    /**
     * Read-only display of the date being picked in the sheet, using the same pattern as the form.
     * It shows an empty string until a date is chosen.
     */
    @Composable
    fun untilInput(state:MaintenanceIssuesState) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            FormField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.due_date),
                showError = false,
                value = if (state.selectedDueDateDetailsCompare != null) state.selectedDueDateDetailsCompare!!.toDateString("EEEE, dd MMMM, yyyy") else ""
            ) { fieldValue, _ ->
                Text(text = fieldValue as? String ?: "")
            }
        }
    }

    /**
     * Paged, searchable list of reasons. Keyword changes go to the view model, which drives
     * reasonsFlow, and a pick is passed to updateIssueReason.
     */
    @Composable
    fun modalFilterReason(closeSheet:()-> Job){
        Column(
            modifier = Modifier
                .heightIn(min = 70.dp, max = 700.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.v3_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Caps the list at 60% of the screen height, so an 800dp screen gives 480dp. This
                // local shadows the fragment's maxHeight field.
                val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.6f
                val reasons = viewModel.reasonsFlow.collectAsLazyPagingItems()
                AlkModalPaginatedSingleOptionFilter(
                    items = reasons,
                    filterTitle = stringResource(R.string.reason),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = maxHeight),
                    // Choosing a reason also closes the sheet.
                    onItemSelected = { reason -> viewModel.updateIssueReason(reason) },
                    onSearchKeywordChanged = { viewModel.onReasonsKeywordFilterChanges(it) },
                    closeSheet = ModalFilterReasonCloseAction(closeSheet)
                )
            }
        }
    }

    /**
     * The open flag is plain remember, so an open sheet closes again if this composable leaves
     * composition. The field shows the issue's hotel name, or else the site chosen in the filter
     * state. readOnly blocks only opening the sheet. The sheet is capped at 90% of the screen
     * height, so 800dp gives 720dp.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    internal fun SiteInput(siteFilteringViewModel: SiteFilteringViewModel = hiltViewModel(), state: MaintenanceIssuesState, readOnly: Boolean = false, modifier: Modifier = Modifier) {
        val openSite = remember { mutableStateOf(false) }

        val siteSheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val siteListState = rememberLazyListState()
        val siteMaxHeight = (LocalConfiguration.current.screenHeightDp * 0.9f)

        FormField(
            modifier = modifier,
            label = stringResource(id = R.string.site),
            showError = false,
            value = state.currentIssue?.hotelName ?: state.filterHotelSelected?.name,
            required = true
        ) { fieldValue, _ ->
            Text(
                text = fieldValue as? String ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { if (!readOnly) { openSite.value = true } }
            )
        }

        // The sheet exists in composition only while the flag is true. Dismissing it by swipe or
        // scrim clears the flag and removes it.
        if (openSite.value) {
            androidx.compose.material3.ModalBottomSheet(
                onDismissRequest = { openSite.value = false },
                sheetState = siteSheetState,
                containerColor = Color.White,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().heightIn(max = siteMaxHeight.dp),
                windowInsets = WindowInsets(0, 0, 0, 0)
            ) {
                // The current issue's hotel id marks the selected row. The selection handler is
                // given the open flag so it can close the sheet after applying.
                AlkModalSingleSiteFilter(
                    siteFilteringViewModel,
                    siteListState,
                    selectedSiteId = state.currentIssue?.hotelId,
                    onFilterApplied = SiteHotelSelected(this@MaintenanceIssueDetailV2Fragment, openSite),
                    closeSheet = { openSite.value = false }
                )
            }
        }
    }

    /**
     * Works like SiteInput, except the location list is scoped to the current issue's hotel id, or
     * to an empty id when no site is set. A pick must be a FilterOption; it replaces the room with
     * a Room built from only its id and name, then closes the sheet. Any other item type is
     * ignored and the sheet stays open.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    internal fun LocationInput(locationFilteringViewModel: LocationFilteringViewModel = hiltViewModel(), state: MaintenanceIssuesState, readOnly: Boolean = false) {
        val openLocation = remember { mutableStateOf(false) }

        val locationSheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val locationListState = rememberLazyListState()
        val locationMaxHeight = (LocalConfiguration.current.screenHeightDp * 0.9f)

        FormField(
            label = stringResource(id = R.string.location),
            showError = false,
            value = state.currentIssue?.room?.name,
            required = true
        ) { fieldValue, _ ->
            Text(
                text = fieldValue as? String ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { if (!readOnly) openLocation.value = true }
            )
        }

        if (openLocation.value) {
            // Window insets are zeroed here, so the explicit bottom padding equal to the
            // navigation bar height is what keeps the list clear of that bar.
            androidx.compose.material3.ModalBottomSheet(
                onDismissRequest = { openLocation.value = false },
                sheetState = locationSheetState,
                containerColor = Color.White,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(max = locationMaxHeight.dp)
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                windowInsets = WindowInsets(0, 0, 0, 0)
            ) {
                AlkModalSingleLocationFilter(
                    locationFilteringViewModel,
                    locationListState,
                    selectedSiteId = state.currentIssue?.hotelId ?: "",
                    selectedLocationId = state.currentIssue?.room?.id,
                    onFilterApplied = { item ->
                        (item as? FilterOption)?.let {
                            viewModel.updateIssueRoom(Room(it.id, it.name))
                            openLocation.value = false
                        }
                    },
                    closeSheet = { openLocation.value = false }
                )
            }
        }
    }

    /**
     * Unlike site and location, the category field is not marked required. The sheet wraps its
     * content in a Scaffold with navigation-bar bottom padding, because the sheet's own insets are
     * zeroed.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    internal fun CategoryInput(state: MaintenanceIssuesState, readOnly: Boolean = false) {
        val openInventory = remember { mutableStateOf(false) }

        val inventorySheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val inventoryListState = rememberLazyListState()
        val inventoryMaxHeight = (LocalConfiguration.current.screenHeightDp * 0.9f)

        FormField(
            label = stringResource(id = R.string.category),
            showError = false,
            value = state.currentIssue?.inventory?.name
        ) { fieldValue, _ ->
            Text(
                text = fieldValue as? String ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { if (!readOnly) { openInventory.value = true } }
            )
        }

        if (openInventory.value) {
            androidx.compose.material3.ModalBottomSheet(
                onDismissRequest = { openInventory.value = false },
                sheetState = inventorySheetState,
                containerColor = Color.White,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().heightIn(max = inventoryMaxHeight.dp),
                windowInsets = WindowInsets(0, 0, 0, 0)
            ) {
                androidx.compose.material.Scaffold(
                    modifier = Modifier.fillMaxSize().padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                    backgroundColor = Color.White
                ) {
                    Column(Modifier.fillMaxSize()) {
                        // CategoryInputSheet is built with the state, list state, open flag and
                        // this fragment, then invoked with the Column's scope so its content can
                        // use Column-only modifiers.
                        CategoryInputSheet(state, inventoryListState, openInventory, this@MaintenanceIssueDetailV2Fragment)(this)
                    }
                }
            }
        }
    }

    /**
     * The argument keys are private, so newInstance is the only way in this code to build a Bundle
     * that onCreateView can read back.
     */
    companion object {

        /**
         * simpleName is nullable in Kotlin reflection, hence the nullable type.
         */
        val TAG:String? = MaintenanceIssueDetailV2Fragment::class.simpleName

        private const val ISSUE = "issue"
        private const val ROOM = "room"
        private const val TITLE = "title"
        private const val TASKID = "taskId"
        private const val SITE = "site"
        private const val CATEGORY = "category"
        private const val isRedirected = "isRedirected"


        /**
         * Every argument is optional. Null strings and null serializables are stored as null and
         * read back as null, and redirected defaults to false. Room and Inventory go in as
         * Serializable, matching the getSerializable reads in onCreateView.
         */
        fun newInstance(issueId: String? = null, issueTitle: String? = null, issueRoom: Room? = null, taskId: String? = null, inventory: Inventory? = null, siteId: String? = null, redirected:Boolean=false) =
            MaintenanceIssueDetailV2Fragment().apply {
                arguments = Bundle().apply {
                    putString(ISSUE, issueId)
                    putSerializable(ROOM, issueRoom)
                    putString(TITLE, issueTitle)
                    putString(TASKID, taskId)
                    putSerializable(CATEGORY, inventory)
                    putString(SITE, siteId)
                    putBoolean(isRedirected, redirected)
                }
            }
        }

    /**
     * With no creator on the issue, an empty User() is shown. createdAt is passed through as is,
     * null included.
     */
    @Composable
    internal fun setUpCreatedAt(state: MaintenanceIssuesState) {
        val user = state.currentIssue?.createdBy ?: User()
        CreatedAt(user = user, date = state.currentIssue?.createdAt)
    }

}
