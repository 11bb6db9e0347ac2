/*
 * Shows one checklist's tasks and sub-tasks in Compose, backed by a ChecklistsViewModel held at
 * activity scope. onCreateView reads the checklist id from the arguments, asks the view model to
 * load that checklist, and then builds a ComposeView that observes checklistsState. While
 * isRefreshing is true it shows a spinner; otherwise it shows a bottom-sheet scaffold whose top
 * bar, sheet and body come from helper functions. ChecklistTaskDetail draws the task rows, and
 * tapping a task marks it selected in the view model and pushes the task detail screen. Back
 * presses and the top bar's back action both end in goChecklistsFragment, which pops the back
 * stack.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.ui.compose.checklist_task.AlkTaskItem
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel

class ChecklistsDetailFragment : BaseVMFragment<FragmentGeneralBinding, ChecklistsViewModel>() {
    /**
     * Keeps the id after the argument bundle is cleared, so a later onCreateView on this same
     * instance still loads the same checklist.
     */
    private var checklistId: String? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGeneralBinding = FragmentGeneralBinding.inflate(inflater, container, false)

    /**
     * The view model comes from the activity's provider, so selections made here are seen by any
     * fragment of that activity that obtains it the same way.
     */
    override fun provideViewModel() = ViewModelProvider(requireActivity())[ChecklistsViewModel::class.java]

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The value returned by super is ignored; the ComposeView built below becomes this
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        // Take the checklistId from the arguments, then clear them
        arguments?.let { bundle ->
            bundle.getString(CHECKLIST_ID)?.let {
                checklistId = it
            }
            // Once cleared, a later onCreateView finds no id in the bundle and falls back to the
            // field above.
            bundle.clear()
        }

        // Fetch the checklist when an id is known
        checklistId?.let {
            // With a null id, nothing is fetched and the screen shows whatever checklistsState
            // already holds.
            viewModel.getChecklistWithTasks(it)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // This is null until the LiveData emits. The null check below then treats it as
                // not refreshing, so the scaffold is shown with a null state.
                val state by viewModel.checklistsState.observeAsState()
                val coroutineScope = rememberCoroutineScope()
                // The sheet state is remembered outside the refreshing branch, so it survives the
                // switch to the spinner and back.
                val sheetScaffoldState =
                    rememberBottomSheetScaffoldState(
                        rememberBottomSheetState(BottomSheetValue.Collapsed),
                    )

                // The same close action is given to both the back callback and the sheet content,
                // so both collapse the sheet the same way.
                val closeSheet = closeSheet(coroutineScope, sheetScaffoldState)

                // Hook Android back-press handling to the sheet
                val activity = requireActivity()
                val backCallback =
                    backPressCallback(
                        sheetScaffoldState,
                        closeSheet,
                        this@ChecklistsDetailFragment::goChecklistsFragment,
                    )
                // Keying on Unit registers the callback once while this composable is shown, not
                // on every recomposition. Tying it to viewLifecycleOwner also removes it when the
                // view is destroyed, and onDispose removes it when the content leaves composition.
                DisposableEffect(Unit) {
                    activity.onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        backCallback,
                    )
                    onDispose { backCallback.remove() }
                }

                // While refreshing, the whole scaffold is replaced, so the top bar and the sheet
                // are hidden as well.
                if (state?.isRefreshing == true) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(Color.White),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            CircularProgressIndicator(
                                color = colorResource(R.color.v3_lorsavex_blue),
                            )
                        }
                    }
                } else {
                    // With a peek height of 0 dp, the collapsed sheet is fully hidden and can only
                    // be opened through sheetScaffoldState.
                    BottomSheetScaffold(
                        sheetContent = {
                            bottomSheetContent(
                                closeSheet,
                                this@ChecklistsDetailFragment::goChecklistsFragment,
                            )
                        },
                        scaffoldState = sheetScaffoldState,
                        topBar = {
                            topBarContent(this@ChecklistsDetailFragment::goChecklistsFragment)
                        },
                        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                        sheetPeekHeight = 0.dp,
                        backgroundColor = colorResource(R.color.v3_list_background),
                    ) {
                        bottomSheetBody(state, this@ChecklistsDetailFragment)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user comes back from the task detail
        // screen that ChecklistTaskDetail pushes onto the back stack.
        viewModel.refreshData()
    }

    companion object {
        val TAG = ChecklistsDetailFragment::class.simpleName
        private const val CHECKLIST_ID = "checklistId"

        /**
         * A null id is stored as is, so onCreateView reads null, keeps the field unset and starts
         * no fetch.
         */
        fun newInstance(checklistId: String? = null): ChecklistsDetailFragment {
            val fragment = ChecklistsDetailFragment()
            val args = Bundle()
            args.putString(CHECKLIST_ID, checklistId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Draws a "Tasks" title followed by one row per top-level task and one indented row per child.
     * Every row reads its state from the task node and reports taps and toggles to helper
     * functions and to the view model.
     */
    @Composable
    fun ChecklistTaskDetail(checklist: MyChecklist?) {
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tasks title
            Text(
                text = stringResource(id = R.string.tasks),
                modifier = Modifier.padding(bottom = 16.dp),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            )

            // If the checklist, its tasks or its nodes are null, only the title is drawn.
            checklist?.tasks?.nodes?.forEach { taskNode ->
                AlkTaskItem(
                    text = taskNode.text,
                    completed = taskNode.done,
                    notApplicable = taskNode.notApplicable,
                    allowNotApplicable = taskNode.allowNa,
                    hasWarning = taskNode.warning,
                    reference = taskNode.taskReference?.name,
                    checkedBy = viewModel.listUserCompleteByTask(taskNode).distinctBy { it.id },
                    signedAt = taskNode.completedAt?.toString(),
                    hasNotes = taskNode.comments.isNotEmpty(),
                    hasNfcTag = taskNode.lastNfcTag != null,
                    completedWithNfc = taskNode.completedWithNfc,
                    modifier = Modifier.padding(vertical = 8.dp),
                    onClick = {
                        viewModel.setSelectedTask(taskNode)
                        // The task screen looks its task up by this id (getSelectedTask).
                        viewModel.setSelectedChecklistTask(taskNode.id ?: "")
                        val fragment = ChecklistsTaskDetailFragment.newInstance()
                        fragmentManager?.beginTransaction()!!.apply {
                            // Replacing main_content and adding the transaction to the back stack
                            // means Back returns to this screen, whose onResume then refreshes the
                            // data.
                            replace(R.id.main_content, fragment, ChecklistsTaskDetailFragment.TAG)
                            addToBackStack(null)
                        }.commit()
                    },
                    onCheckedChange = onTaskNodeToggle(taskNode, this@ChecklistsDetailFragment),
                    onNotApplicableChange = onTaskNodeAction(taskNode, this@ChecklistsDetailFragment),
                )
                // Only one level of children is drawn. Sub-tasks get a 24 dp start inset, have no
                // click action, and list only their single completedBy user.
                taskNode.children.forEach { subTask ->
                    // The leading flag marks a nested sub-task item
                    AlkTaskItem(
                        true,
                        text = subTask.text,
                        completed = subTask.done,
                        notApplicable = subTask.notApplicable,
                        allowNotApplicable = subTask.allowNa,
                        hasWarning = subTask.warning,
                        checkedBy = listOfNotNull(subTask.completedBy),
                        signedAt = subTask.completedAt?.toString(),
                        hasNotes = subTask.comments.isNotEmpty(),
                        modifier = Modifier.padding(start = 24.dp, top = 8.dp, bottom = 8.dp),
                        onClick = {},
                        onCheckedChange = onSubTaskToggle(subTask, this@ChecklistsDetailFragment, taskNode),
                        onNotApplicableChange = onSubTaskAction(subTask, this@ChecklistsDetailFragment),
                    )
                }
            }
        }
    }

    /**
     * Pops back to the previous screen, then sets the selected checklist again to its current
     * value in the view model; if the state or its selection is null, only the pop happens.
     */
    fun goChecklistsFragment() {
        parentFragmentManager.popBackStack()
        viewModel.checklistsState.value?.selectedChecklist?.let { checklist ->
            viewModel.setSelectedChecklist(checklist)
        }
    }
}
