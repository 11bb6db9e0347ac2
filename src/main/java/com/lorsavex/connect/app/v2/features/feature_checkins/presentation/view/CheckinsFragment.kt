/*
 * Shows the check-ins screen as Compose content inside a fragment whose view model is shared at
 * activity scope. onCreateView returns a ComposeView that wraps a top bar and a padded body in a
 * Scaffold, and it hands the view model's checkinsState to the body. SegmentedControls reads the
 * same state to highlight the active CheckInStatus filter, and it writes the user's choice back
 * through setCheckinsFilter, so the highlight always follows the view model. Each time the
 * fragment resumes, it asks the view model to refresh the list.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material.icons.filled.FilterListOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Because the base class is passed to the annotation, Hilt generates Hilt_CheckinsFragment as a
 * subclass of BaseVMFragment, and this class extends that generated class to receive injection.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class CheckinsFragment :
    Hilt_CheckinsFragment<FragmentGeneralBinding, CheckinsViewModel>() {

    /**
     * Keyed by the hosting activity, so every fragment in that activity that asks for
     * CheckinsViewModel this way gets one shared instance, which outlives this fragment's view;
     * requireActivity throws if the fragment is not attached.
     */
    override fun provideViewModel(): CheckinsViewModel {
        return ViewModelProvider(requireActivity())[CheckinsViewModel::class.java]
    }

    /**
     * attachToParent is false so that the fragment system, not the inflater, adds the root to the
     * container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGeneralBinding {
        return FragmentGeneralBinding.inflate(inflater, container, false)
    }

    /**
     * Segmented filter bar for the check-ins list, with a trailing action button.
     */
    @Composable
    fun SegmentedControls(
        viewModel: CheckinsViewModel,
        fragmentManager: FragmentManager,
        context: Context,
    ) {

        // Read as State during composition, so each new value from checkinsState recomposes this
        // bar and moves the highlight.
        val checkinsState = viewModel.checkinsState.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .height(30.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The outer weights 0.9 and 0.11 sum to 1.01, so the filter bar gets about 89% of
                // the row width and the trailing button about 11%.
                Box(
                    modifier = Modifier
                        .weight(0.9f)
                        .clip(RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A gray backing shared by all segments; the rounded clip on the enclosing Box
                    // trims its corners.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.LightGray),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Each segment follows the same pattern: a blue background and white
                        // content when its status equals the current filter, a transparent
                        // background and black content otherwise, and a click that stores its
                        // status in the view model. With weights 2, 2, 2 and 1, each text segment
                        // takes 2/7 of the bar and the icon segment takes 1/7. The semantics block
                        // marks the segment as invisible to accessibility services.
                        Box(
                            modifier = Modifier
                                .weight(2f)
                                .height(30.dp)
                                .semantics(
                                    properties = {
                                        this.invisibleToUser()
                                    }
                                )
                                .background(color = if (checkinsState.value?.checkinsFilter == CheckInStatus.PENDING) {
                                    colorResource(id = R.color.v3_lorsavex_blue)
                                } else {
                                    Color.Transparent
                                })
                                .clickable {
                                    // Tapping an already active segment sets the same status
                                    // again; nothing here toggles the filter off.
                                    viewModel.setCheckinsFilter(CheckInStatus.PENDING)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // The text colour flips on the same equality test as the background,
                            // so the label stays readable on blue.
                            Text(
                                text = stringResource(id = R.string.pending),
                                color = if (checkinsState.value?.checkinsFilter == CheckInStatus.PENDING)
                                    Color.White else Color.Black,
                            )

                        }

                        // Same pattern as the pending segment, for COMPLETED.
                        Box(
                            modifier = Modifier
                                .weight(2f)
                                .height(30.dp)
                                .semantics(
                                    properties = {
                                        this.invisibleToUser()
                                    }
                                )
                                .background(color = if (checkinsState.value?.checkinsFilter == CheckInStatus.COMPLETED) {
                                    colorResource(id = R.color.v3_lorsavex_blue)
                                } else {
                                    Color.Transparent
                                })
                                .clickable {
                                     viewModel.setCheckinsFilter(CheckInStatus.COMPLETED)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.completed),
                                color = if (checkinsState.value?.checkinsFilter == CheckInStatus.COMPLETED)
                                    Color.White else Color.Black
                            )
                        }

                        // Same pattern again, for OVERDUE.
                        Box(
                            modifier = Modifier
                                .weight(2f)
                                .height(30.dp)
                                .semantics(
                                    properties = {
                                        this.invisibleToUser()
                                    }
                                )
                                .background(color = if (checkinsState.value?.checkinsFilter == CheckInStatus.OVERDUE) {
                                    colorResource(id = R.color.v3_lorsavex_blue)
                                } else {
                                    Color.Transparent
                                })
                                .clickable {
                                     viewModel.setCheckinsFilter(CheckInStatus.OVERDUE)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.overdue),
                                color = if (checkinsState.value?.checkinsFilter == CheckInStatus.OVERDUE)
                                    Color.White else Color.Black
                            )
                        }

                        // A narrower fourth segment that selects CheckInStatus.`$UNKNOWN` instead
                        // of one of the named statuses, and shows only an icon.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(30.dp)
                                .semantics(
                                    properties = {
                                        this.invisibleToUser()
                                    }
                                )
                                .background(color = if (checkinsState.value.checkinsFilter == CheckInStatus.`$UNKNOWN`) {
                                    colorResource(id = R.color.v3_lorsavex_blue)
                                } else {
                                    Color.Transparent
                                })
                                .clickable {
                                     // Stores `$UNKNOWN` as the filter; what that value means for
                                     // the list is decided by the view model.
                                     viewModel.setCheckinsFilter(CheckInStatus.`$UNKNOWN`)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // contentDescription is null, so the icon has no spoken label; its
                            // tint follows the same selection test as the text segments.
                            Icon(
                                imageVector = Icons.Filled.EventBusy, contentDescription = null,
                                tint = if ( checkinsState.value.checkinsFilter == CheckInStatus.`$UNKNOWN`) Color.White else Color.Black
                            )
                        }
                    }
                }
                // A white box aligned to the end that holds the single action button.
                Box(
                    modifier = Modifier
                        .weight(0.11f)
                        .height(30.dp)
                        .semantics(
                            properties = {
                                this.invisibleToUser()
                            }
                        )
                        .background(Color.White),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The click acts only when testId is set, and then it pops the fragment back
                    // stack to return to the previous screen; when testId is null, the click does
                    // nothing.
                    IconButton(
                        onClick = {
                            if(checkinsState.value?.testId != null) {
                                fragmentManager.popBackStack()
                            }
                        },
                        modifier = Modifier
                            .size(38.dp)
                            .padding(top = 6.dp),
                        content = {
                            if(checkinsState.value?.testId == null) {
                                // With no testId, the button shows the filter-off icon, and
                                // tapping it has no effect.
                                Icon(Icons.Default.FilterListOff , null)
                            }else {
                                // With a testId, the button shows a close icon that matches its
                                // pop-back action.
                                Icon(Icons.Default.Close , null)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Returns a ComposeView in place of the binding's root, so Compose draws the whole screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base implementation still runs, but the view it returns is not used here.
        super.onCreateView(inflater, container, savedInstanceState)
        // requireContext succeeds here because onCreateView is only called while the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            setContent {
                // Collected once at this level and passed down, so the body recomposes whenever
                // the view model publishes a new state.
                val checkinsState = viewModel.checkinsState.collectAsState()
                // The top bar is built by CheckinsThemedContent from this fragment and then
                // invoked. The body receives the Scaffold's content padding so that it is laid out
                // below the top bar.
                Scaffold(
                    topBar = {
                        CheckinsThemedContent(this@CheckinsFragment).invoke()
                    },
                    content = { padding ->
                        CheckinsFragmentPaddedContent(padding, this@CheckinsFragment, checkinsState)
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen or from the background, so
        // the list is refreshed each time the fragment becomes active again, not only when it is
        // first created.
        viewModel.refreshList()
    }
}
