/*
 * Holds one composable lambda, built once with its object, that shows a department filter row in
 * the selected state at a fixed 150 dp width.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.core.model.Department

object ComposableSingletons_DepartmentFilterModalBottomSheetKt {
    /**
     * The department is built from a code alone. onDepartmentSelected does nothing, so clicking
     * the row never clears its selection.
     */
    internal val selectedDepartmentItem: @Composable () -> Unit = {
        DepartmentFilterListItem(
            selected = true,
            modifier = Modifier.width(150.dp),
            onDepartmentSelected = {},
            department = Department(
                code = "1001"
            )
        )
    }
}
