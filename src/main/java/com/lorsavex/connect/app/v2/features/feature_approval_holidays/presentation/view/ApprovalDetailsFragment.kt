/*
 * Shows the details of one leave approval request, drawn with Compose inside a ComposeView instead
 * of the inflated layout binding. On first composition it asks the activity-scoped view model for
 * the approval and the holiday types, then builds a bottom-sheet scaffold whose top bar, hidden
 * sheet and body come from separate content classes. Those classes share this fragment and a few
 * remembered state holders, so the body and the sheet read and write the same flags and chosen
 * date. The fragment also holds helpers that format dates and match conflicts and roster notes to
 * a requested day. It builds the decline sheet too, whose button sends the chosen dates and typed
 * reason to the view model with DECLINE status.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserHolidayBalance
import com.lorsavex.connect.app.core.utils.isSameDay
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RosterNotes
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.UserOnLeaveRequest
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.DimmedBottomSheetScaffold
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * With an explicit base class, Hilt expects this fragment to extend the generated
 * Hilt_ApprovalDetailsFragment, which in turn extends BaseVMFragment.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class ApprovalDetailsFragment : Hilt_ApprovalDetailsFragment<FragmentGeneralBinding, ApprovalHolidaysViewModel>() {

    /**
     * Read from the fragment arguments in onCreateView. It stays null when newInstance was called
     * without an id, and the id of the selected approval in view model state is used instead.
     */
    private var approvalIdString: String? = null

    /**
     * Scoped to the activity rather than this fragment, so every fragment of the same activity
     * gets the same ApprovalHolidaysViewModel instance, including whatever approval is already
     * selected in its state.
     */
    override fun provideViewModel(): ApprovalHolidaysViewModel {
        return ViewModelProvider(requireActivity())[ApprovalHolidaysViewModel::class.java]
    }

    /**
     * One-shot guard for the loads inside setContent, which reruns on every recomposition. It is a
     * fragment field, not composition state, so a recreated ComposeView for the same fragment
     * instance does not load again.
     */
    var init = true
    /**
     * Used as both top and bottom padding of the divider in DeclineModal.
     */
    private val spaceAroundDivider = 15.dp

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from the base class is discarded, and the ComposeView built below becomes this
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.let {
            approvalIdString = it.getString(approval)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // The State object itself is handed to the content classes so they always read the
                // latest value. Collection only runs while the lifecycle is at least STARTED.
                val approvalState = viewModel.approvalHolidays.collectAsStateWithLifecycle()
                val state by approvalState
                // An id from the arguments takes priority; otherwise the selected approval's id is
                // used. If both are missing, no approval is requested, but holiday types still
                // are.
                if (init) {
                    if (approvalIdString == null) {
                        state.selectedApproval?.let {
                            it.id?.let { id -> viewModel.getApproval(id) }
                        }
                    } else {
                        viewModel.getApproval(approvalIdString!!)
                    }
                    viewModel.getHolidaysType()
                    init = false
                }

                // Remembered across recompositions and passed by reference to both the sheet and
                // the body content, so a change on one side is seen by the other.
                val showSheet = remember { mutableStateOf(false) }
                val showCancel = remember { mutableStateOf(false) }
                val selectedDate = remember { mutableStateOf<RequestedDate?>(null) }
                // Starts collapsed, and sheetPeekHeight is 0 below, so the sheet is fully hidden
                // until something expands it.
                val sheetState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
                )
                val coroutineScope = rememberCoroutineScope()

                // Collapsing suspends, so it is launched in the composition's scope. The lambda
                // returns that Job, which is why DeclineModal takes a () -> Job.
                val closeSheet = {
                    coroutineScope.launch {
                        sheetState.bottomSheetState.collapse()
                    }
                }
                // Remembered without keys, so the callback is added once per ComposeView and not
                // on every recomposition. Because it is tied to viewLifecycleOwner, it is removed
                // when the view is destroyed.
                remember {
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        object : OnBackPressedCallback(true) {
                            // The callback disables itself before re-dispatching. Otherwise
                            // onBackPressed would reach this same callback again and loop, instead
                            // of passing the event to the next handler or the activity's default.
                            override fun handleOnBackPressed() {
                                this.isEnabled = false
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    )
                }
                // Each content class is constructed with this fragment and the shared state
                // holders and then invoked. The sheet content also receives the sheet's scope
                // through (this).
                DimmedBottomSheetScaffold(
                    sheetContent = {
                        DeclineSheetContent(this@ApprovalDetailsFragment, closeSheet, showCancel, approvalState, selectedDate)(this)
                    },
                    scaffoldState = sheetState,
                    topBar = {
                        ApprovalThemeContent(approvalState, this@ApprovalDetailsFragment)()
                    },
                    sheetShape = RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    sheetPeekHeight = 0.dp,
                ) { padding ->
                    ApprovalDetailsScaffoldContent(
                        padding,
                        this@ApprovalDetailsFragment,
                        closeSheet,
                        approvalState,
                        showSheet,
                        coroutineScope,
                        selectedDate,
                        showCancel,
                        sheetState
                    )
                }
            }
        }
    }

    /**
     * Returns an empty string for a null date or any formatting exception. For example, 5 March
     * 2024 gives "05/03/24". A new SimpleDateFormat is built on each call using the device locale.
     */
    private fun formatDate(date: Date?): String {
        return if (date == null) "" else {
            try {
                val format = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                format.format(date)
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Collects the view model state again here so the balance content gets its own State to read.
     * listOfNotNull with one lambda simply yields a one-item list.
     */
    @Composable
    fun balance(balance: UserHolidayBalance?) {
        val state = viewModel.approvalHolidays.collectAsStateWithLifecycle()

        AlkRowItem(
            stringResource(id = R.string.balance),
            subitemsList = listOfNotNull(
                {
                    ApprovalDetailsBalance(balance = balance, state).Content()
                }
            )
        )
    }

    /**
     * Wraps ProfileDetailsContent for the given user in a row item titled with the profile details
     * string.
     */
    @Composable
    fun profileDetails(user: User) {
        AlkRowItem(
            stringResource(id = R.string.profile_details),
            subitemsList = listOfNotNull(
                {
                    ProfileDetailsContent(user)
                }
            )
        )
    }

    /**
     * The Dates row shows the range as "from - to", for example "01/06/24 - 05/06/24". A missing
     * end renders as an empty side, such as " - 05/06/24". The status row then lists pending,
     * approved and declined dates, in that order.
     */
    @Composable
    fun requests(approval: Approval) {
        AlkRowItem(
            stringResource(id = R.string.requests),
            subitemsList = listOfNotNull(
                {
                    AlkRowItemText(
                        stringResource(R.string.dates),
                        formatDate(approval.fromDate) + " - " + formatDate(approval.toDate)
                    )
                    AlkRowItemText(
                        stringResource(R.string.approval_request_status),
                        subitemsList = listOfNotNull(
                            {
                                PendingDatesStatus(approval)
                            },
                            {
                                ApprovedDatesStatus(approval)
                            },
                            {
                                DeclinedDatesStatus(approval)
                            }
                        )
                    )
                }
            )
        )
    }

    /**
     * Draws the conflicts content inside a warning-coloured card and adds a 25dp gap below it.
     */
    @Composable
    fun CheckConflicts(approval: Approval) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = colorResource(id = R.color.v3_warning_background),
            elevation = 4.dp,
        ) {
            ApprovalDetailsConflictsContent(approval, this@ApprovalDetailsFragment)()
        }
        Spacer(modifier = Modifier.height(25.dp))
    }

    /**
     * Gathers the staff of every conflict entry that falls on the same day as requestedDay, as
     * isSameDay decides. Duplicates are kept. For a requested 3 June with entries 3 June [A, B], 4
     * June [C] and 3 June [A], the result is [A, B, A].
     */
    fun getUsersConflict(
        requestedDay: Date?,
        conflicts: List<UserOnLeaveRequest?>
    ): List<User> {
        // A null requestedDay, null entries, null dates and null staff lists all contribute
        // nothing, so the result may be empty but is never null.
        val usersConflict: MutableList<User> = mutableListOf()
        for (conflict in conflicts) {
            if (requestedDay != null && conflict?.date != null && requestedDay.isSameDay(conflict.date)) {
                val staff = conflict.staff ?: emptyList()
                usersConflict.addAll(staff)
            }
        }
        return usersConflict
    }

    /**
     * Returns the title of the first note whose start and end both include requestedDay. It
     * returns null when the list or the day is null or no note matches, and the matched title
     * itself may also be null.
     */
    fun getRosterNotes(
        requestedDay: Date?,
        rosterNotes: List<RosterNotes?>?
    ): String? {
        if (rosterNotes != null) {
            for (rosterNote in rosterNotes) {
                // The comparison uses full Date values, time included. A note ending 5 June 00:00
                // does not cover 5 June 10:00.
                if (requestedDay != null &&
                    rosterNote?.startDate != null &&
                    rosterNote.endDate != null &&
                    requestedDay >= rosterNote.startDate &&
                    requestedDay <= rosterNote.endDate
                ) {
                    return rosterNote.title
                }
            }
        }
        return null
    }

    /**
     * Builds the decline sheet for the given dates. The back icon and the Cancel text both just
     * collapse the sheet, while the Decline button sends the request but does not collapse the
     * sheet itself.
     */
    @Composable
    fun DeclineModal(
        list: List<RequestedDate>,
        closeSheet: () -> Job
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_s)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = {
                        closeSheet()
                    },
                    modifier = Modifier.size(18.dp)
                ) {
                    Icon(
                        modifier = Modifier
                            .wrapContentSize(),
                        painter = painterResource(id = R.drawable.ic_elements_navigation_back),
                        contentDescription = null,
                        tint = colorResource(id = R.color.v3_grey_12)
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_xs)))
                Text(
                    text = stringResource(id = R.string.decline_and_message),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp,
                )
            }

            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.spacing_m))
            )
            // Held in this composable's own state, so the reason survives recomposition but starts
            // empty again once DeclineModal leaves composition.
            var textValue by remember { mutableStateOf("") }
            OutlinedTextField(
                value = textValue,
                onValueChange = { textValue = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { }
                    .background(Color.White)
                    .height(120.dp),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily
                ),
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.your_reason),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                        lineHeight = 17.sp,
                    )
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = colorResource(id = R.color.v3_grey_10),
                    focusedBorderColor = colorResource(id = R.color.v3_grey_10),
                    unfocusedBorderColor = colorResource(id = R.color.v3_grey_10)
                ),
            )

            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.spacing_xxs))
            )
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(top = spaceAroundDivider, bottom = spaceAroundDivider),
                color = colorResource(id = R.color.v3_grey_02),
                thickness = 1.dp,
            )

            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.spacing_xxs))
            )
            // The loading flag is set before the request is sent. An empty reason is still sent as
            // "" along with the full list and DECLINE status.
            Button(
                onClick = {
                    viewModel.isDetailLoading(true)
                    viewModel.evaluateRequests(
                        list,
                        textValue,
                        LeaveRequestStatusEnum.DECLINE
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.v3_blue_06),
                    contentColor = Color.White
                )
            ) {
                Text(
                    text = stringResource(id = R.string.decline_request),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
            // A plain clickable box acting as the Cancel action, with the same effect as the back
            // icon above.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clickable {
                        closeSheet()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.cancel),
                    color = colorResource(id = R.color.v3_blue_06),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
        }
    }

    /**
     * The key under which newInstance stores the approval id and onCreateView reads it back.
     */
    companion object {
        /**
         * Nullable because simpleName is nullable in Kotlin's reflection API.
         */
        val TAG: String? = ApprovalDetailsFragment::class.simpleName
        private const val approval = "approval"

        /**
         * Calling this with no id stores a null string, so onCreateView falls back to the approval
         * already selected in the view model.
         */
        fun newInstance(approvalId: String? = null) =
            ApprovalDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(approval, approvalId)
                }
            }
    }

    /**
     * Supplies the binding type the base class is parameterised with. The view this fragment
     * actually returns is the ComposeView from onCreateView.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGeneralBinding {
        return FragmentGeneralBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on every resume, not only the first, so this flag is false whenever this screen comes
     * back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setLoadApprovalHoliday(false)
    }
}
