// helpersHashCode is internal in the served constraintlayout-compose (1.1.1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

/**
 * Draws the moment details body inside a ConstraintLayoutScope. Each composition resets the
 * scope's helpers first, then calls onHelpersChanged only if the helpers hash differs afterwards.
 */
class MomentsDetailsColumnContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val momentsState: State<MomentsState>
) {

    @Composable
    operator fun invoke() {
        // The hash is read before reset so the check at the end compares against the state left by
        // the previous composition.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()

        // The scroll state is remembered, so the scroll position survives recomposition; the
        // column fills its parent with 16dp vertical padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // listOfNotNull receives only lambda literals, which are never null, so all three
            // profile rows are always kept, in this order.
            AlkRowItem(
                stringResource(R.string.profile_details),
                null, null, null, null, null,
                listOfNotNull(
                    { JobTitleRow(momentsState)() },
                    { DepartmentRow(momentsState)() },
                    { ContractTypeRow(momentsState)() }
                ), null
            )
            Spacer(Modifier.height(8.dp))
            // The date is built with String? concatenation, so with no selected moment it reads
            // "null/null/null" rather than failing; otherwise it is day/month/year joined by
            // slashes.
            AlkRowItem(
                stringResource(R.string.moment),
                null, null, null, null, null,
                listOfNotNull(
                    { TitleRow(momentsState)() },
                    { DateRow(
                        momentsState.value.momentSelected?.momentHappeningDay() +
                                "/" + momentsState.value.momentSelected?.momentHappeningMonth() +
                                "/" + momentsState.value.momentSelected?.momentHappeningYear()
                    )() },
                    { TypeRow(momentsState)() },
                    { DescriptionRow(momentsState)() }
                ),
                null
            )
        }

        // Notify the layout when its helpers changed during this composition.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
