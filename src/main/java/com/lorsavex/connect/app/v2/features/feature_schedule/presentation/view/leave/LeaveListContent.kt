/*
 * Turns the current schedule state into the rows of a lazy list and resets a shared refresh flag
 * once the rows are declared. It reads leaves from the state it is given and writes only to the
 * refresh flag. Row clicks go through the optional activity's fragment manager.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.LeaveItem
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleState

/**
 * Fills the LazyColumn with the leaves in reverse order, each opening its detail screen when
 * clicked, followed by a trailing item; afterwards the refresh indicator is turned off.
 */
internal class LeaveListContent(
    private val scheduleState: State<ScheduleState>,
    private val activity: AppCompatActivity?,
    private val isRefreshing: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
  override fun invoke(lazyListScope: LazyListScope) {
    // Reversing gives a new list, so index 0 is the last stored leave; for example, [A, B, C]
    // shows C, B, A.
    val leaves = scheduleState.value.leaves.reversed()
    lazyListScope.items(
        leaves.size,
        contentType = { null },
        itemContent = { i ->
          val leave = leaves[i]
          LeaveItem(leave) {
            val detailFragment = LeaveDetailFragment(leave)
            // With a null activity, every following safe call is skipped, so the click does
            // nothing.
            val fragmentManager = activity?.supportFragmentManager
            val fragmentTransaction = fragmentManager?.beginTransaction()
            // Back-stack entry lets Back return from the detail screen to this list.
            fragmentTransaction?.addToBackStack(null)
            fragmentTransaction?.replace(
                R.id.main_content,
                detailFragment,
                LeaveDetailFragment::class.simpleName,
            )
            fragmentTransaction?.commit()
          }
        },
    )
    lazyListScope.item {
      HorizontalDivider()
      Spacer(Modifier.height(70.dp))
    }
    // Runs each time this builder is invoked, clearing the flag whenever the list is rebuilt.
    isRefreshing.value = false
  }
}
