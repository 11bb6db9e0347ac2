/*
 * Shows the checklist history screen: a toolbar, a header for the selected checklist, and a
 * paginated list of that checklist's past runs, all drawn with Compose inside a ComposeView. Every
 * piece of data comes from an activity-scoped ChecklistsViewModel, so the fragment reads and
 * changes state that other fragments using that ViewModel in the same activity also see. onResume
 * asks the ViewModel to reload the history, and the observed checklistsState then drives the
 * screen. While screenStatus is LOADING a spinner shows, ERROR triggers the activity's error box,
 * and FILLED shows the header and the list. Scrolling to the end of the list or pulling to refresh
 * sends further load requests back to the ViewModel.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.UserBubbleCount
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose.getNfcIcon
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose.porcentageCalculator
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.InfoListStatus
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt's annotation processor generates Hilt_ChecklistsHistoryFragment extending the BaseFragment
 * named here, so the class gets injection while keeping BaseFragment's binding and ViewModel
 * generics.
 */
@AndroidEntryPoint(BaseFragment::class)
class ChecklistsHistoryFragment : Hilt_ChecklistsHistoryFragment<FragmentGeneralBinding, ChecklistsViewModel>() {

    companion object {
        /**
         * Nullable because simpleName is null for anonymous classes; here it holds the class name.
         */
        val TAG = ChecklistsHistoryFragment::class.simpleName
        private const val CHECKLIST_ID = "checklistId"

        /**
         * Builds the fragment with its arguments bundle; with the default null argument the key is
         * still written, holding a null value.
         */
        fun newInstance(checklistId: String? = null): ChecklistsHistoryFragment {
            val fragment = ChecklistsHistoryFragment()
            val bundle = Bundle()
            bundle.putString(CHECKLIST_ID, checklistId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var checklistId: String? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGeneralBinding {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return FragmentGeneralBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to the activity rather than the fragment, so the instance and its state survive this
     * fragment being replaced. A selection made here through setSelectedChecklist is visible to
     * any fragment in the same activity that asks for ChecklistsViewModel.
     */
    override fun provideViewModel(): ChecklistsViewModel {
        return ViewModelProvider(requireActivity())[ChecklistsViewModel::class.java]
    }







    /**
     * Header block for the selected checklist, with name, category, frequency, due date and last
     * completion. A null checklist still renders: name, category and frequency fall back to empty
     * strings, and the due date falls back to "-" when the date formatting yields null.
     */
    @Composable
    internal fun ChecklistHistoryDetail(checklist: MyChecklist?) {
        val checklistName = checklist?.name ?: ""
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = checklistName,
                color = colorResource(id = R.color.v3_grey_10),
                fontFamily = openSansFamily,
                fontWeight = FontWeight(700),
                fontSize = 16.sp,
                lineHeight = 22.sp
            )
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.category) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    fontSize = 14.sp,
                    lineHeight = 19.sp
                )
                Text(
                    text = checklist?.checklistCategory?.name ?: "",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontSize = 14.sp,
                    lineHeight = 19.sp
                )
            }
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.frequency) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    fontSize = 14.sp,
                    lineHeight = 19.sp
                )
                Text(
                    text = checklist?.descriptionFrequency() ?: "",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontSize = 14.sp,
                    lineHeight = 19.sp
                )
            }
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.due_date) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    fontSize = 14.sp,
                    lineHeight = 19.sp
                )
                // The "-" fallback applies only when printDateWithFormat returns null; the result
                // of safeToString is passed on unchanged.
                Text(
                    text = checklist?.dueDate.safeToString()
                        .printDateWithFormat("dd/MM/yyyy") ?: "-",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontSize = 14.sp,
                    lineHeight = 19.sp
                )
            }

            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.last_completed) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    fontSize = 14.sp,
                    lineHeight = 19.sp,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                // Inside this branch checklist is smart-cast to non-null, because a non-null
                // lastCompletedAt implies a non-null checklist; that is why the lines below use
                // plain dot access.
                if (checklist?.lastCompletedAt != null) {
                    Text(
                        text = checklist.lastCompletedAt.safeToString()
                            .printDateWithFormat("dd/MM/yyyy HH:mm") ?: "-",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontFamily = openSansFamily,
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 8.dp)
                    )

                    // The equality runs on nullable counts, so two nulls also count as complete.
                    // For example, 5 and 5 shows the bubble row, 5 and 3 hides it, and null and
                    // null shows it with completedBy defaulting to an empty list.
                    if (checklist.taskCount == checklist.taskDoneCount) {
                        UserBubbleCount(users = checklist.completedBy ?: emptyList())
                    }
                } else {
                    Text(
                        text = "-",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontFamily = openSansFamily,
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }


            // Same divider spacing as the one at the end of each HistoryItem, so the header lines
            // up visually with the rows below it.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 26.5.dp,
                        end = 0.dp,
                        bottom = 24.dp
                    ),
                color = colorResource(id = R.color.v3_grey_02),
                thickness = 1.dp
            )
        }
    }

    /**
     * One row of the history list, made of three parts. The first line holds the date from
     * viewModel.formatDateHistory with a details icon. The second holds the completion time and
     * who completed it, plus warning and comment markers. The third holds a progress bar, a
     * done/total count and an NFC status icon.
     */
    @Composable
    private fun HistoryItem(checklist: MyChecklist) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = viewModel.formatDateHistory(checklist),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    fontSize = 14.sp,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.v3_see_details),
                    contentDescription = "view",
                    modifier = Modifier.clickable {
                        // The selection is stored in the shared ViewModel before navigating, so
                        // the ViewModel already holds this checklist by the time the detail
                        // fragment is created.
                        viewModel.setSelectedChecklist(checklist)
                        // Requires checklist.id to be non-null; the !! operator throws otherwise.
                        val fragment =
                            ChecklistsDetailFragment.newInstance(checklist.id!!)
                        // Requires the fragment to be attached when the icon is tapped, since
                        // fragmentManager is null when it is detached and !! would throw.
                        val transaction =
                            fragmentManager?.beginTransaction()!!
                        // Replace rather than add, so this fragment's view is torn down while the
                        // detail screen shows. Adding to the back stack lets Back bring this
                        // screen back, which runs onResume again and reloads the history.
                        transaction.replace(
                            R.id.main_content, fragment, ChecklistsDetailFragment.TAG
                        )
                        transaction.addToBackStack(null)
                        transaction.commit()

                    },
                    tint = colorResource(id = R.color.v3_blue_06)
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.completed) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                // A row counts as completed only when done equals total, the same test as in the
                // header. Otherwise the completion time and user bubbles are replaced by "-".
                if (checklist.taskCount == checklist.taskDoneCount) {
                    Text(
                        text = checklist.completedAt.safeToString()
                            .printDateWithFormat("dd/MM/yyyy HH:mm") ?: "-",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        fontSize = 14.sp,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )

                    UserBubbleCount(users = checklist.completedBy ?: emptyList())
                } else {
                    Text(
                        text = "-",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        fontSize = 14.sp,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // A strict true check, so a null warn behaves like false.
                if (checklist.warn == true) {
                    Image(
                        painter = painterResource(id = R.drawable.v3_warning),
                        contentDescription = "view"

                    )
                }
                // Requires commentCount to be non-null; the icon appears for any positive count.
                if (checklist.commentCount!! > 0) {
                    Image(
                        painter = painterResource(id = R.drawable.v3_comments),
                        contentDescription = "view"
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Branch order matters, because completion wins over a warning. For example, 4/4
                // with warn=true gets the success color, 2/4 with warn=true gets the events color,
                // and 2/4 without a warning gets blue.
                val progressColor = when {
                    checklist.taskCount == checklist.taskDoneCount -> {
                        colorResource(id = R.color.v3_success)
                    }
                    (checklist.warn == true) -> {
                        colorResource(id = R.color.v3_events)
                    }
                    else -> {
                        colorResource(id = R.color.v3_blue_06)
                    }
                }
                // Null counts become 0.0 before the ratio is computed; for example, 3 done of 4
                // passes 3.0 and 4.0.
                LinearProgressIndicator(
                    progress = porcentageCalculator(
                        checklist.taskDoneCount?.toDouble() ?: 0.0,
                        checklist.taskCount?.toDouble() ?: 0.0
                    ).toFloat(),
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .height(8.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    color = progressColor,
                    backgroundColor = Color(0xFFF0F0F0)
                )

                Spacer(modifier = Modifier.width(12.dp))
                // Renders the counts as text with "0" for missing values, so 3 done of 7 shows
                // "3/7" and a null total shows "3/0".
                Text(
                    text = "${
                        checklist.taskDoneCount
                            ?: "0"
                    }/${checklist.taskCount ?: "0"}",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                    style = TextStyle(
                        letterSpacing = (-0.24).sp
                    )
                )
                Spacer(modifier = Modifier.width(10.dp))

                // A null nfcStatus is passed as an empty string, so getNfcIcon always receives a
                // non-null status.
                Image(
                    painter = painterResource(id = getNfcIcon(checklist.nfcStatus ?: "")),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 26.5.dp,
                        end = 0.dp,
                        bottom = 24.dp
                    ),
                color = colorResource(id = R.color.v3_grey_02),
                thickness = 1.dp
            )

        }
    }

    /**
     * Feeds the paginated history into AlkPaginatedList. The lint suppression covers hasNextPage,
     * which is wrapped in a new mutableStateOf on each recomposition; it therefore reflects the
     * current state's hasMore instead of remembering an older value.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    internal fun filledHistoryList(state: ChecklistsState) {
        // Remembered across recompositions so the refresh flag survives the state updates that a
        // refresh itself causes.
        val isRefreshing = remember {
            mutableStateOf(false)
        }
        AlkPaginatedList(
            itemContent = { HistoryItem(it) },
            items = state.paginatedHistoryChecklists.checklists,
            isRefreshing = isRefreshing,
            hasNextPage = mutableStateOf(state.paginatedHistoryChecklists.hasMore),
            isLoadingFromState = false,
            onReachEndOfList = {
                if (state.screenStatus != InfoListStatus.LOADING &&
                    state.loadMoreStatus != InfoListStatus.LOADING &&
                    state.paginatedHistoryChecklists.hasMore
                ) {
                    // Called only when the guard above passes, that is, when no full load or
                    // load-more is running and the server reported more pages. This keeps repeated
                    // end-of-list callbacks from sending duplicate page requests.
                    viewModel.getMoreChecklistsHistory()
                }
            },
            onRefresh = {
                isRefreshing.value = true
                viewModel.getChecklistsHistory()
            }
        )
    }


    /**
     * super.onCreateView still runs so BaseFragment's own setup happens, but the view it returns
     * is discarded. The fragment's view is the ComposeView built here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext())
            .apply {
                setContent {
                    // observeAsState starts from the LiveData's current value and recomposes this
                    // content on every later emission while the view's lifecycle is active.
                    val state = viewModel.checklistsState.observeAsState()
                    LorsavexTheme {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .fillMaxWidth()
                                .background(Color.White)
                        ) {
                            LorsavexTheme {
                                AlkToolbarV2(
                                    title = "Checklists history",
                                    showSearchField = false,
                                    activity = activity,
                                    parentView = view,
                                    upButton = true,
                                    onUpClicked = {
                                        parentFragmentManager.popBackStack()
                                    }
                                )
                                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                                    Spacer(modifier = Modifier.height(16.dp))
                                    // Requires checklistsState to already hold a value at first
                                    // composition; the !! operator throws if the LiveData is still
                                    // empty.
                                    when (state.value!!.screenStatus) {
                                        // The spinner box fills the remaining space, so neither
                                        // the header nor the list shows during a full load.
                                        InfoListStatus.LOADING -> Box(
                                            modifier = Modifier.fillMaxSize()
                                        ) {
                                            CircularProgressIndicator(
                                                modifier = Modifier.align(Alignment.Center),
                                                color = colorResource(
                                                    id = R.color.v3_lorsavex_blue
                                                )
                                            )
                                        }

                                        // showErrorBox runs once each time screenStatus enters
                                        // ERROR, not on every recomposition while it stays there.
                                        InfoListStatus.ERROR -> {
                                            val retryMessage =
                                                stringResource(id = R.string.please_try_again)
                                            // The message string is resolved outside the effect
                                            // because stringResource is composable and cannot be
                                            // called inside the effect's coroutine. Requires the
                                            // host activity to be a MainTabActivity, otherwise the
                                            // cast throws.
                                            LaunchedEffect(Unit) {
                                                (requireActivity() as MainTabActivity).showErrorBox(
                                                    getString(R.string.error),
                                                    retryMessage
                                                )
                                            }
                                        }

                                        // Only the toolbar and the top spacer are drawn for an
                                        // empty history.
                                        InfoListStatus.EMPTY -> {
                                        }

                                        InfoListStatus.FILLED -> {
                                            // The header uses the ViewModel's selectedChecklist
                                            // rather than anything from the list, so it shows
                                            // whatever checklist was last selected in this
                                            // activity.
                                            ChecklistHistoryDetail(
                                                checklist = state.value?.selectedChecklist
                                            )
                                            filledHistoryList(state.value!!)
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
     * Reloads on every resume, including the first one and each return from the detail screen. The
     * history therefore reflects changes made elsewhere, at the cost of a request each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getChecklistsHistory()
    }

}
