/*
 * Toolbar with the leave title string and an up button. Pressing up pops the fragment's parent
 * back stack, as the back key does. Unlike BackPressCallback, it doesn't check that the fragment
 * is still added.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2

@Composable
internal fun ToolbarContent(fragment: AddRequestFragment){
    AlkToolbarV2(
        title = stringResource(R.string.leave_title),
        upButton = true,
        onUpClicked = {
            fragment.parentFragmentManager.popBackStack()
        }
    )
}
