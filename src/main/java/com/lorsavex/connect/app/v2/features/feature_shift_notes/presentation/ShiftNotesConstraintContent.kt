// helpersHashCode is internal in the served constraintlayout-compose (1.1.1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

/**
 * Draws the shift notes list as a LazyColumn inside a ConstraintLayout scope. Each composition
 * first records the scope's helpers hash and resets the scope. It then emits the list, whose rows
 * come from ShiftNotesLazyListContent using the stored filter flag, paging items, loading flag and
 * nav controller. Afterwards it compares the hash again and calls onHelpersChanged only if it
 * differs, so the owner can react to changed helpers.
 */
class ShiftNotesConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isDateFilterActive: Boolean,
    private val shiftNotes: LazyPagingItems<ShiftNote>,
    private val loadingMoreItems: Boolean,
    private val navController: NavHostController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Taken before reset so that any change made during this composition can be detected.
        val contentHashCode = scope.helpersHashCode
        // Clears the scope's state from the previous pass, so this pass starts from nothing.
        scope.reset()
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_xxl_7)),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = { ShiftNotesLazyListContent(isDateFilterActive, shiftNotes, loadingMoreItems, navController) }
        )
        // If the composition adds the same helpers as before, the hashes match and no callback
        // runs.
        if (contentHashCode != scope.helpersHashCode) onHelpersChanged()
    }
}
