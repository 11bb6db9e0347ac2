/*
 * Draws the check-ins screen body as a function object of arity two that takes a Composer and
 * change flags. Each run reads the current CheckinsState through the held State and picks one of
 * three layouts: a centered spinner while loading, the check-ins list when checkinsFilter is
 * anything but $UNKNOWN, or the unscheduled list otherwise. Both list layouts put the fragment's
 * SegmentedControls above either a SwipeRefresh or an empty-state column. The SwipeRefresh calls
 * checkinsFragment.onRefresh() on pull and takes its content from RefreshContent or
 * UnscheduledRefreshContent. Every branch wraps its output in start/end replaceable groups that
 * must stay balanced.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlin.jvm.internal.Lambda

/**
 * Holds the fragment, which supplies the view model, fragment manager, context and refresh
 * callback, and the State that every branch reads. Extending Lambda with arity 2 and Function2
 * lets an instance be passed wherever a (Composer, Int) -> Unit body is expected.
 */
internal class CheckinsContentLambda(
    private val checkinsFragment: CheckinsFragment,
    private val checkinsStatesDelegate: State<CheckinsState>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Reads delegate.value on each call, so every branch test sees the current state. Because the
     * read happens during composition, Compose also re-runs this body when the value changes.
     */
    private fun checkinsStateOf(delegate: State<CheckinsState>): CheckinsState = delegate.value

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // Since infix `and` binds tighter than `!=`, this tests (changed and 0b1011) against
        // 0b0010. With changed = 6 (0b0110) the masked value is 0b0010, so the body is skipped if
        // the composer is skipping. With changed = 3 the masked value is 0b0011, so the body
        // always runs.
        if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
            // Tracing is only emitted while a trace is in progress, and each traceEventStart here
            // is paired with the traceEventEnd after the when.
            if (isTraceInProgress()) {
                traceEventStart(
                    1058916796,
                    changed,
                    -1,
                    "com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckinsFragment.kt:141)"
                )
            }
            when {
                // The loading check comes first, so the spinner replaces both lists and their
                // segmented controls whenever isLoading is true.
                checkinsStateOf(checkinsStatesDelegate).isLoading -> {
                    // Each start call opened in this branch is closed before the branch ends. An
                    // unbalanced group would corrupt the composer's group structure.
                    composer.startReplaceableGroup(1235365262)
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // ProgressBar
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(id = R.color.v3_lorsavex_blue)
                        )
                    }
                    composer.endReplaceableGroup()
                }

                // Any filter other than $UNKNOWN shows checkins. Only $UNKNOWN falls through to
                // the unscheduled list in the else branch.
                checkinsStateOf(checkinsStatesDelegate).checkinsFilter != CheckInStatus.`$UNKNOWN` -> {
                    // This branch opens two nested groups before the inner when, and both are
                    // closed after it.
                    composer.startReplaceableGroup(1235365681)
                    composer.startReplaceableGroup(1235365786)
                    when {
                        // The checkins list must be non-null here, because `!!` throws
                        // NullPointerException if it is null. An empty list leads to the
                        // empty-state layout instead.
                        checkinsStateOf(checkinsStatesDelegate).checkins.checkins!!.isNotEmpty() -> {
                            composer.startReplaceableGroup(1235367454)
                            // Segmented Controls
                            checkinsFragment.SegmentedControls(
                                viewModel = checkinsFragment.viewModel,
                                supportFragmentManager = checkinsFragment.parentFragmentManager,
                                context = checkinsFragment.requireContext()
                            )
                            // List of check-ins
                            val state = rememberSwipeRefreshState(checkinsStateOf(checkinsStatesDelegate).isLoading)

                            // The refresh state passed in was remembered from isLoading, which the
                            // first branch has already found false on this path. Pulling to
                            // refresh calls checkinsFragment.onRefresh(), and RefreshContent draws
                            // the list from the same State.
                            SwipeRefresh(
                                modifier = Modifier.fillMaxSize(),
                                state = state,
                                onRefresh = { checkinsFragment.onRefresh() },
                                content = RefreshContent(
                                    checkinsStatesDelegate = checkinsStatesDelegate,
                                    checkinsFragment = checkinsFragment
                                )
                            )
                            // This closes the non-empty group before control leaves the inner
                            // when.
                            composer.endReplaceableGroup()
                        }

                        else -> {
                            // The empty case still draws SegmentedControls, so the filter can be
                            // changed even when nothing is listed.
                            composer.startReplaceableGroup(1235365882)
                            // Segmented Controls
                            checkinsFragment.SegmentedControls(
                                viewModel = checkinsFragment.viewModel,
                                supportFragmentManager = checkinsFragment.parentFragmentManager,
                                context = checkinsFragment.requireContext()
                            )
                            // Empty list
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // The empty-state image has a fixed size of 300 by 300 dp,
                                // centered by the Column's arrangement and alignment.
                                Image(
                                    painter = painterResource(id = R.drawable.nomoments),
                                    contentDescription = "No checkins",
                                    modifier = Modifier.width(300.dp).height(300.dp)
                                )
                                // The spacers put 20 dp between the image and the title and 10 dp
                                // between the title and the message.
                                Spacer(modifier = Modifier.height(20.dp))
                                // The bold 30 sp title comes from R.string.all_done, and the
                                // centered message below it from R.string.moments_empty.
                                Text(
                                    text = stringResource(R.string.all_done),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 30.sp
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = stringResource(id = R.string.moments_empty),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                )
                            }
                            // This closes the empty-state group opened at the start of this
                            // branch.
                            composer.endReplaceableGroup()
                        }
                    }
                    // These two end calls close the outer pair opened before the inner when, in
                    // reverse order.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }

                else -> {
                    // The first group key matches the check-ins branch, while the second key
                    // differs and tells the two layouts apart.
                    composer.startReplaceableGroup(1235365681)
                    composer.startReplaceableGroup(1235370713)
                    when {
                        // The unscheduledCheckIns list must be non-null, because `!!` throws
                        // NullPointerException otherwise. An empty list takes the else path.
                        checkinsStateOf(checkinsStatesDelegate).unscheduled.unscheduledCheckIns!!.isNotEmpty() -> {
                            composer.startReplaceableGroup(1235372395)
                            // Segmented Controls
                            checkinsFragment.SegmentedControls(
                                viewModel = checkinsFragment.viewModel,
                                supportFragmentManager = checkinsFragment.parentFragmentManager,
                                context = checkinsFragment.requireContext()
                            )
                            // List of unscheduled check-ins
                            val state = rememberSwipeRefreshState(checkinsStateOf(checkinsStatesDelegate).isLoading)
                            // This mirrors the check-ins branch, but UnscheduledRefreshContent
                            // supplies the list and the refresh still goes through
                            // checkinsFragment.onRefresh().
                            SwipeRefresh(
                                modifier = Modifier.fillMaxSize(),
                                state = state,
                                onRefresh = { checkinsFragment.onRefresh() },
                                content = UnscheduledRefreshContent(
                                    checkinsStatesDelegate = checkinsStatesDelegate,
                                    checkinsFragment = checkinsFragment
                                )
                            )
                            composer.endReplaceableGroup()
                        }

                        else -> {
                            // The unscheduled empty state repeats the same controls, image,
                            // spacers and texts as the check-ins empty state.
                            composer.startReplaceableGroup(1235370823)
                            // Segmented Controls
                            checkinsFragment.SegmentedControls(
                                viewModel = checkinsFragment.viewModel,
                                supportFragmentManager = checkinsFragment.parentFragmentManager,
                                context = checkinsFragment.requireContext()
                            )
                            // Empty list
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier.fillMaxSize()
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.nomoments),
                                    contentDescription = "No checkins",
                                    modifier = Modifier.width(300.dp).height(300.dp)
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                Text(
                                    text = stringResource(R.string.all_done),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 30.sp
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = stringResource(id = R.string.moments_empty),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                )
                            }
                            // This closes the unscheduled empty-state group.
                            composer.endReplaceableGroup()
                        }
                    }
                    // These close the outer pair opened at the start of the else branch.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            // This ends the trace span opened before the when, again only while a trace is in
            // progress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the change flags and the composer both allow skipping, the previous output is
            // kept and nothing in the body runs.
            composer.skipToGroupEnd()
        }
    }
}
