/*
 * Shows one leave request as a Compose screen inside a fragment. The top section holds the title
 * with an overall status chip, the request type and the notes. Below it comes one block per
 * requested date, each with its own status chip and an HR decline message when there is one. The
 * Leave travels in the fragment arguments and is read back through the leave property on every
 * access. onCreateView returns a ComposeView, registers a back handler that pops the parent back
 * stack, and shares the activity-scoped ScheduleViewModel.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentScheduleBinding
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.AlkTitle
import com.lorsavex.connect.app.ui.legacy.compose.CustomChip
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Leave
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.RequestedDates
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.getColorStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.getStatusString
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.getTypeString
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fragment showing a single Leave, passed in through the constructor and stored as a Serializable
 * argument; the default Leave has an empty requestedDates list, so the date section renders no
 * rows when it is used.
 */
@AndroidEntryPoint(BaseFragment.BaseFragmentFullScreen::class)
class LeaveDetailFragment(leave: Leave = Leave(
    "",
    "", null, null, requestedDates = RequestedDates(nodes = mutableListOf())
)
) : Hilt_LeaveDetailFragment<FragmentScheduleBinding, ScheduleViewModel>() {

    // Kept in the arguments, which the system restores over the default when it recreates this
    // fragment through the no-argument constructor.
    init { arguments = Bundle().apply { putSerializable("leave", leave) } }

    /**
     * Reads the argument back on each access instead of caching it, so every use inside the
     * composable gets the restored value; requireArguments throws if the arguments are absent, and
     * the cast fails if the stored object is not a Leave.
     */
    val leave get() = requireArguments().getSerializable("leave") as Leave

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScheduleBinding {
        // Passes false for attachToParent because the fragment framework attaches the returned
        // root itself.
        return FragmentScheduleBinding.inflate(inflater, container, false)
    }

    override fun provideViewModel(): ScheduleViewModel {
        // Uses the activity as the ViewModelStoreOwner, so this fragment gets the same
        // ScheduleViewModel instance as the activity's other fragments, and that instance outlives
        // this fragment.
        return ViewModelProvider(requireActivity())[ScheduleViewModel::class.java]
    }

    private fun formatDateToString(date: Date): String {
        // The pattern gives the full weekday name, the day of the month without a leading zero,
        // the full month name and a four-digit year, localised to the device's default locale; a
        // fresh formatter per call means no formatter instance is shared between calls.
        val formatter = SimpleDateFormat("EEEE d MMMM yyyy", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * The Scaffold content lambda ignores its PaddingValues parameter, and the LazyColumn sets its
     * own padding instead, hence the suppressed lint check.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Registered against viewLifecycleOwner, so the callback is removed when this view is
            // destroyed and does not pile up across view recreations.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(enabled = true) {
                    override fun handleOnBackPressed() {
                        // The callback is tied to the view's lifecycle. The isAdded check
                        // keeps parentFragmentManager from being read after detach, where
                        // it throws.
                        if (isEnabled && isAdded) {
                            // Disabling the callback first means a second back press while the pop
                            // is still pending falls through to the next handler instead of
                            // popping again.
                            isEnabled = false

                            // popBackStack is asynchronous; it schedules removal of the top back
                            // stack entry rather than removing it before returning.
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            )
            setContent {
                LorsavexTheme {
                    // Hands the activity-scoped ScheduleViewModel to setViewModel; because the
                    // call sits inside composable content, it runs again each time this theme
                    // block recomposes.
                    setViewModel(ViewModelProvider(requireActivity())[ScheduleViewModel::class.java])
                    Scaffold(
                        topBar = {

                            LorsavexTheme {

                                // The toolbar back arrow pops the parent back stack directly,
                                // without the enabled and isAdded checks used by the system back
                                // callback.
                                AlkCenterAlignedTopAppBar(
                                    title = stringResource(R.string.leave_request_title),
                                    onBackClick = {parentFragmentManager.popBackStack()}
                                )

                            }
                        }
                    ) {

                        // Holds one header item followed by one item per requested date, with 16dp
                        // horizontal and 12dp vertical padding around the whole list.
                        LazyColumn(
                            modifier = Modifier
                                .padding(horizontal = (16.dp), vertical = (12.dp))
                                .fillMaxWidth()
                                .fillMaxHeight(),
                        ) {
                            item {
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AlkTitle(stringResource(R.string.leave_request_title))
                                    // The weighted spacer takes all the leftover width, pushing
                                    // the status chip to the row's end.
                                    Spacer(Modifier.weight(1f))
                                    // getStatusString and getColorStatus map the overall status to
                                    // a string resource id and a colour resource id, which are
                                    // then resolved here.
                                    CustomChip(
                                        stringResource(getStatusString(status = leave.overallStatus)),
                                        colorResource(
                                            getColorStatus(leave.overallStatus),
                                        )
                                    )
                                }
                                Row(
                                    modifier = Modifier.padding(top = 25.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = stringResource(R.string.type) + ": ",
                                        color = colorResource(R.color.v3_grey_10),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(600),
                                        fontFamily = openSansFamily,
                                        lineHeight = 19.07.sp,
                                    )
                                    // A null requestType sends an empty name to getTypeString,
                                    // whose result is still resolved through stringResource.
                                    Text(
                                        text = stringResource(getTypeString(leave.requestType?.name ?: "")),
                                        color = colorResource(R.color.v3_grey_10),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = openSansFamily,
                                        lineHeight = 19.07.sp,
                                    )
                                }
                                Row(
                                    modifier = Modifier.padding(top = 16.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = stringResource(R.string.notes) + ": ",
                                        color = colorResource(R.color.v3_grey_10),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(600),
                                        fontFamily = openSansFamily,
                                        lineHeight = 19.07.sp,
                                    )
                                    // A null note shows as empty text, while the "Notes:" label
                                    // stays visible.
                                    Text(
                                        text = leave.note ?: "",
                                        color = colorResource(R.color.v3_grey_10),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = openSansFamily,
                                        lineHeight = 19.07.sp,
                                    )
                                }
                                // Separates the header from the list of requested dates.
                                Divider(modifier = Modifier.padding(top = 24.dp))
                            }

                            // Renders the nodes in list order with no key, so Compose tracks each
                            // row by its position.
                            items(leave.requestedDates.nodes) { requestedDate ->
                                Spacer(Modifier.height(6.dp))
                                Column(
                                    verticalArrangement =  Arrangement.Center,
                                    horizontalAlignment =  Alignment.Start,
                                ){
                                    Row(
                                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {

                                        // Formats requestDay with the weekday and day-month-year
                                        // pattern from formatDateToString.
                                        Text(
                                            text = formatDateToString(requestedDate.requestDay),
                                            color = colorResource(R.color.v3_grey_10),
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = openSansFamily,
                                            lineHeight = 18.sp,
                                        )
                                        Spacer(Modifier.weight(1f))

                                        // A per-date status chip that uses the same
                                        // status-to-resource mapping as the overall chip, so a
                                        // single day can show a different status from the whole
                                        // request.
                                        CustomChip(
                                            stringResource(getStatusString( requestedDate.status)),
                                            colorResource(
                                                getColorStatus(requestedDate.status),
                                            )
                                        )
                                    }
                                    Spacer(Modifier.height(6.dp))
                                    // HR decline note, shown only when present and non-empty
                                    if (requestedDate.notesFromHr?.declineMsg != null && requestedDate.notesFromHr?.declineMsg != "") {
                                        // A rounded 8dp box with a fixed ARGB background instead
                                        // of a colour resource; its width wraps to the message
                                        // text.
                                        Box(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(8.dp))
                                                .background(Color(0xFFE5ECF2)),
                                            contentAlignment = Alignment.TopStart
                                        ){
                                            // The elvis fallback is needed for the type because
                                            // declineMsg is read again through a nullable chain
                                            // and is not smart-cast by the check above.
                                            Text(requestedDate.notesFromHr?.declineMsg ?: "", modifier = Modifier.padding(
                                                horizontal = 16.dp,
                                                vertical = 8.dp
                                            ))
                                        }
                                    }
                                }
                                // Spacing and a divider close every date block, including the last
                                // one in the list.
                                Spacer(Modifier.height(16.dp))
                                Divider()
                            }
                        }
                    }
                }
            }
        }
    }

}
