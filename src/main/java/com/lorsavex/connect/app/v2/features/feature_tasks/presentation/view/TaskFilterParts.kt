/*
 * Supplies the parts of the task filter's category and due-date fields. These are a trailing arrow
 * that flips a MutableState menu flag, menu contents that list enum values, clear actions, and
 * accessibility labels for the remove buttons. Picking an entry writes it into the view model's
 * current filter object, marks the field as not empty, closes the menu, then calls
 * updateTaskFilters with the picked value. Clearing nulls the field, marks it empty and calls
 * updateTaskFilters with no arguments. The icon and the menu of one field must get the same
 * MutableState so both read one open flag.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskDueDate

/*
 * The category and due-date parts of the task filter panel, made like the priority ones
 * (PriorityMenuContent, SelectPriority, ClearPrioritySelection, RemovePrioSemantics).
 */

/** The arrow at the end of a filter field; a tap opens or closes its menu. */
@Composable
private fun MenuTrailingIcon(isMenuOpen: MutableState<Boolean>) {
    // Flips the flag, so tapping the arrow of an open menu closes it.
    IconButton(onClick = { isMenuOpen.value = !isMenuOpen.value }) {
        // Points up while the menu is open and down while it is closed, and gives the arrow no
        // content description of its own.
        Icon(if (isMenuOpen.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown, contentDescription = null)
    }
}

/**
 * The three field icons share one behaviour and differ only in the flag they toggle.
 */
@Composable
internal fun CategoryTrailingIcon(isCategoryMenuOpen: MutableState<Boolean>) = MenuTrailingIcon(isCategoryMenuOpen)

@Composable
internal fun PriorityTrailingIcon(isPrioMenuOpen: MutableState<Boolean>) = MenuTrailingIcon(isPrioMenuOpen)

@Composable
internal fun DueDateTrailingIcon(isDateMenuOpen: MutableState<Boolean>) = MenuTrailingIcon(isDateMenuOpen)

/** One entry per task category (the app a task belongs to). */
internal class CategoryMenuContent(
    private val fragment: TaskFilterFragment,
    private val emptyCategory: MutableState<Boolean>,
    private val isCategoryMenuOpen: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Lists every DynamicAppEnum value in declaration order, rebuilt each time the menu
        // composes.
        for (category in DynamicAppEnum.values()) {
            // Leaves out the $UNKNOWN case, so only named categories are offered.
            if (category != DynamicAppEnum.`$UNKNOWN`)
                // When tasksFilters or its value is null, the direct write is skipped, but
                // updateTaskFilters still receives the category name.
                DropdownMenuItem(onClick = {
                    fragment.viewModel.tasksFilters.value?.value?.selectedCategory = category.name
                    emptyCategory.value = false
                    isCategoryMenuOpen.value = false
                    fragment.viewModel.updateTaskFilters(category = category.name)
                }) {
                    // Shows getCaseReady's text for the name and falls back to the raw enum name
                    // when it returns null.
                    Text(text = fragment.getCaseReady(category.name) ?: category.name)
                }
        }
    }
}

/** One entry per due-date filter. */
internal class DueDateMenuContent(
    private val fragment: TaskFilterFragment,
    private val emptyDuedate: MutableState<Boolean>,
    private val isDateMenuOpen: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Every TaskDueDate value is offered, since there is no case to skip here.
        for (dueDate in TaskDueDate.values()) {
            // Follows the same order as for categories: store, mark not empty, close, then update.
            // The update gets the enum value itself, not its name.
            DropdownMenuItem(onClick = {
                fragment.viewModel.tasksFilters.value?.value?.selectedDueDate = dueDate
                emptyDuedate.value = false
                isDateMenuOpen.value = false
                fragment.viewModel.updateTaskFilters(dueDate = dueDate)
            }) {
                // Uses the same label fallback as the category menu.
                Text(text = fragment.getCaseReady(dueDate.name) ?: dueDate.name)
            }
        }
    }
}

/** Drops the category filter. */
internal class ClearCategoryAction(
    private val fragment: TaskFilterFragment,
    private val emptyCategory: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Null here means no category filter. updateTaskFilters is then called with no arguments.
        fragment.viewModel.tasksFilters.value?.value?.selectedCategory = null
        // Marks the field empty again, the reverse of picking an entry.
        emptyCategory.value = true
        fragment.viewModel.updateTaskFilters()
    }
}

/** Drops the due-date filter. */
internal class ClearDueDateAction(
    private val fragment: TaskFilterFragment,
    private val emptyDuedate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Takes the same steps as ClearCategoryAction, applied to the due date.
        fragment.viewModel.tasksFilters.value?.value?.selectedDueDate = null
        emptyDuedate.value = true
        fragment.viewModel.updateTaskFilters()
    }
}

internal object CategorySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A fixed string, not a resource, so it is the same in every locale.
        semantics.contentDescription = "remove_category"
    }
}

internal object DueDateSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A fixed string, like the category label.
        semantics.contentDescription = "remove_due_date"
    }
}
