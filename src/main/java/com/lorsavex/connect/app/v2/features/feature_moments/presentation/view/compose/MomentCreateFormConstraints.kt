// helpersHashCode is internal in the served constraintlayout-compose (1.1.1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentManager

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.CalendarPicker
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/**
 * Renders the create or edit form for a moment inside a ConstraintLayout scope: a vertically
 * scrolling column of fields plus a thin shadow strip pinned to the top edge. Every field reads
 * its value from momentsState.momentCreate, and every user change is sent to the viewModel and
 * also sets isEdited to true. The date picker and the repeat and type dropdowns are each shown or
 * hidden by a MutableState flag passed in by the caller, so the caller and these menus share that
 * open or closed state. The scope's helpers hash is taken before the scope is reset and compared
 * again after all content is composed, and onHelpersChanged is called only when the two differ.
 */
class MomentCreateFormConstraints(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val momentsState: MomentsState,
    private val viewModel: MomentManagementViewModel,
    private val isEdited: MutableState<Boolean>,
    private val isDateMenuOpen: MutableState<Boolean>,
    private val isRepeatMenuOpen: MutableState<Boolean>,
    private val isTypeMenuOpen: MutableState<Boolean>,
    private val childFragmentManager: FragmentManager
) {
    @Composable
    operator fun invoke() {
        // Remember the helpers state so a change can trigger a new layout pass
        val helpersHashCode = scope.helpersHashCode
        // The reset must come after the hash is read: if the order were swapped, the saved value
        // would describe the cleared scope instead of the previous pass, and the check at the end
        // would compare the wrong states.
        scope.reset()

        // Destructuring takes exactly one reference from the scope, which is used only by the
        // shadow box.
        val (topShadow) = scope.createRefs()

        // The title, date, employee and notes fields use this modifier. The repeat and type fields
        // put the same side padding on the enclosing Box instead, so each dropdown sits in the
        // same padded Box as its field.
        val buttonModifier = Modifier.fillMaxWidth()
            .padding(horizontal = 20.dp)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            // When there is no momentCreate yet, the empty string is shown. Each keystroke updates
            // the title in the viewModel and marks the form as edited.
            FormField(
                modifier = buttonModifier,
                label = stringResource(R.string.title),
                showError = false,
                value = momentsState.momentCreate?.title ?: ""
            ) { _, _ ->
                OutlinedTextField(
                    value = momentsState.momentCreate?.title ?: "",
                    onValueChange = {
                        viewModel.updateCreationTitle(it)
                        isEdited.value = true
                    },
                    modifier = Modifier.semantics { contentDescription = "title" }
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            // The text given to SelectableFormField is null when the formatted date is empty or
            // when the value is not a String. Clicking it passes the date flag to OpenTypeMenu.
            FormField(
                modifier = buttonModifier,
                label = stringResource(R.string.moments_date),
                showError = false,
                value = formatDateString(momentsState.momentCreate?.momentHappening)
            ) { value, _ ->
                SelectableFormField(
                    text = (value as? String)?.takeIf { it.isNotEmpty() },
                    semanticsLabel = "date",
                    onClick = OpenTypeMenu(isDateMenuOpen)
                )
            }

            // While the date flag is true, the calendar takes the place of the 40dp spacer below
            // the date field.
            if (isDateMenuOpen.value)
                CalendarPicker(
                    momentsState.momentCreate?.momentHappening,
                    null,
                    { calendar ->
                        viewModel.updateCreationDate(calendar.time)
                        isEdited.value = true
                        // Clearing the flag closes the picker, and the spacer is shown again on
                        // the next recomposition.
                        isDateMenuOpen.value = false
                    }
                )
            else Spacer(modifier = Modifier.height(40.dp))

            // Underscores become spaces and letters become lowercase before the comparison, so
            // "WORK_ANNIVERSARY" gives "work anniversary" and counts as a match. A null type gives
            // null, which matches neither string, so the value is false.
            val isBirthday =
                momentsState.momentCreate?.momentType?.replace("_", " ")
                    ?.lowercase() == "birthday" || momentsState.momentCreate?.momentType?.replace(
                    "_",
                    " "
                )?.lowercase() == "work anniversary"

            // For birthdays and work anniversaries, the repeat field, its dropdown and the spacer
            // after them are not composed at all.
            if (!isBirthday) {
                Box(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The repeat value is normalized and then capitalized. For example, "A_B"
                    // becomes "a b" and then "A b". A missing config or missing value shows an
                    // empty field.
                    FormField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.moments_repeat),
                        showError = false,
                        value = (momentsState.momentCreate?.teamMomentConfig?.every?.replace(
                            "_",
                            " "
                        )
                            ?.lowercase()?.capitalize() ?: "")
                    ) { value, _ ->
                        SelectableFormField(
                            text = (value as? String)?.takeIf { it.isNotEmpty() },
                            semanticsLabel = "repeat",
                            dropdownIcon = true,
                            dropdownOpened = isRepeatMenuOpen.value,
                            onClick = OpenTypeMenu(isRepeatMenuOpen)
                        )
                    }

                    // The dismiss callback is remembered with the state object as its key, so the
                    // same lambda instance is reused on every recomposition unless a different
                    // flag object is passed in.
                    DropdownMenu(
                        expanded = isRepeatMenuOpen.value,
                        onDismissRequest = remember(isRepeatMenuOpen) {
                            CloseTypeMenu(isRepeatMenuOpen)
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The menu content receives isEdited and the repeat flag, so choosing an
                        // option can update both of them.
                        RepeatMenuContent(momentsState, viewModel, isEdited, isRepeatMenuOpen)
                    }
                }
                Spacer(modifier = Modifier.height(40.dp))
            }

            Box(
                modifier = Modifier.padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The type uses the same normalization as the repeat value. The field's value and
                // focus state are passed to TypeFieldContent together with the type flag.
                FormField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.moments_type_mandatory),
                    showError = false,
                    value = momentsState.momentCreate?.momentType?.replace("_", " ")
                        ?.lowercase()?.capitalize() ?: ""
                ) { value, isFocused ->
                    TypeFieldContent(value, isFocused, momentsState, isTypeMenuOpen)
                }

                // This has the same shape as the repeat menu, but it is driven by isTypeMenuOpen
                // and is never hidden by the birthday check.
                DropdownMenu(
                    expanded = isTypeMenuOpen.value,
                    onDismissRequest = remember(isTypeMenuOpen) {
                        CloseTypeMenu(isTypeMenuOpen)
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    FilterTypesMenuContent(momentsState, viewModel, isEdited, isTypeMenuOpen)
                }
            }

            Spacer(modifier = Modifier.height(40.dp))

            // The employee field shows the profile's fullNameInitialized. The content object is
            // built from the child fragment manager on each composition and is called immediately
            // with the field's value and error flag.
            FormField(
                modifier = buttonModifier,
                label = stringResource(R.string.employee),
                showError = false,
                value = momentsState.momentCreate?.user?.profile?.fullNameInitialized ?: "",
                content = { value, showError -> EmployeeFieldContent(childFragmentManager, viewModel, isEdited)(value, showError) }
            )

            Spacer(modifier = Modifier.height(40.dp))

            // The notes field follows the same pattern as the employee field, without the fragment
            // manager.
            FormField(
                modifier = buttonModifier,
                label = stringResource(R.string.moments_notes),
                showError = false,
                value = momentsState.momentCreate?.notes ?: "",
                content = { value, showError -> NotesFieldContent(viewModel, isEdited)(value, showError) }
            )
        }

        // Shadow overlay along the top edge
        Box(
            modifier = with(scope) {
                // The height is fixed at 10dp, and the width is set by fillToConstraints between
                // the start and end of the parent.
                Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .constrainAs(topShadow) {
                        width = Dimension.fillToConstraints
                        // Linking both the top and the bottom to the parent's top centers the
                        // strip on that edge instead of placing it fully inside the layout.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            }.background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Transparent,
                        Color(0x337D7D7D)
                    )
                )
            )
        )

        // The hash is compared after all refs and constraints for this pass have been created, so
        // the callback runs only when the set of helpers has changed since the start of this
        // composition.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
