/*
 * Click handler for one priority item. It stores the choice in the current filter state, marks the
 * field as non-empty and closes the dropdown. It then passes the same value to the view model's
 * filter update.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.graphql.type.DtTaskPriority

internal class SelectPriority(
    private val priority: DtTaskPriority,
    private val fragment: TaskFilterFragment,
    private val emptyPrio: MutableState<Boolean>,
    private val isPrioMenuOpen: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        val enumStructure = setPriority(priority)
        emptyPrio.value = false
        isPrioMenuOpen.value = false
        fragment.viewModel.updateTaskFilters(priority = enumStructure)
    }

    private fun setPriority(priority: DtTaskPriority): EnumStructure {
        // The enum name fills both EnumStructure fields. The write below is skipped when either
        // filter state level is null.
        val enumStructure = EnumStructure(priority.name, priority.name)
        fragment.viewModel.tasksFilters.value?.value?.selectedPriority = enumStructure
        return enumStructure
    }

}
