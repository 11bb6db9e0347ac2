// helpersHashCode is internal in the served constraintlayout-compose (1.1.1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import kotlin.reflect.KClass
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

/**
 * Wraps the list and footer (fade overlay) inside the ConstraintLayout scope.
 */
internal class ShiftNoteFormConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val listState: LazyListState,
    private val create: Boolean,
    private val shiftNote: ShiftNote,
    private val fragmentManager: FragmentManager?,
    private val viewModel: ShiftNotesViewModel,
    private val readOnly: Boolean,
    private val isUpdate: Boolean,
    private val datePickerDialog: DatePickerDialog,
    private val timePickerDialog: TimePickerDialog,
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit
) {
    /**
     * Draws the list and the footer strip inside the scope, comparing the scope's helper hash
     * before and after so the caller learns when constraint helpers changed.
     */
    @Composable
    operator fun invoke() {
        // Read before reset so the check at the end compares this pass's helpers against the
        // previous pass's.
        val hashCodeBefore = scope.helpersHashCode
        // Clears refs and helpers left from the previous composition, so createRefs below starts
        // again from a fresh state instead of piling up across recompositions.
        scope.reset()
        // Only horizontal padding is set from the spacing resource; top and bottom padding stay
        // zero.
        val paddingContent = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_s))
        // The list gets no constrainAs modifier. Because the footer is emitted after it, the
        // footer is drawn on top of the list.
        LazyColumn(
            modifier = Modifier.background(Color.White),
            state = listState,
            contentPadding = paddingContent,
            verticalArrangement = Arrangement.spacedBy(40.dp)
        ) {
            // The object built here is invoked with the LazyListScope receiver, so the form items
            // it emits become this column's items; every form argument is passed through
            // unchanged.
            ShiftNoteLazyContent(
                create = create,
                shiftNote = shiftNote,
                fragmentManager = fragmentManager,
                viewModel = viewModel,
                readOnly = readOnly,
                isUpdate = isUpdate,
                datePickerDialog = datePickerDialog,
                timePickerDialog = timePickerDialog,
                openFilterSheet = openFilterSheet
            )(this)
        }
        // Destructuring takes only the first ref, which is the footer's anchor for
        // ConstrainToParent.
        val (footer) = scope.createRefs()
        // Footer
        Box(
            modifier = with(scope) {
                // Position comes entirely from ConstrainToParent. Size is a full-width
                // strip 12dp tall.
                Modifier
                    .height(12.dp)
                    .fillMaxWidth()
                    .constrainAs(footer, ConstrainToParent)
            }
                .background(
                    androidx.compose.ui.graphics.Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color(0x337D7D7D)
                        )
                    )
                )
        )
        // If the hash is 42 before and 42 after, nothing happens; only a differing hash calls the
        // callback.
        if (scope.helpersHashCode != hashCodeBefore) {
            // Runs during composition, so it fires again on every later pass whose helper hash
            // differs from the one read at the start.
            onHelpersChanged()
        }
    }
}
