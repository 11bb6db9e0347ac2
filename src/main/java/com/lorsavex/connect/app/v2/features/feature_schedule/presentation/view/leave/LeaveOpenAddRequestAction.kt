/*
 * Shows AddRequestFragment in R.id.main_content through a replace transaction added to the back
 * stack. The fragment's simple name serves as both tag and back stack name, so Back returns to the
 * previous screen.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.appcompat.app.AppCompatActivity
import com.lorsavex.connect.app.R

internal class LeaveOpenAddRequestAction(private val activity: AppCompatActivity?) : () -> Unit {
    override fun invoke() {
        val addRequestFragment = AddRequestFragment()
        // If the activity is null, the safe calls skip the transaction, although the fragment was
        // already created above.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            addToBackStack(AddRequestFragment::class.simpleName)
            replace(
                R.id.main_content,
                addRequestFragment,
                AddRequestFragment::class.simpleName
            )
            commit()
        }
    }
}
